/*
 * Writes the account into MainActivity's lateinit property, which must be set before any balance
 * result arrives.
 */
package com.belrarix.removebg.screens.main;

import com.belrarix.removebg.data.models.MyAccount;

/**
 * Sets the account of a MainActivity instance.
 */
public final class AccountSetter {
  public static void applyAccount(MainActivity instance, MyAccount account) {
    instance.setMyAccount(account);
  }
}
