package unnamed;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Logs each uncaught coroutine failure and shows its text to the user on the owning activity.
 */
public final class CoroutineErrorHandler extends ContextElementBase implements CoroutineExceptionHandler {
    final BaseActivity activity;

    @Override
    public void handleException(ExecutionContext context, Throwable exception) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        RuntimeChecks.checkParameterNotNull(exception, "exception");
        ErrorLogger.log(exception);
        // The text is the exception's toString(). 0 is Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(activity, (CharSequence) String.valueOf(exception), 0);
        toast.show();
        RuntimeChecks.checkExpressionNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
    }

    public CoroutineErrorHandler(ExecutionContext.Key key, BaseActivity activity) {
        super(key);
        this.activity = activity;
    }
}
