/*
 * Holds a tab's icon view, title view and position as public fields, with no logic.
 */
package com.ixravel.bk.ordertype;

import android.widget.ImageView;
import android.widget.TextView;

public class TabNewModel {
    public ImageView image;
    public TextView title;
    public int position;
}
