/*
 * Fills PaymentService's Firestore client and local database fields with no checks. appDatabase is
 * the field the payment tests query for unprocessed payments.
 */
package com.belrarix.removebg.services;

import com.google.firebase.firestore.FirebaseFirestore;
import com.belrarix.removebg.data.local.AppDatabase;

/**
 * Field setters for the PaymentService dependencies, each assigned directly.
 */
public final class PaymentServiceMembersInjector {
  public static void setFirestore(PaymentService instance, FirebaseFirestore firestore) {
    instance.firestore = firestore;
  }

  public static void setAppDatabase(PaymentService instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }
}
