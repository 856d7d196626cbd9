/*
 * Holds two pairs of int codes; in each pair, product or item is 0 and cart is 1.
 */
package com.ixravel.mcx.constantkeys;

public class Const {

    public static final int PRODUCT_TYPE = 0;
    public static final int CART_TYPE = 1;

    public static final int ITEM_BASE = 0;
    public static final int CART_BASE = 1;

}
