/*
 * Static setters that assign BaseService's public dependency fields from outside the class; each
 * one overwrites the named field on the given instance.
 */
package com.belrarix.removebg.services;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;

import unnamed.ServerApi;

public final class BaseServiceInjector {
  public static void setAuth(BaseService instance, FirebaseAuth auth) {
    instance.auth = auth;
  }

  public static void setServerApi(BaseService instance, ServerApi serverApi) {
    instance.serverApi = serverApi;
  }

  public static void setPreferences(BaseService instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
