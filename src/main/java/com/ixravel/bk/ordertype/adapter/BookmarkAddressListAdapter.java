/*
 * Shows a list of bookmarked addresses as selectable cards and forwards row actions to the order
 * presenter or a bookmark listener. The caller's list is shown in place, and the selected position
 * and the edit-mode flag decide how each row is drawn. setSelected redraws only the old and new
 * highlighted rows. Signed-in users get either a bookmark toggle or a delete button depending on
 * edit mode; signed-out users get neither.
 */
package com.ixravel.bk.ordertype.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class BookmarkAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. The caller must notify the adapter after changing it, or
     * sizes and positions can disagree.
     */
    private LinkedList<Address> addressItems;
    private Context context;
    private OrderContract.Presenter orderPresenter;
    /**
     * Read during each bind, so after changing it the caller must refresh the rows for the buttons
     * to swap.
     */
    public boolean isEditMode = false;
    /**
     * Position of the highlighted card; -1 means no card is highlighted.
     */
    private int selected = -1;
    private BookMarkListener bookMarkListener;

    public BookmarkAddressListAdapter(Context context, LinkedList<Address> items, OrderContract.Presenter presenter, BookMarkListener listener) {
        addressItems = items;
        this.context = context;
        bookMarkListener = listener;
        orderPresenter = presenter;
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
        // The highlight is worked out from the stored selection at bind time, not kept on the
        // holder. Recycled holders therefore redraw correctly.
        setupDataView(holder, position, position == selected);
    }

    @Override
    public int getItemCount() {
        return addressItems.size();
    }

    private void setupDataView(ViewHolderData holder, int position, boolean isSelected) {
        Address address = addressItems.get(position);
        // A selected card gets a primary-colour outline. Others get a transparent stroke, which
        // also clears an outline left over from a recycled holder.
        holder.card.setStrokeColor(ContextCompat.getColor(holder.itemView.getContext(), isSelected ? R.color.colorPrimary : android.R.color.transparent));

        holder.addressContainer.setOnClickListener(v -> orderPresenter.selectAddress(position, address));

        String label = address.getAttributes().getLabel();
        // A label counts as missing when it is null, empty, or the literal text "null" in any
        // case. Without a label the row shows the default icon and a blank name.
        if (label != null && !label.isEmpty() && !label.equalsIgnoreCase("null")) {
            holder.bookmarkLabel.setImageResource(R.drawable.ic_bookmark_enabled);
            holder.addressName.setText(address.getAttributes().getLabel());
        } else {
            // Restores the icon the layout was inflated with. A recycled holder may still show the
            // enabled icon from an earlier row.
            holder.bookmarkLabel.setImageDrawable(holder.defaultBookmarkIcon);
            holder.addressName.setText("");
        }
        holder.locType.setImageResource(R.drawable.ic_bookmark_address);

        holder.deleteAddressButton.setOnClickListener(v -> orderPresenter.showDeleteOption(true, address));

        holder.addressDesc.setText(address.getAttributes().getLine1());
        // Both buttons are hidden for signed-out users, whatever the edit mode is.
        if (AuthUtil.getInstance().isSignedIn()) {
            if (isEditMode) {
                holder.bookmarkLabel.setVisibility(View.GONE);
                holder.deleteAddressButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteAddressButton.setVisibility(View.GONE);
                holder.bookmarkLabel.setVisibility(View.VISIBLE);
            }

            // The label was captured at bind time. If it was missing, the click does nothing.
            // Otherwise the address's label is cleared to "" and the listener is told to remove
            // the bookmark.
            holder.bookmarkLabel.setOnClickListener(v -> {
                if (label != null && !label.isEmpty() && !label.equalsIgnoreCase("null")) {
                    address.getAttributes().setLabel("");
                    bookMarkListener.removeBookmark(address);
                }
            });
        } else {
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
        Drawable defaultBookmarkIcon;


        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured right after binding, before any bind call changes the icon. It keeps the
            // layout's original drawable for unlabelled rows.
            defaultBookmarkIcon = bookmarkLabel.getDrawable();
        }
    }

    /**
     * Example: moving from 2 to 5 redraws rows 2 and 5; setting 5 again redraws only row 5.
     */
    public void setSelected(int selected) {
        int oldPosition = this.selected;
        this.selected = selected;
        if (oldPosition != selected) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(selected);
    }

    /**
     * Receives the click that removes a bookmark; the address label has already been cleared when
     * it is called.
     */
    public interface BookMarkListener {
        void removeBookmark(Address address);
    }
}
