package com.belrarix.removebg.receivers;

import unnamed.AndroidInjector;

/**
 * Субкомпонент для внедрения зависимостей в {@link ToastReceiver}.
 */
public abstract class ToastReceiverBindings {

  /**
   * The Builder takes a ToastReceiver instance and yields an injector bound to it.
   */
  public interface ToastReceiverSubcomponent extends AndroidInjector<ToastReceiver> {

    public abstract class Builder extends AndroidInjector.Builder<ToastReceiver> {

    }
  }
}
