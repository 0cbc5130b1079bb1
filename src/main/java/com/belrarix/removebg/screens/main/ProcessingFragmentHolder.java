/*
 * Declares the Dagger injector type for FolderFragment; its builder base is implicitly public and
 * static inside the interface, and is seeded with the fragment before build.
 */
package com.belrarix.removebg.screens.main;

import dagger.android.AndroidInjector;
import unnamed.FolderFragment;

/**
 * Injector declaration for {@link FolderFragment}, with an abstract builder base.
 */
public abstract class ProcessingFragmentHolder {

  public interface ProcessingFragmentFactory extends AndroidInjector<FolderFragment> {

    abstract class ProcessingFragmentFactoryBase extends AndroidInjector.Builder<FolderFragment> {
    }
  }
}
