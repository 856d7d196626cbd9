/*
 * Feeds the payment presenter's menu items into a RecyclerView. Each row inflates the
 * order-menu-item layout into a view holder that shares the presenter. Binding is handed to the
 * presenter by position, and the item count comes from it, so the list always shows the
 * presenter's data.
 */
package com.ixravel.bk.summary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.payment.PaymentContract;

public class OrderSummaryMenuItemRecyclerViewAdapter extends RecyclerView.Adapter<OrderSummaryMenuItemViewHolder> {

    private PaymentContract.Presenter paymentPresenter;

    public OrderSummaryMenuItemRecyclerViewAdapter(PaymentContract.Presenter paymentPresenter) {
        this.paymentPresenter = paymentPresenter;
    }

    @Override
    public OrderSummaryMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_menu_item, parent, false);
        return new OrderSummaryMenuItemViewHolder(paymentPresenter, view);
    }

    @Override
    public void onBindViewHolder(OrderSummaryMenuItemViewHolder holder, int position) {
        paymentPresenter.onBindMenuItemViewAtPosition(position, holder);
    }

    @Override
    public int getItemCount() {
        return paymentPresenter.getMenuItemsCount();
    }
}
