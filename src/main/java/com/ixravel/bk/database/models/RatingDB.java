package com.ixravel.bk.database.models;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the order that the app-rating prompt refers to: the id of the last completed order,
 * or "0" once the prompt has been shown. It is a one-value store in its own preferences file, not
 * a Room table.
 */
public class RatingDB {

    private static final String RATING_FILE = "RatingStorage";
    private static final String RATING_ORDER_ID = "ratingOrderId";

    /**
     * Replaces the stored order id. The write is asynchronous, so this may run on the UI thread.
     */
    public static void saveRating(Context context, String orderId) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(RATING_FILE, Context.MODE_PRIVATE);
        preferences.edit().putString(RATING_ORDER_ID, orderId).apply();
    }
}
