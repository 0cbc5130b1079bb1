package unnamed;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UriExtKt {
    @NotNull
    public static final Uri toUri(@NotNull String $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Uri uri = Uri.parse("file://" + $receiver);
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(\"file://$this\")");
        return uri;
    }
}
