/*
 * Callback taking a view to animate toward the cart, plus a category string and a position.
 */
package com.ixravel.bk.newmenu;

import android.view.View;

public interface NewMenuFragmentCommonListener {
    void animateViewToCart(View view, String category, int position);
}
