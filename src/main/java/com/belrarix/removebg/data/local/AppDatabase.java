/*
 * Declares the Room database that supplies the payment data-access object.
 */
package com.belrarix.removebg.data.local;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    abstract public PaymentDao paymentDao();
}
