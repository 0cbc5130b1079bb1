/*
 * Wraps a Kotlin one-argument function as a click listener; each click passes the clicked view to
 * it and throws if the function returns null.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ActionClickListener implements View.OnClickListener {
    private final Function1 action;

    @Override
    public final void onClick(View it) {
        Object result = this.action.invoke(it);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    ActionClickListener(Function1 action) {
        this.action = action;
    }
}
