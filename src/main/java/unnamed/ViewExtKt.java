/*
 * View helpers for visibility, for the application context and for an indefinite snackbar with one
 * action. ActionClickListener bridges the action's Kotlin function to a click listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewExtKt {
    public static final boolean isVisible(@NotNull View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        int visibility = $receiver.getVisibility();
        return visibility == View.VISIBLE;
    }

    public static final void show(@NotNull View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        // Visibility is set only when it differs; an INVISIBLE view also becomes VISIBLE here.
        boolean visible = isVisible($receiver);
        if (!visible) {
            $receiver.setVisibility(View.VISIBLE);
        }

    }

    public static final void hide(@NotNull View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        // hide uses GONE, so the view also gives up its layout space, and an INVISIBLE view is
        // switched to GONE as well.
        boolean gone = isGone($receiver);
        if (!gone) {
            $receiver.setVisibility(View.GONE);
        }

    }

    public static final boolean isGone(@NotNull View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        int visibility = $receiver.getVisibility();
        return visibility == View.GONE;
    }

    @NotNull
    public static final Context applicationContext(@NotNull View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Context context = $receiver.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");

        // Returns the application context rather than the view's own, so holding it does not keep
        // the activity alive.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        return applicationContext;
    }

    @NotNull
    public static final Snackbar showSnackbar(@NotNull View $receiver, @NotNull CharSequence message, @NotNull CharSequence actionText, @NotNull Function1<? super View, Unit> action) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(actionText, "actionText");
        Intrinsics.checkParameterIsNotNull(action, "action");
        // LENGTH_INDEFINITE keeps the bar up until the action is tapped or it is dismissed or
        // replaced; a tap calls action with the clicked view.
        Snackbar snackbar = Snackbar.make($receiver, message, Snackbar.LENGTH_INDEFINITE).setAction(actionText, (View.OnClickListener)(new ActionClickListener(action)));
        snackbar.show();
        // The shown snackbar is returned so callers can dismiss it themselves.
        Intrinsics.checkExpressionValueIsNotNull(snackbar, "Snackbar\n    .make(this,…on)\n    .apply { show() }");
        return snackbar;
    }
}
