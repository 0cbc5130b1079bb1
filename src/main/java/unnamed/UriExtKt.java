/*
 * Turns a path string into a file-scheme Uri by way of a File, as the media scanner broadcast
 * needs.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UriExtKt {
    @NotNull
    public static final Uri toUri(@NotNull String $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Uri uri = Uri.fromFile(new File($receiver));
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.fromFile(File(this))");
        return uri;
    }
}
