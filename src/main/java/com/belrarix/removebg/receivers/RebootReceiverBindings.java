/*
 * Declares the Dagger subcomponent that injects RebootReceiver, with a nested builder the
 * generated component uses to create it.
 */
package com.belrarix.removebg.receivers;

import dagger.android.AndroidInjector;

/**
 * Субкомпонент для внедрения зависимостей в {@link RebootReceiver}.
 */
public abstract class RebootReceiverBindings {

  public interface RebootReceiverSubcomponent extends AndroidInjector<RebootReceiver> {

    public abstract class RebootReceiverSubcomponentBuilder extends AndroidInjector.Builder<RebootReceiver> {

    }
  }
}
