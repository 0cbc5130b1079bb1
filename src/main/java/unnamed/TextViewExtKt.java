/*
 * Sets HTML text and compound drawables on a TextView. The $default methods fill omitted arguments
 * from a bit mask and then call the full versions.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TextViewExtKt {
    // Default-argument bridge: bit 2 of the mask sets the flags to 0.
    public static void setHtml$default(TextView view, String html, int flags, int mask, Object unused) {
        if ((mask & 2) != 0) {
            flags = 0;
        }
        setHtml(view, html, flags);
    }

    public static final void setHtml(@NotNull TextView $receiver, @NotNull String html, int flags) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(html, "html");
        CharSequence text;
        // The flags form of Html.fromHtml needs API 24; older devices use the one-argument form,
        // where the flags have no effect.
        if (SystemUtilsKt.isAtLeastNougat()) {
            text = Html.fromHtml(html, flags);
        } else {
            text = Html.fromHtml(html);
        }

        $receiver.setText(text);
    }

    // Default-argument bridge: each mask bit sets the matching drawable resource to 0.
    public static void setDrawables$default(TextView view, int startDrawableRes, int topDrawableRes, int endDrawableRes, int bottomDrawableRes, int mask, Object unused) {
        // Bit values 1, 2, 4 and 8 stand for start, top, end and bottom; mask 5 zeroes start and
        // end and keeps the top and bottom ids that were passed.
        if ((mask & 1) != 0) {
            startDrawableRes = 0;
        }

        if ((mask & 2) != 0) {
            topDrawableRes = 0;
        }

        if ((mask & 4) != 0) {
            endDrawableRes = 0;
        }

        if ((mask & 8) != 0) {
            bottomDrawableRes = 0;
        }
        setDrawables(view, startDrawableRes, topDrawableRes, endDrawableRes, bottomDrawableRes);
    }

    public static final void setDrawables(@NotNull TextView $receiver, @DrawableRes int startDrawableRes, @DrawableRes int topDrawableRes, @DrawableRes int endDrawableRes, @DrawableRes int bottomDrawableRes) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        View view = (View) $receiver;
        // Each id becomes a VectorDrawableCompat themed by the application context, not the
        // activity, and sized to its intrinsic bounds. An id of 0 gives null, which leaves that
        // side empty.
        $receiver.setCompoundDrawablesWithIntrinsicBounds((Drawable)ContextExtKt.getDrawable(ViewExtKt.applicationContext(view), startDrawableRes), (Drawable)ContextExtKt.getDrawable(ViewExtKt.applicationContext(view), topDrawableRes), (Drawable)ContextExtKt.getDrawable(ViewExtKt.applicationContext(view), endDrawableRes), (Drawable)ContextExtKt.getDrawable(ViewExtKt.applicationContext(view), bottomDrawableRes));
    }
}
