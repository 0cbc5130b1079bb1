/*
 * Screen telling the user that Google Play Services must be updated. Its button opens the
 * services' Play Store page in a browser, and back presses are ignored. The intro and auth checks
 * of BaseActivity are turned into no-ops here. checkPlayServices starts the app's launch intent
 * with the clear-task flag and closes this screen once the services report as available.
 */
package com.belrarix.removebg.screens.gms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belrarix.removebg.R;

import java.util.HashMap;

import com.google.android.gms.common.GoogleApiAvailability;
import org.jetbrains.anko.IntentsKt;

import unnamed.BaseActivity;
import unnamed.ContextExtKt;
import unnamed.TextViewExtKt;

/**
 * Сообщение об обновлении GMS
 */
public final class GMSActivity extends BaseActivity {

  /**
   * Caches views by id so repeated lookups skip findViewById. It is created on first use.
   */
  private HashMap<Integer, View> _$_findViewCache;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gms);
    setTitle(R.string.title_gms);
    Button updateButton = (Button) _$_findCachedViewById(R.id.btn_update);
    TextViewExtKt.setDrawables$default(updateButton, R.drawable.ic_shop_white_24dp, 0, 0, 0, 14, null);

    ((Button) _$_findCachedViewById(R.id.btn_update)).setOnClickListener(
        v -> IntentsKt.browse(this, "https://play.google.com/store/apps/details?id=com.google.android.gms", false));
  }

  /**
   * Left empty so back cannot leave this screen while the update is pending.
   */
  @Override
  public void onBackPressed() {

  }

  @Override
  public void checkIntroShown() {

  }

  @Override
  public void checkAuth() {

  }

  @Override
  public void checkPlayServices() {
    // 0 is ConnectionResult.SUCCESS, so any other result keeps the user on this screen.
    if (GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(getApplicationContext()) == 0) {
      Intent intent = ContextExtKt.getLaunchIntent(this);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    }
  }

  /**
   * Looks up each id once and stores the result. A stored null reads the same as a missing entry,
   * so findViewById runs again for ids that were not found.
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
}
