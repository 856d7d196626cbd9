/*
 * Lists nationalities in a RecyclerView, one name per row. A row is drawn in the primary colour
 * when its selected flag is set and in grey otherwise. A tap passes the row's Nationality and
 * position to the listener. The adapter holds the caller's list by reference and reads the flags
 * at bind time, so the owner changes the flags and calls notifyDataSetChanged to repaint.
 */
package com.ixravel.bk.auth.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.countries.Nationality;

import java.util.List;

public class NationalityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The owner's list, not a copy: changes to it show after the next notify call.
     */
    private List<Nationality> nationalities;

    private Context context;

    private NationalityListener listener;

    public NationalityAdapter(Context context, List<Nationality> data, NationalityListener  listener) {
        this.nationalities=data;
        this.context=context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the list_gender layout, which must hold the main and name ids.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_gender,parent,false);
        return new ViewHolderData(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes ViewHolderData.
        setupDataView((ViewHolderData) holder, position );

    }

    @Override
    public int getItemCount() {
        return nationalities.size();
    }

    private void setupDataView(final ViewHolderData holder, final int position) {
        Nationality  data = nationalities.get(position);

        // The listener gets the position from bind time, which stays right because the owner only
        // refreshes with notifyDataSetChanged.
        holder.main.setOnClickListener(view -> {
            listener.selectNationality(data,  position);
        });

        holder.name.setText(data.name);

        // Colour follows the item's flag alone, so the owner keeps at most one flag set.
        if(data.selected){
            holder.name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            holder.name.setTextColor(context.getResources().getColor(R.color.disabled_selection));
        }

    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.main)
        ConstraintLayout main;

        @BindView(R.id.name)
        TextView name;

        public ViewHolderData(View itemView) {
            super(itemView);
            // Fills main and name through the generated binding class; a missing view throws here.
            ButterKnife.bind(this,itemView);

        }
    }

    public interface NationalityListener{

        void selectNationality( Nationality data, int position);
    }
}
