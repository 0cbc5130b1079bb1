// Stand-in for Google Play Billing: there is no store here, so purchase buys nothing; deliverPurchase plays the store's answer.
package billing;

import android.app.Activity;
import android.util.Log;

public class PlayBilling {

    public interface PurchaseListener {
        void onPurchased(String sku, String purchaseToken, String originalJson, String signature);
    }

    private static final String TAG = "PlayBilling";

    private final PurchaseListener listener;

    public PlayBilling(PurchaseListener listener) {
        this.listener = listener;
    }

    /** Nothing is bought: returns false and delivers nothing. */
    public boolean purchase(Activity activity, String sku) {
        Log.i(TAG, "No store available, purchase not made: " + sku);
        return false;
    }

    /** For tests only: the store's answer to a purchase, passed to the listener. */
    public void deliverPurchase(String sku, String purchaseToken, String originalJson, String signature) {
        listener.onPurchased(sku, purchaseToken, originalJson, signature);
    }
}
