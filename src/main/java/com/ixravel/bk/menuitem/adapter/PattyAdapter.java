/*
 * Shows a list of patty image strings as a RecyclerView of image rows. onCreateViewHolder inflates
 * item_patty into a ViewHolderData, whose patty ImageView ButterKnife binds. onBindViewHolder
 * casts each holder and passes it to setupDataView, which chooses how the string at that position
 * is shown. The Activity is kept for Glide requests.
 */
package com.ixravel.bk.menuitem.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixravel.bk.R;

import java.util.List;

public class PattyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

        private List<String> patties;
        private Activity context;

    public PattyAdapter(Activity context,List<String> patties){
            this.patties=patties;
            this.context=context;
        }

    @Override
    public int getItemCount() {
        // The row count is the list's size at each call, so the list must not be null.
        return patties.size();
    }

    private void setupDataView(final PattyAdapter.ViewHolderData holder, final int position) {

            String pattyImage=patties.get(position);

            // Every entry other than "TestPatty", ignoring case, is loaded through Glide, with the
            // bundled patty drawable as placeholder and error image. A "TestPatty" entry shows that
            // drawable directly. A null entry throws here.
            if(!pattyImage.equalsIgnoreCase("TestPatty"))
            {
                // skipMemoryCache(false) keeps Glide's memory cache in use, and
                // DiskCacheStrategy.ALL stores both the fetched source and the decoded image on
                // disk.
                Glide.with(context).load(pattyImage).
                        skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.patty)
                        .error(R.drawable.patty)
                        .into(holder.patty);
            }
            else
            {
                holder.patty.setImageResource(R.drawable.patty);
            }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patty, parent, false);
        return new ViewHolderData(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ViewHolderData.
        setupDataView((ViewHolderData) holder, position);

    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

            @BindView(R.id.patty)
            ImageView patty;

        public ViewHolderData(View view) {
            super(view);
            // Binding here fills patty before any bind call reaches setupDataView.
            ButterKnife.bind(this, view);
        }
    }
}
