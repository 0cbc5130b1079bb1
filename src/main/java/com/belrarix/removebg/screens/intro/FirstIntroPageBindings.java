/*
 * Declares the Dagger subcomponent that injects IntroFirstFragment, with a nested builder the
 * generated component uses to create it.
 */
package com.belrarix.removebg.screens.intro;

import dagger.android.AndroidInjector;
import unnamed.IntroFirstFragment;

/**
 * Субкомпонент для внедрения зависимостей в {@link IntroFirstFragment}.
 */
public abstract class FirstIntroPageBindings {

  public interface FirstIntroPageSubcomponent extends AndroidInjector<IntroFirstFragment> {

    public abstract class FirstIntroPageSubcomponentBuilder extends AndroidInjector.Builder<IntroFirstFragment> {

    }
  }
}
