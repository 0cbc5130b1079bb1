/*
 * Lets a service hand work over to the main thread.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceExtKt {
    /**
     * Runs fn with the service as its argument on the main thread, later, through its queue.
     */
    public static void runOnMain(final Service service, final Function1<? super Context, Unit> fn) {
        // A fresh main-looper Handler is made per call. fn runs after the current main-thread
        // message even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> fn.invoke(service));
    }
}
