/*
 * Declares the Dagger subcomponent that injects IntroSecondFragment, with a nested builder the
 * generated component uses to create it.
 */
package com.belrarix.removebg.screens.intro;

import dagger.android.AndroidInjector;
import unnamed.IntroSecondFragment;

/**
 * Субкомпонент для внедрения зависимостей в {@link IntroSecondFragment}.
 */
public abstract class SecondIntroPageBindings {

  public interface SecondIntroPageSubcomponent extends AndroidInjector<IntroSecondFragment> {

    public abstract class SecondIntroPageSubcomponentBuilder extends AndroidInjector.Builder<IntroSecondFragment> {

    }
  }
}
