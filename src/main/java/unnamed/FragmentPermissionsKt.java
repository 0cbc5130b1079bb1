package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentPermissionsKt {
    /**
     * Request any group of permissions for this fragment. Does nothing below API 23.
     *
     * @see Fragment#requestPermissions
     */
    public static final void requestPermissions(Fragment receiver$0, int requestCode, String... permissions) {
        // No request is made below API 23, so the fragment never receives a permission result
        // there.
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        boolean isAtLeastMarshmallow = SystemUtilsKt.isAtLeastMarshmallow();
        if (isAtLeastMarshmallow) {
            receiver$0.requestPermissions(permissions, requestCode);
        }

    }
}
