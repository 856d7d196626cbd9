/*
 * Shows the order history list, with the presenter supplying the row count and binding each row.
 * The adapter's only own state is which position is selected, which it passes into every bind so
 * that one row can be drawn as selected.
 */
package com.ixravel.bk.history.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.history.OrdersContract;
import com.ixravel.bk.history.viewholders.OrderViewHolder;

public class OrdersRecyclerViewAdapter  extends RecyclerView.Adapter<OrderViewHolder> {
    /**
     * -1 means no row is selected, so no bind receives true.
     */
    private int selected = -1;
    private final OrdersContract.Presenter ordersPresenter;

    public OrdersRecyclerViewAdapter(OrdersContract.Presenter ordersPresenter) {
        this.ordersPresenter=ordersPresenter;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(ordersPresenter,view);
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, int position) {
        ordersPresenter.onBindOrderViewAtPosition(position,holder,position==selected);
    }

    @Override
    public int getItemCount() {
        return ordersPresenter.getOrdersCount();
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Both the old and the new row are marked changed so each rebinds with its new flag. For
     * example, going from 2 to 5 notifies 2 and 5, and both rebind after the field is 5. Passing
     * -1 only refreshes the old row, clearing the selection.
     */
    public void setSelected(int selected) {
        if(this.selected!=-1) notifyItemChanged(this.selected);
        if(selected!=-1) notifyItemChanged(selected);
        this.selected = selected;
    }
}
