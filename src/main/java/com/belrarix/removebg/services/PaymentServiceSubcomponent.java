/*
 * Declares the dagger.android injector and builder types for PaymentService.
 */
package com.belrarix.removebg.services;

import dagger.android.AndroidInjector;

public abstract class PaymentServiceSubcomponent {
  public interface Builder extends AndroidInjector<PaymentService> {
    abstract class BuilderBase extends AndroidInjector.Builder<PaymentService> {}
  }
}
