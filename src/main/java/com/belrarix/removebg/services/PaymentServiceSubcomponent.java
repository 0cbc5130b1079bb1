package com.belrarix.removebg.services;

import unnamed.AndroidInjector;

/**
 * Injector declaration for PaymentService, with an abstract builder base.
 */
public abstract class PaymentServiceSubcomponent {
  public interface Injector extends AndroidInjector<PaymentService> {
    abstract class Builder extends AndroidInjector.Builder<PaymentService> {}
  }
}
