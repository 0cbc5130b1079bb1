package unnamed;

import android.view.View;

/**
 * Passes the clicked view to the action. A null result from the action fails the not-null check.
 */
public final class ClickListener implements View.OnClickListener {
    private final ActionFunction action;

    @Override
    public final void onClick(View it) {
        RuntimeChecks.checkExpressionNotNull(action.invoke(it), "invoke(...)");
    }

    public ClickListener(ActionFunction action) {
        this.action = action;
    }
}
