/*
 * Declares the dagger.android injector and builder types for PictureService.
 */
package com.belrarix.removebg.services;

import dagger.android.AndroidInjector;

public abstract class PictureServiceSubcomponent {
  public interface Builder extends AndroidInjector<PictureService> {
    abstract class BuilderBase extends AndroidInjector.Builder<PictureService> {}
  }
}
