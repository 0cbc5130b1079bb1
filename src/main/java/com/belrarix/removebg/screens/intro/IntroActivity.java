/*
 * First-run intro: two fragment pages in a ViewPager, plus a skip button that stores intro_shown
 * as true and opens the login screen. checkIntroShown goes straight to login when that flag is
 * already stored as true. adapter must be injected before onCreate runs, because onCreate adds the
 * pages to it at once.
 */
package com.belrarix.removebg.screens.intro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belrarix.removebg.R;
import com.belrarix.removebg.screens.login.LoginActivity;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.jetbrains.anko.internals.AnkoInternals;

import unnamed.BaseActivity;
import unnamed.FragmentsAdapter;
import unnamed.IntroFirstFragment;
import unnamed.IntroSecondFragment;
import unnamed.SharedPreferencesExtKt;

/**
 * Ознакомительное окно которое появляется при первом входе пользователя в app.
 */
public final class IntroActivity extends BaseActivity {

  /**
   * Set by IntroActivityMembersInjector, and it must not be null when onCreate runs.
   */
  public FragmentsAdapter adapter;

  private HashMap<Integer, View> _$_findViewCache;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_intro);

    // Page order in the pager follows add order: the first intro page, then the second.
    adapter.getFragments().add(new IntroFirstFragment());
    adapter.getFragments().add(new IntroSecondFragment());

    ViewPager pager = (ViewPager) _$_findCachedViewById(R.id.pager);
    // With only two pages, a limit of 2 keeps both fragments alive while swiping.
    pager.setOffscreenPageLimit(2);
    pager.setAdapter(adapter);
    ((TextView) _$_findCachedViewById(R.id.skip)).setOnClickListener(view -> {
      // The flag is saved before navigating, so a later checkIntroShown sends the user straight to
      // login.
      SharedPreferencesExtKt.put(this.getPreferences(), "intro_shown", true);
      navigateToLogin();
    });
  }

  /**
   * Skips the intro when the stored intro_shown is true.
   */
  @Override
  public void checkIntroShown() {
    SharedPreferences preferences = this.getPreferences();
    Boolean defaultValue = false;
    // значение читается методом, подходящим под запрошенный тип
    KClass<?> type = Reflection.getOrCreateKotlinClass(Boolean.class);
    // When the key was never written, introShown stays null or reads false, and either way the
    // intro is shown.
    Boolean introShown = null;
    if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
      introShown = (Boolean) (Object) preferences.getString("intro_shown", null);
    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
      introShown = (Boolean) (Object) preferences.getInt("intro_shown", 0);
    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
      introShown = preferences.getBoolean("intro_shown", defaultValue);
    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
      introShown = (Boolean) (Object) preferences.getFloat("intro_shown", 0.0F);
    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
      introShown = (Boolean) (Object) preferences.getLong("intro_shown", 0L);
    }
    // areEqual accepts null, so a missing value simply fails the check.
    if (Intrinsics.areEqual(introShown, true)) {
      navigateToLogin();
    }
  }

  /**
   * Opens LoginActivity with no extras, then finishes this screen so back does not return to the
   * intro.
   */
  public final void navigateToLogin() {
    AnkoInternals.internalStartActivity(this, LoginActivity.class, new Pair[0]);
    finish();
  }

  /**
   * Same per-id view cache as other screens: each id is looked up once and found views are reused.
   */
  @Override
  public View _$_findCachedViewById(int id) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap<>();
    }
    View view = _$_findViewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      _$_findViewCache.put(id, view);
    }
    return view;
  }

  /**
   * Left empty, so the intro needs no signed-in user.
   */
  @Override
  public void checkAuth() {

  }
}
