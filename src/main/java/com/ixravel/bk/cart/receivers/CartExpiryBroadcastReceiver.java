/*
 * Empties the cart when an expiry broadcast arrives and the cached cart quantity is non-zero. If
 * the process is not in the foreground, the cart, coupon and promotion state is reset directly in
 * the shared CacheUtil instance. Otherwise the current BaseActivity clears the cart itself.
 */
package com.ixravel.bk.cart.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixravel.bk.base.BaseActivity;
import com.ixravel.bk.util.CacheUtil;

import java.util.LinkedList;

public class CartExpiryBroadcastReceiver extends BroadcastReceiver {

    public CartExpiryBroadcastReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Check whether the app is in the background
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // Any importance other than foreground counts as background here, including a visible but
        // unfocused process.
        boolean isBackground = (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);

        if (CacheUtil.getInstance().getCartQuantity() != 0) {
            if (isBackground) {
                // clear cart
                CacheUtil.getInstance().setCart(new LinkedList<>());
                CacheUtil.getInstance().setUpsell(true);

                CacheUtil.getInstance().setCoupon(null);
                CacheUtil.getInstance().setPromotion(null);
                CacheUtil.getInstance().setPromotionMenuItem(null);
            }
            else {
                // clear cart and refresh UI
                if (BaseActivity.currentActivity != null) {
                    // If no activity is current, nothing is cleared on the foreground path.
                    BaseActivity.currentActivity.clearCart();
                }
            }
        }
    }
}
