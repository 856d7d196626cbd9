/*
 * Feeds the upsell RecyclerView without holding a list of its own, since the item count and the
 * binding of each row are both delegated to the presenter. The count must therefore match the
 * positions the presenter can bind. Each row holder receives the same presenter so that its taps
 * can report quantity changes.
 */
package com.ixravel.bk.upsell;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;

public class UpsellRecyclerViewAdapter extends RecyclerView.Adapter<UpsellViewHolder> {

    private final UpsellContract.Presenter upsellPresenter;

    public UpsellRecyclerViewAdapter(UpsellContract.Presenter upsellPresenter) {
        this.upsellPresenter = upsellPresenter;
    }

    @NonNull
    @Override
    public UpsellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new UpsellViewHolder(upsellPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upsell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UpsellViewHolder holder, int position) {
        upsellPresenter.onBindUpsellViewAtPosition(position, holder);
    }

    @Override
    public int getItemCount() {
        return upsellPresenter.getUpsellsCount();
    }


}
