/*
 * Stores one value under a key, choosing the typed SharedPreferences setter from the value's
 * runtime class and writing it with apply.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SharedPreferencesExtKt {
    public static final void put(@NotNull SharedPreferences $receiver, @NotNull String key, @Nullable Object value) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor editor;
        // Null takes the String branch, so put(key, null) calls putString with null, which Android
        // treats the same as removing the key.
        if (value != null ? value instanceof String : true) {
            editor = $receiver.edit();
            Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
            editor.putString(key, (String)value);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without reporting failure.
            editor.apply();
        } else if (value instanceof Integer) {
            editor = $receiver.edit();
            Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
            editor.putInt(key, ((Number)value).intValue());
            editor.apply();
        } else if (value instanceof Boolean) {
            editor = $receiver.edit();
            Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
            editor.putBoolean(key, (Boolean)value);
            editor.apply();
        } else if (value instanceof Float) {
            editor = $receiver.edit();
            Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
            editor.putFloat(key, ((Number)value).floatValue());
            editor.apply();
        } else if (value instanceof Long) {
            editor = $receiver.edit();
            Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
            editor.putLong(key, ((Number)value).longValue());
            editor.apply();
        }

    }
}
