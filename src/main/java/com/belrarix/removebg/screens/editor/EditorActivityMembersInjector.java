package com.belrarix.removebg.screens.editor;

import unnamed.Storage;

/**
 * Внедряет зависимости в поля {@link EditorActivity}.
 */
public final class EditorActivityMembersInjector {

  /**
   * Внедрение адаптера
   *
   * @param instance Сам обьект
   * @param adapter Адаптер
   */
  public static void injectAdapter(EditorActivity instance, BackgroundAdapter adapter) {
    // The field is written directly, so EditorActivity.adapter must not be private.
    instance.adapter = adapter;
  }

  /**
   * Внедрение хранилища
   *
   * @param instance Сам обьект
   * @param helper Хранилище
   */
  public static void injectHelper(EditorActivity instance, Storage helper) {
    // EditorActivity.storage is written directly, so it must not be private either.
    instance.storage = helper;
  }
}
