/*
 * Sends broadcasts through the real Application and idles the main looper, then checks the toast
 * and log that Robolectric's shadows recorded.
 */
package com.belrarix.removebg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;
import com.belrarix.removebg.receivers.ToastReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The receivers of the manifest, sent their broadcasts and injected through DaggerBroadcastReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void toastReceiverShowsTheMessageForItsDuration() {
        send(new Intent(app, ToastReceiver.class)
                .putExtra("extra_message", "Saved")
                .putExtra("extra_duration", Toast.LENGTH_LONG));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void toastReceiverShowsNothingWithoutAMessage() {
        // Without extra_message there must be no toast at all, not an empty one.
        send(new Intent(app, ToastReceiver.class).putExtra("extra_duration", Toast.LENGTH_LONG));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void rebootReceiverLogsTheReboot() {
        // The boot intent names no component, so it reaches a receiver only through the manifest's
        // ACTION_BOOT_COMPLETED filter.
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(ShadowLog.getLogsForTag("RemoveBg").stream()
                .anyMatch(log -> log.msg.equals("Reboot triggered")));
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper; without idling, onReceive would
        // not have run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
