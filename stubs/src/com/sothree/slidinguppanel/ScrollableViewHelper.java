// Stand-in for AndroidSlidingUpPanel's ScrollableViewHelper (com.sothree.slidinguppanel; the served
// 3.4.0 is built on support-library classes that are not served): tells how far the panel's
// scrollable child is scrolled, so a drag scrolls the child before it moves the panel. Subclasses
// (the app's NestedScrollableViewHelper) answer for other kinds of view.
package com.sothree.slidinguppanel;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollableViewHelper {

    /**
     * The scroll position of scrollableView: from its top when the panel slides up, from its bottom
     * when it slides down; 0 when it is at that end or is not a known scrolling view.
     */
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        if (scrollableView == null) return 0;
        if (scrollableView instanceof ScrollView) {
            if (isSlidingUp) return scrollableView.getScrollY();
            ScrollView sv = (ScrollView) scrollableView;
            if (sv.getChildCount() == 0) return 0;
            return sv.getChildAt(0).getBottom() - (sv.getHeight() + sv.getScrollY());
        }
        if (scrollableView instanceof ListView && ((ListView) scrollableView).getChildCount() > 0) {
            ListView lv = (ListView) scrollableView;
            if (lv.getAdapter() == null) return 0;
            if (isSlidingUp) {
                View first = lv.getChildAt(0);
                return lv.getFirstVisiblePosition() * first.getHeight() - first.getTop();
            }
            View last = lv.getChildAt(lv.getChildCount() - 1);
            return (lv.getAdapter().getCount() - lv.getLastVisiblePosition() - 1) * last.getHeight() + last.getBottom() - lv.getBottom();
        }
        if (scrollableView instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) scrollableView;
            if (isSlidingUp) return rv.computeVerticalScrollOffset();
            return rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent() - rv.computeVerticalScrollOffset();
        }
        return 0;
    }
}
