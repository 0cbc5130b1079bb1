/*
 * Declares the Dagger injector type for BalanceFragment; its builder base is implicitly public and
 * static inside the interface, and is seeded with the fragment before build.
 */
package com.belrarix.removebg.screens.main;

import dagger.android.AndroidInjector;
import unnamed.BalanceFragment;

/**
 * Injector declaration for {@link BalanceFragment}, with an abstract builder base.
 */
public abstract class BalanceFragmentHolder {

  public interface BalanceFragmentFactory extends AndroidInjector<BalanceFragment> {

    abstract class BalanceFragmentFactoryBase extends AndroidInjector.Builder<BalanceFragment> {
    }
  }
}
