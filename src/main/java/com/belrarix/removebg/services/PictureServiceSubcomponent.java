package com.belrarix.removebg.services;

import unnamed.AndroidInjector;

/**
 * Injector declaration for PictureService, with an abstract builder base.
 */
public abstract class PictureServiceSubcomponent {
  public interface Injector extends AndroidInjector<PictureService> {
    abstract class Builder extends AndroidInjector.Builder<PictureService> {}
  }
}
