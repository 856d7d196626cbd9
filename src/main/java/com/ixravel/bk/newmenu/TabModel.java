/*
 * Pair of views that getTabView returns: the whole tab and its image card.
 */
package com.ixravel.bk.newmenu;

import android.view.View;

import androidx.cardview.widget.CardView;

public class TabModel {
    public CardView card;
    public View tab;
}
