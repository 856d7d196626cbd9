/*
 * Shows a list of addresses as cards in a RecyclerView, reusing the row layout of the
 * bookmarked-address list. Every bind sets the outlined bookmark icon and the other-address type
 * icon. The title is the label when a real one exists, otherwise the first address line. Both
 * buttons hand the row's address to the presenter: delete asks for the delete option and bookmark
 * asks to bookmark it. setSelected keeps one highlighted position and redraws both the old and the
 * new row.
 */
package com.ixravel.bk.account.adapter;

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
import com.ixravel.bk.account.AccountContract;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.LinkedList;

public class OtherProfileAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * PRIVATE VARIABLES
     ***/
    private LinkedList<Address> addressItems;
    private Context context;
    private AccountContract.Presenter orderPresenter;
    public boolean isEditMode = false;
    /**
     * NO_POSITION means no row is highlighted until setSelected is called.
     */
    private int selected = RecyclerView.NO_POSITION;


    /*** CONSTRUCTOR TO HOLD DATA **/
    public OtherProfileAddressListAdapter(Context con, LinkedList<Address> addresses,  AccountContract.Presenter orderPresenter) {
        this.addressItems = addresses;
        this.context = con;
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

        public ViewHolderData(View v) {
            super(v);
            ButterKnife.bind(this, v);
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
        // Unselected rows get a transparent stroke so a recycled holder loses a previous
        // highlight.
        holder.card.setStrokeColor(ContextCompat.getColor(holder.itemView.getContext(), isSelected ? R.color.colorPrimary : android.R.color.transparent));

        String addressLabel=addressItem.getAttributes().getLabel();
        // Set on every bind, whatever the label, so a recycled row never keeps another icon.
        holder.bookmarkLabel.setImageResource(R.drawable.ic_bookmark_disabled);
        // A label counts only if it is non-null, non-empty and not "null" in any case. Without
        // one, title and description both show line1.
        if(addressLabel!=null && !addressLabel.isEmpty() && !addressLabel.equalsIgnoreCase("null")){

            holder.addressName.setText(addressItem.getAttributes().getLabel());
        }else{
            holder.addressName.setText(addressItem.getAttributes().getLine1());
        }

        holder.locType.setImageResource(R.drawable.ic_other_address);
        holder.deleteAddressButton.setOnClickListener(v->{
            // Passes false where the bookmarked-address adapter passes true for the same call.
            orderPresenter.showDeleteOption(false,addressItem);
        });
        holder.addressDesc.setText(addressItem.getAttributes().getLine1());
        holder.deleteAddressButton.setVisibility(View.VISIBLE);
        holder.bookmarkLabel.setVisibility(View.VISIBLE);
        // A bookmark tap goes to the presenter rather than to a listener.
        holder.bookmarkLabel.setOnClickListener(v->{
           orderPresenter.bookmarkAddress(addressItem);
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
}
