/*
 * Shows addresses that are not bookmarked as selectable cards in the shared row layout and sends
 * row actions to the order presenter. It reads the caller's list in place and keeps a highlighted
 * position plus an edit-mode flag that decide each row's look. Tapping a row selects it through
 * the presenter. For signed-in users, the side button either offers a bookmark or, in edit mode, a
 * delete.
 */
package com.ixravel.bk.ordertype.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.bk.R;
import com.ixravel.bk.ordertype.OrderContract;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.LinkedList;

public class OtherAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The caller's list, used directly. Changes to it need a matching notify call on this adapter.
   */
  private LinkedList<Address> addressItems;
  private Context context;
  private OrderContract.Presenter orderPresenter;
  /**
   * Read at bind time, so changing it takes effect only for rows that are bound again.
   */
  public boolean isEditMode = false;
  /**
   * Index of the outlined card, or -1 for none.
   */
  private int selected = -1;

  public OtherAddressListAdapter(Context context, LinkedList<Address> items, OrderContract.Presenter presenter) {
    addressItems = items;
    this.context = context;
    this.orderPresenter = presenter;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_new_address_list, parent, false);
    return new ViewHolderData(v);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rootHolder, int position) {

    ViewHolderData holder = (ViewHolderData) rootHolder;
    setupDataView(holder, position, position == selected);
  }

  @Override
  public int getItemCount() {
    return addressItems.size();
  }

  private void setupDataView(ViewHolderData holder, int position, boolean isSelected) {
    Address address = addressItems.get(position);
    // A transparent stroke for unselected rows also clears an outline left on a recycled holder.
    holder.card.setStrokeColor(ContextCompat.getColor(holder.itemView.getContext(), isSelected ? R.color.colorPrimary : android.R.color.transparent));

    holder.addressContainer.setOnClickListener(v -> orderPresenter.selectAddress(position, address));

    String label = address.getAttributes().getLabel();
    // Always shows the disabled bookmark icon, because these rows are not bookmarks.
    holder.bookmarkLabel.setImageResource(R.drawable.ic_bookmark_disabled);
    if (label != null && !label.isEmpty() && !label.equalsIgnoreCase("null")) {
      holder.addressName.setText(address.getAttributes().getLabel());
    } else {
      holder.addressName.setText(address.getAttributes().getLine1());
    }
    holder.locType.setImageResource(R.drawable.ic_other_address);

    // Passes false so the presenter can tell this delete apart from the bookmarked list, which
    // passes true.
    holder.deleteAddressButton.setOnClickListener(v -> orderPresenter.showDeleteOption(false, address));

    holder.addressDesc.setText(address.getAttributes().getLine1());
    if (AuthUtil.getInstance().isSignedIn()) {
      if (isEditMode) {
        holder.bookmarkLabel.setVisibility(View.GONE);
        holder.deleteAddressButton.setVisibility(View.VISIBLE);
      } else {
        holder.deleteAddressButton.setVisibility(View.GONE);
        holder.bookmarkLabel.setVisibility(View.VISIBLE);
      }
      // Unlike the bookmarked list, the click is sent straight to the presenter with no label
      // check.
      holder.bookmarkLabel.setOnClickListener(v -> {
        orderPresenter.bookmarkAddress(address);
      });

    } else {
      // Signed-out users can neither bookmark nor delete, so both buttons are hidden.
      holder.deleteAddressButton.setVisibility(View.GONE);
      holder.bookmarkLabel.setVisibility(View.GONE);
    }

  }

  public class ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(R.id.addressContainer)
    ConstraintLayout addressContainer;
    @BindView(R.id.locType)
    ImageView locType;
    @BindView(R.id.addressName)
    TextView addressName;
    @BindView(R.id.addressDesc)
    TextView addressDesc;
    @BindView(R.id.orderTypeHolder)
    MaterialCardView card;
    @BindView(R.id.bookmarkLabel)
    ImageButton bookmarkLabel;
    @BindView(R.id.deleteAddressButton)
    ImageButton deleteAddressButton;


    public ViewHolderData(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Redraws only the rows whose highlight changes. Example: moving from 1 to 4 refreshes rows 1
   * and 4; repeating 4 refreshes row 4 alone.
   */
  public void setSelected(int selected) {
    int oldPosition = this.selected;
    this.selected = selected;
    if (oldPosition != selected) {
      notifyItemChanged(oldPosition);
    }
    notifyItemChanged(selected);
  }
}
