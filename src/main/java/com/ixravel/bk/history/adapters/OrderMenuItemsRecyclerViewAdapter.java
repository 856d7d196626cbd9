/*
 * Feeds a RecyclerView of an order's menu items by deferring every row to the orders presenter.
 * The count comes from getMenuItemsCount, and each bind hands the holder to
 * onBindMenuItemViewAtPosition, so the adapter keeps no list itself.
 */
package com.ixravel.bk.history.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.history.OrdersContract;
import com.ixravel.bk.history.viewholders.OrderMenuItemViewHolder;

public class OrderMenuItemsRecyclerViewAdapter extends RecyclerView.Adapter<OrderMenuItemViewHolder> {
    private Context mContext;
    private final OrdersContract.Presenter ordersPresenter;

    public OrderMenuItemsRecyclerViewAdapter(Context context, OrdersContract.Presenter ordersPresenter) {
        this.mContext = context;
        this.ordersPresenter=ordersPresenter;
    }

    @Override
    public OrderMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_menu_item, parent, false);
        // The holder receives the context given to the constructor and the presenter, not the
        // parent's context that was used only for inflating.
        return new OrderMenuItemViewHolder(mContext,ordersPresenter,view);
    }

    @Override
    public void onBindViewHolder(final OrderMenuItemViewHolder holder, int position) {
        // Rows and count are read live from the presenter, so its menu list must already be
        // updated before any notify call on this adapter.
        ordersPresenter.onBindMenuItemViewAtPosition(position,holder);
    }

    @Override
    public int getItemCount() {
        return ordersPresenter.getMenuItemsCount();
    }
}
