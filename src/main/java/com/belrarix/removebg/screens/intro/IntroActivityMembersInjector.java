package com.belrarix.removebg.screens.intro;

import unnamed.FragmentsAdapter;

/**
 * Внедряет зависимости в поля {@link IntroActivity}.
 */
public final class IntroActivityMembersInjector {

  /**
   * Внедрение адаптера
   *
   * @param instance Сам обьект
   * @param adapter Адаптер
   */
  public static void injectAdapter(IntroActivity instance, FragmentsAdapter adapter) {
    // The field is written directly, so IntroActivity.adapter must not be private and must be set
    // before onCreate.
    instance.adapter = adapter;
  }
}
