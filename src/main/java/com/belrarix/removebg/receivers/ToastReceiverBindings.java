/*
 * Declares the Dagger subcomponent that injects ToastReceiver, with a nested builder the generated
 * component uses to create it.
 */
package com.belrarix.removebg.receivers;

import dagger.android.AndroidInjector;

/**
 * Субкомпонент для внедрения зависимостей в {@link ToastReceiver}.
 */
public abstract class ToastReceiverBindings {

  public interface ToastReceiverSubcomponent extends AndroidInjector<ToastReceiver> {

    public abstract class ToastReceiverSubcomponentBuilder extends AndroidInjector.Builder<ToastReceiver> {

    }
  }
}
