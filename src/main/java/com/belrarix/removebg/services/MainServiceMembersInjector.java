/*
 * Supplies the store that onHandleIntent writes the balance page into; set it before any intent is
 * handled.
 */
package com.belrarix.removebg.services;

import unnamed.Storage;

/**
 * Sets the Storage field of a MainService instance directly.
 */
public final class MainServiceMembersInjector {
  public static void setStorage(MainService instance, Storage storage) {
    instance.storage = storage;
  }
}
