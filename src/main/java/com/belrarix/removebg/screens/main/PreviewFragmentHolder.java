/*
 * Declares the Dagger injector type for HistoryFragment; its builder base is implicitly public and
 * static inside the interface, and is seeded with the fragment before build.
 */
package com.belrarix.removebg.screens.main;

import dagger.android.AndroidInjector;
import unnamed.HistoryFragment;

/**
 * Injector declaration for {@link HistoryFragment}, with an abstract builder base.
 */
public abstract class PreviewFragmentHolder {

  public interface PreviewFragmentFactory extends AndroidInjector<HistoryFragment> {

    abstract class PreviewFragmentFactoryBase extends AndroidInjector.Builder<HistoryFragment> {
    }
  }
}
