/*
 * Dagger factory for the FragmentManager binding. Each get asks the activity provider for the
 * current IntroActivity and passes it to the module's provide method. A null result is then
 * rejected with Dagger's precondition message.
 */
package com.belrarix.removebg.screens.intro;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IntroModuleFragmentManagerFactory implements Factory<FragmentManager> {
  private final IntroModule module;

  private final Provider<IntroActivity> activityProvider;

  public IntroModuleFragmentManagerFactory(IntroModule module, Provider<IntroActivity> activityProvider) {  
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {  
    // Nothing is cached, so every call fetches the activity anew and asks it for its fragment
    // manager again.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static IntroModuleFragmentManagerFactory create(IntroModule module, Provider<IntroActivity> activityProvider) {  
    return new IntroModuleFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provideFragmentManager(IntroModule instance, IntroActivity activity) {  
    // A null from the module becomes a NullPointerException with this message instead of a null
    // dependency.
    return Preconditions.checkNotNull(instance.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
