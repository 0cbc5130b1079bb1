/*
 * Platform checks for API level 23 or newer and 24 or newer, plus the separator used to build
 * paths.
 */
package unnamed;

import android.os.Build;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SystemUtilsKt {
    public static final boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static final boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= 24;
    }

    @NotNull
    public static final String fileSeparator() {
        // On Android this is "/".
        String separator = File.separator;
        Intrinsics.checkExpressionValueIsNotNull(separator, "File.separator");
        return separator;
    }
}
