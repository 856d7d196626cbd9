/*
 * Tells the sliding-up panel library how far its RecyclerView content is scrolled from the edge
 * the panel is moving toward. Only RecyclerViews with children and an adapter give a nonzero
 * value.
 */
package com.ixravel.bk.util;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.ScrollableViewHelper;

public class NestedScrollableViewHelper extends ScrollableViewHelper {
    public NestedScrollableViewHelper() {
    }

    @Override
    public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
        if(scrollableView instanceof RecyclerView){
            RecyclerView recyclerView = (RecyclerView)scrollableView;
            if(recyclerView.getChildCount() <= 0) return 0;

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(recyclerView.getAdapter() == null) return 0;
            if(layoutManager instanceof GridLayoutManager){
                GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
                int firstPos = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                if(firstPos == 0){
                    return 0;
                }else {
                    return 1;
                }
            }else {
                if(isSlidingUp){
                    View firstView = recyclerView.getChildAt(0);
                    int firstChildPosition = recyclerView.getChildLayoutPosition(firstView);
                    int firstChildHeight = layoutManager.getDecoratedMeasuredHeight(firstView);
                    if(firstChildPosition == 0){
                        return -layoutManager.getDecoratedTop(firstView);
                    }else {
                        // Distance from the top: for example, the first visible child at position
                        // 3, 100 pixels high with its top at -40, gives 3 * 100 + 40 = 340.
                        return firstChildPosition * firstChildHeight - layoutManager.getDecoratedTop(firstView);
                    }
                }else {
                    int itemCount = recyclerView.getAdapter().getItemCount() - 1;
                    View lastView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    // Distance still to scroll at the bottom: with 10 items (last index 9), last
                    // visible position 7, rows 100 high, last bottom 550 and list bottom 500, the
                    // result is 2 * 100 + 550 - 500 = 250.
                    return (itemCount - recyclerView.getChildLayoutPosition(lastView)) * layoutManager.getDecoratedMeasuredHeight(lastView) + layoutManager.getDecoratedBottom(lastView) - recyclerView.getBottom();
                }
            }
        }
        return 0;
    }
}
