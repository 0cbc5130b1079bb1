/*
 * Dagger module that gives the intro screen's graph the FragmentManager, taken from the support
 * fragment manager of the IntroActivity passed in.
 */
package com.belrarix.removebg.screens.intro;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модуль для введения данных с Dagger
 */
public final class IntroModule {
  
  /**
   * Fails fast when activity or its support fragment manager is null.
   */
  public final FragmentManager provideFragmentManager(IntroActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "activity.supportFragmentManager");
    return fragmentManager;
  }
}
