/*
 * Coroutine exception handler for BaseFragment scopes. Each uncaught failure goes to
 * Logger.logError and, when the fragment still has a Context, to a short toast showing the
 * exception's string. It sits under CoroutineExceptionHandler.Key, where coroutines in the
 * fragment's scope look for it.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FragmentErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Read at failure time, so the toast uses whatever Context the fragment has then.
     */
    final BaseFragment fragment;

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        Logger.logError(exception);
        Context context1 = this.fragment.getContext();
        // When getContext() returns null the failure is only logged.
        if(context1 != null) {
            Toast toast = Toast.makeText(context1, String.valueOf(exception), Toast.LENGTH_SHORT);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
        }
    }

    public FragmentErrorHandler(CoroutineContext.Key key, BaseFragment fragment) {
        super(key);
        this.fragment = fragment;
    }
}
