package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Logs every uncaught coroutine failure. It shows the exception text as a short toast only when
 * the fragment supplies a context.
 */
public final class FragmentErrorHandler extends ContextElementBase implements CoroutineExceptionHandler {
    final BaseFragment fragment;

    @Override
    public void handleException(ExecutionContext context, Throwable exception) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        RuntimeChecks.checkParameterNotNull(exception, "exception");
        ErrorLogger.log(exception);
        Context context1 = this.fragment.l();
        // When l() returns null the failure is only logged.
        if(context1 != null) {
            Toast toast = Toast.makeText(context1, (CharSequence) String.valueOf(exception), 0);
            toast.show();
            RuntimeChecks.checkExpressionNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
        }
    }

    public FragmentErrorHandler(ExecutionContext.Key key, BaseFragment fragment) {
        super(key);
        this.fragment = fragment;
    }
}
