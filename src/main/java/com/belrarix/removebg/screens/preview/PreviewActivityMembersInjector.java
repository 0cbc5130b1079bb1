/*
 * Assigns PreviewActivity's storage and myAccount fields independently with no checks, so a null
 * argument is stored as given and the setters may run in either order.
 */
package com.belrarix.removebg.screens.preview;

import com.belrarix.removebg.data.models.MyAccount;

import unnamed.Storage;

/**
 * Field setters for PreviewActivity; each assigns the given value straight to the instance field.
 */
public final class PreviewActivityMembersInjector {
  public static void setStorage(PreviewActivity instance, Storage storage) {
    instance.storage = storage;
  }

  public static void setAccount(PreviewActivity instance, MyAccount myAccount) {
    instance.myAccount = myAccount;
  }
}
