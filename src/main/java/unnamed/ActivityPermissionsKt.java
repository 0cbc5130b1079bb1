package unnamed;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityPermissionsKt {
    /**
     * Request any group of permissions for this activity. Does nothing below API 23.
     *
     * @see Activity#requestPermissions
     */
    public static final void requestPermissions(Activity receiver$0, int requestCode, String... permissions) {
        // No request is made below API 23, so no permission result callback arrives there either.
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        boolean isAtLeastMarshmallow = SystemUtilsKt.isAtLeastMarshmallow();
        if (isAtLeastMarshmallow) {
            receiver$0.requestPermissions(permissions, requestCode);
        }

    }
}
