/*
 * Writes a log line each time this receiver gets a broadcast. It never reads the intent's action
 * or extras, so every delivered intent is logged the same way.
 */
package com.belrarix.removebg.receivers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import dagger.android.DaggerBroadcastReceiver;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger;

/**
 * Приемник события перезагрузки, только пишет его в лог.
 */
public final class RebootReceiver extends DaggerBroadcastReceiver {

  @SuppressLint("UnsafeProtectedBroadcastReceiver")
  @Override
  public void onReceive(Context context, Intent intent) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    // The Dagger base class injects this receiver here, before the log call.
    super.onReceive(context, intent);
    Logger.log("Reboot triggered");
  }
}
