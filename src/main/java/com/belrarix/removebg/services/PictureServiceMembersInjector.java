/*
 * Assigns the given Storage, null included, to PictureService's storage field; nothing else is
 * touched.
 */
package com.belrarix.removebg.services;

import unnamed.Storage;

/**
 * Sets the Storage field of a PictureService instance directly.
 */
public final class PictureServiceMembersInjector {
  public static void setStorage(PictureService instance, Storage storage) {
    instance.storage = storage;
  }
}
