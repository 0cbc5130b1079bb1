/*
 * Declares the Dagger injector type for MainFragment; its builder base is implicitly public and
 * static inside the interface, and is seeded with the fragment before build.
 */
package com.belrarix.removebg.screens.main;

import dagger.android.AndroidInjector;
import unnamed.MainFragment;

/**
 * Injector declaration for {@link MainFragment}, with an abstract builder base.
 */
public abstract class ResultFragmentHolder {

  public interface ResultFragmentFactory extends AndroidInjector<MainFragment> {

    abstract class ResultFragmentFactoryBase extends AndroidInjector.Builder<MainFragment> {
    }
  }
}
