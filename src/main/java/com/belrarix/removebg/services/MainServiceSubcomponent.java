package com.belrarix.removebg.services;

import unnamed.AndroidInjector;

/**
 * Injector declaration for MainService, with an abstract builder base.
 */
public abstract class MainServiceSubcomponent {
  public interface Injector extends AndroidInjector<MainService> {
    abstract class Builder extends AndroidInjector.Builder<MainService> {}
  }
}
