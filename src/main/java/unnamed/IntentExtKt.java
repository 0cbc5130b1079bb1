/*
 * Wraps an intent in the system app chooser, titled with the choose_app string resource, so the
 * user picks the handling app each time; the given intent becomes the chooser's target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.belrarix.removebg.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class IntentExtKt {
    @NotNull
    public static final Intent createChooser(@NotNull Intent $receiver, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent result = Intent.createChooser($receiver, (CharSequence) context.getString(R.string.choose_app));
        Intrinsics.checkExpressionValueIsNotNull(result, "Intent.createChooser(thi…ing(R.string.choose_app))");
        return result;
    }
}
