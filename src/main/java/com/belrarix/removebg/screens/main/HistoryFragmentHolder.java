/*
 * Declares the Dagger injector type for FoldersFragment; its builder base is implicitly public and
 * static inside the interface, and is seeded with the fragment before build.
 */
package com.belrarix.removebg.screens.main;

import dagger.android.AndroidInjector;
import unnamed.FoldersFragment;

/**
 * Injector declaration for {@link FoldersFragment}, with an abstract builder base.
 */
public abstract class HistoryFragmentHolder {

  public interface HistoryFragmentFactory extends AndroidInjector<FoldersFragment> {

    abstract class HistoryFragmentFactoryBase extends AndroidInjector.Builder<FoldersFragment> {
    }
  }
}
