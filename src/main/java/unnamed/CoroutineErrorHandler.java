/*
 * Coroutine exception handler for BaseActivity scopes. An uncaught failure is passed to
 * Logger.logError and then shown as a short toast over the activity. As an
 * AbstractCoroutineContextElement built with CoroutineExceptionHandler.Key, it is found in the
 * context by coroutines that fail.
 */
package unnamed;

import android.widget.Toast;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    final BaseActivity activity;

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        Logger.logError(exception);
        // The text is the exception's toString().
        Toast toast = Toast.makeText(activity, String.valueOf(exception), Toast.LENGTH_SHORT);
        toast.show();
        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
    }

    public CoroutineErrorHandler(CoroutineContext.Key key, BaseActivity activity) {
        super(key);
        this.activity = activity;
    }
}
