/*
 * Compares a freshly received campaign list with the list cached as JSON by CacheUtil, to decide
 * whether the promotions changed.
 */
package com.ixravel.bk.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.lang.reflect.Type;
import java.util.List;

public class CartUtil {

    /**
     * Returns true only when the cache is non-empty, the sizes are equal, and at every position
     * the campaign id, promotion id and attribute promotion id all match. Order matters: the same
     * campaigns in another order count as different. For example, three lists whose entries all
     * match position by position give mSize 3 == size 3, so the result is true.
     */
    public static boolean isSamePromoResponse(List<Campaign> campaigns) {
        String promoResponseStr = CacheUtil.getInstance().getDigitalCoupons();

        if (!promoResponseStr.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Campaign>>() {
            }.getType();
            List<Campaign> promoList = gson.fromJson(promoResponseStr, type);

            int size = promoList.size();

            if (size == campaigns.size()) {
                int mSize = 0;
                for (int i = 0; i < size; i++) {
                    if (campaigns.get(i).getId().equals(promoList.get(i).getId()) && campaigns.get(i).getPromotion().getId().equals(promoList.get(i).getPromotion().getId()) && campaigns.get(i).getAttributes().getPromotionId().equals(promoList.get(i).getAttributes().getPromotionId()))
                        mSize++;
                }

                Log.e("==GGGAAAAsss", "AAA:" + mSize + " - " + size);
                if (mSize == size)
                    return true;
            }
        }
        return false;
    }
}
