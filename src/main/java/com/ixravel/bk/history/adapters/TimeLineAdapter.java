/*
 * Draws one order's status timeline as a RecyclerView, with the presenter supplying the row count
 * and binding each row for the order at orderPosition. The view type of each row is worked out
 * from its place in the list, and the order id is given to every holder created.
 */
package com.ixravel.bk.history.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.ixravel.bk.R;
import com.ixravel.bk.history.OrdersContract;
import com.ixravel.bk.history.viewholders.TimeLineViewHolder;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {

    private Context context;
    private int orderPosition;
    private OrdersContract.Presenter ordersPresenter;
    public String orderId;

     /**
      * Public and true unless changed from outside. Its value is passed as the hasDriverInfo
      * argument of every bind.
      */
     public boolean noDriver=true;

    public TimeLineAdapter(Context context, int orderPosition, OrdersContract.Presenter ordersPresenter, String orderID) {
        this.context = context;
        this.orderPosition = orderPosition;
        this.ordersPresenter = ordersPresenter;
        this.orderId=orderID;
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline, parent, false);
        // viewType, from getItemViewType, and the order id are handed to each new holder.
        return new TimeLineViewHolder(context,ordersPresenter,view, viewType ,orderId);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
         ordersPresenter.onBindTimeLineViewAtPosition(orderPosition,position, holder,noDriver);
    }

    @Override
    public int getItemCount() {
        return ordersPresenter.getTimeLineCount(orderPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // The library classifies the row by its index and the total count, such as first, last,
        // middle or a single row. The count comes from the presenter on every call, so it must
        // match what is bound.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }
}
