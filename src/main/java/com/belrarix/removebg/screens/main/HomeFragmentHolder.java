/*
 * Declares the Dagger injector type for AccountView; its builder base is implicitly public and
 * static inside the interface, and is seeded with the fragment before build.
 */
package com.belrarix.removebg.screens.main;

import dagger.android.AndroidInjector;
import unnamed.AccountView;

/**
 * Injector declaration for {@link AccountView}, with an abstract builder base.
 */
public abstract class HomeFragmentHolder {

  public interface HomeFragmentFactory extends AndroidInjector<AccountView> {

    abstract class HomeFragmentFactoryBase extends AndroidInjector.Builder<AccountView> {
    }
  }
}
