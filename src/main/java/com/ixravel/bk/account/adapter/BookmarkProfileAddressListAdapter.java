/*
 * Shows a list of addresses as cards in a RecyclerView, each row inflated from one layout and
 * filled by setupDataView. A row with a real label shows a filled bookmark icon and the label as
 * its title. Other rows fall back to the icon and title the layout had when the holder was
 * created. Tapping delete hands the address to the presenter, and tapping the bookmark on a
 * labelled row clears its label and passes it to the listener. setSelected keeps one highlighted
 * position and redraws both the old and the new row.
 */
package com.ixravel.bk.account.adapter;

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
import com.ixravel.bk.account.AccountContract;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.LinkedList;

public class BookmarkProfileAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * PRIVATE VARIABLES
     ***/
    private LinkedList<Address> addressItems;
    private Context context;
    private AccountContract.Presenter orderPresenter;
    private BookMarkListener bookMarkListener;
    public boolean isEditMode = false;
    /**
     * NO_POSITION means no row is highlighted until setSelected is called.
     */
    private int selected = RecyclerView.NO_POSITION;


    /*** CONSTRUCTOR TO HOLD DATA **/
    public BookmarkProfileAddressListAdapter(Context con, LinkedList<Address> addresses,  AccountContract.Presenter orderPresenter,BookMarkListener bookMarkListener) {
        this.addressItems = addresses;
        this.context = con;
        this.bookMarkListener=bookMarkListener;
        this.orderPresenter=orderPresenter;
    }

    /*** DATA HOLDER INIT **/
    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.orderTypeHolder)
        MaterialCardView card;
        @BindView(R.id.addressContainer)
        ConstraintLayout addressContainer;
        @BindView(R.id.locType)
        ImageView locType;
        @BindView(R.id.addressName)
        TextView addressName;
        @BindView(R.id.addressDesc)
        TextView addressDesc;
        @BindView(R.id.bookmarkLabel)
        ImageButton bookmarkLabel;
        @BindView(R.id.deleteAddressButton)
        ImageButton deleteAddressButton;
        Drawable defaultBookmarkIcon;
        CharSequence defaultAddressName;

        public ViewHolderData(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Captured from the freshly inflated layout before any bind, so an unlabelled row can
            // be reset to these after a recycled holder showed a label.
            defaultBookmarkIcon = bookmarkLabel.getDrawable();
            defaultAddressName = addressName.getText();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_new_addresses_list_profile, parent, false);
        return new ViewHolderData(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only the selected row is bound with isSelected true and gets the highlight stroke.
        setupDataView((ViewHolderData) viewHolder, i,i == selected);
    }

    @Override
    public int getItemCount() {
        return addressItems.size();
    }

    /**
     * Drawing the data
     * **/
    private void setupDataView(final ViewHolderData holder, final int position,boolean isSelected) {
        // position comes from RecyclerView and must be below addressItems.size().
        final Address addressItem = addressItems.get(position);
        // Unselected rows get a transparent stroke rather than keeping the old one, so a recycled
        // holder loses a previous highlight.
        holder.card.setStrokeColor(ContextCompat.getColor(holder.itemView.getContext(), isSelected ? R.color.colorPrimary : android.R.color.transparent));

        String addressLabel=addressItem.getAttributes().getLabel();
        // A label counts only if it is non-null, non-empty and not the text "null" in any case:
        // "Home" gives the filled icon and the title "Home", while "NULL" or "" shows the
        // defaults.
        if(addressLabel!=null && !addressLabel.isEmpty() && !addressLabel.equalsIgnoreCase("null")){
            holder.bookmarkLabel.setImageResource(R.drawable.ic_bookmark_enabled);
            holder.addressName.setText(addressItem.getAttributes().getLabel());
        } else {
            holder.bookmarkLabel.setImageDrawable(holder.defaultBookmarkIcon);
            holder.addressName.setText(holder.defaultAddressName);
        }
        holder.locType.setImageResource(R.drawable.ic_bookmark_address);
        // The listener is set again on every bind so it captures this row's address, not the one a
        // recycled holder last showed.
        holder.deleteAddressButton.setOnClickListener(v->{
            orderPresenter.showDeleteOption(true,addressItem);
        });
        holder.addressDesc.setText(addressItem.getAttributes().getLine1());
        holder.deleteAddressButton.setVisibility(View.VISIBLE);
        holder.bookmarkLabel.setVisibility(View.VISIBLE);

        holder.bookmarkLabel.setOnClickListener(v->{
            // addressLabel was read at bind time, so this test uses the label as drawn. Setting it
            // to "" makes the row count as unlabelled on its next bind.
            if(addressLabel!=null && !addressLabel.isEmpty() && !addressLabel.equalsIgnoreCase("null")){
                addressItem.getAttributes().setLabel("");

                bookMarkListener.removeBookmark(addressItem);
            }
        });

    }


    public  void setSelected(int position) {
        int previousSelected = selected;
        this.selected = position;

        // Example: with 2 selected, setSelected(5) redraws rows 2 and 5, while setSelected(5)
        // again redraws only row 5.
        if (previousSelected != position)
            notifyItemChanged(previousSelected);
        notifyItemChanged(position);
    }

    /**
     * Listener to remove a bookmarked address
     * **/
    public interface  BookMarkListener {
        void removeBookmark(Address item);
    }
}
