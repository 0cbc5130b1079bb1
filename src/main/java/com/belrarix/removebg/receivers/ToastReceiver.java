/*
 * Shows a toast when the received intent carries an extra_message string, and does nothing
 * otherwise.
 */
package com.belrarix.removebg.receivers;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import dagger.android.DaggerBroadcastReceiver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Показывает Toast с сообщением и длительностью из extra.
 */
public final class ToastReceiver extends DaggerBroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    super.onReceive(context, intent);
    // With no extra_duration the toast is short. Any other int is passed on as is, so the sender
    // picks the Toast length constant.
    if (intent.hasExtra("extra_message")) {
      Toast.makeText(context, intent.getStringExtra("extra_message"), intent.getIntExtra("extra_duration", Toast.LENGTH_SHORT))
          .show();
    }
  }
}
