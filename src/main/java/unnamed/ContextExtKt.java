/*
 * Small stateless Context helpers; each wraps one platform call, adds a null check on the receiver
 * and falls back to null or an empty intent where the platform has nothing to give.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;

import androidx.annotation.DrawableRes;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextExtKt {
    public static final void scanFile(@NotNull Context $receiver, @NotNull String path) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(path, "path");
        // The file is announced twice: once by the scan broadcast carrying a file Uri, and once by
        // a MediaScannerConnection scan with no MIME type and no completion callback.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(UriExtKt.toUri(path));
        $receiver.sendBroadcast(intent);
        MediaScannerConnection.scanFile($receiver.getApplicationContext(), new String[]{path}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
    }

    public static final boolean hasPermission(@NotNull Context $receiver, @NotNull String permission) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        // checkCallingOrSelfPermission also returns true when the current IPC caller holds the
        // permission, not only this app.
        return $receiver.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Nullable
    public static final VectorDrawableCompat getDrawable(@NotNull Context $receiver, @DrawableRes int drawableRes) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        // Resource id 0 means no drawable and gives null, which the TextView drawable setter
        // treats as an empty side.
        return drawableRes != 0 ? VectorDrawableCompat.create($receiver.getResources(), drawableRes, $receiver.getTheme()) : null;
    }

    @NotNull
    public static final Intent getLaunchIntent(@NotNull Context $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        PackageManager manager = $receiver.getPackageManager();
        String packageName = $receiver.getPackageName();
        Intent intent = manager.getLaunchIntentForPackage(packageName);
        // Falls back to an empty Intent when the package has no launcher activity, so callers
        // never get null.
        return intent != null ? intent : new Intent();
    }
}
