/*
 * Declares the dagger.android injector and builder types for MainService.
 */
package com.belrarix.removebg.services;

import dagger.android.AndroidInjector;

public abstract class MainServiceSubcomponent {
  public interface Builder extends AndroidInjector<MainService> {
    abstract class BuilderBase extends AndroidInjector.Builder<MainService> {}
  }
}
