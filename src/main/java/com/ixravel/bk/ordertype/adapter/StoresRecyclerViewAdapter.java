/*
 * Adapts the presenter's store list to a RecyclerView. Item count and row content both come from
 * the presenter, and the adapter only tracks which position is highlighted. Each holder gets the
 * context and presenter so its row can talk to the presenter directly.
 */
package com.ixravel.bk.ordertype.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.ordertype.OrderContract;
import com.ixravel.bk.ordertype.viewholder.StoreViewHolder;

public class StoresRecyclerViewAdapter extends RecyclerView.Adapter<StoreViewHolder> {

  private Context mContext;
  private final OrderContract.Presenter orderPresenter;
  /**
   * Highlighted store position; -1 means none.
   */
  private int selected = -1;

  public StoresRecyclerViewAdapter(Context context, OrderContract.Presenter presenter) {
    mContext = context;
    orderPresenter = presenter;
  }

  @NonNull
  @Override
  public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    return new StoreViewHolder(
      mContext,
      orderPresenter,
      LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_store_list, parent, false)
    );
  }

  @Override
  public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {

    // The presenter fills the holder itself and is told whether this row is the selected one.
    orderPresenter.onBindStoreViewAtPosition(position, holder, position == selected);
  }

  @Override
  public int getItemCount() {
    // The count is read live from the presenter, so the presenter's data must not change without
    // this adapter being notified.
    return orderPresenter.getStoresCount();
  }

  public int getSelected() {
    return selected;
  }

  public void setSelected(int selected) {
    // Redraws every row, not just the old and new selections. Unlike the address adapters, it does
    // not refresh only the two rows that change.
    this.selected = selected;
    notifyDataSetChanged();
  }
}
