/*
 * Returns a float price minus a discount: staticDiscount is a fraction (0.1 cuts 50 to 45), while
 * the other overload takes a percentage.
 */
package com.ixravel.mcx.campaign;

public class DiscountManager {

    public static float staticDiscount = 0.1f; // 10%

    public static float getDiscountedPrice(float price) {
        float discount = price * staticDiscount;
        return price - discount;
    }
    public static float getDiscountedPrice(float price, float discountPercentage) {
        float discount = discountPercentage / 100 * price;
        return price - discount;
    }
}
