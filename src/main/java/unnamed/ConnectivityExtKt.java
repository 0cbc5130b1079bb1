/*
 * Fetches the platform ConnectivityManager for a context by casting the CONNECTIVITY_SERVICE
 * system service.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityExtKt {
    public static ConnectivityManager connectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
