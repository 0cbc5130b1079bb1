/*
 * Adapts a Kotlin one-argument function to View.OnClickListener by passing it the clicked view; a
 * null return from the function raises IllegalStateException.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    private final Function1 action;

    @Override
    public final void onClick(View it) {
        Intrinsics.checkExpressionValueIsNotNull(action.invoke(it), "invoke(...)");
    }

    public ClickListener(Function1 action) {
        this.action = action;
    }
}
