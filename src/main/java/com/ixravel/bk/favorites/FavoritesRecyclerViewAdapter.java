/*
 * Feeds the favorites grid by delegating everything to the presenter: getItemCount returns its
 * count and each bind asks it to fill the holder at that position. The adapter keeps no data
 * itself. Which list, full or search results, is shown is therefore decided by the presenter, and
 * callers refresh with notifyDataSetChanged.
 */
package com.ixravel.bk.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;

public class FavoritesRecyclerViewAdapter extends RecyclerView.Adapter<FavoriteViewHolder> {


    private final FavoritesContract.Presenter favoritesPresenter;
    private Context context;
    private boolean isFromSearch;

    public FavoritesRecyclerViewAdapter(Context context, FavoritesContract.Presenter presenter) {
        this.context = context;
        this.favoritesPresenter = presenter;
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false);
        // Each holder receives the context and presenter so its own controls can call back into
        // the presenter.
        return new FavoriteViewHolder(context, favoritesPresenter, view);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        favoritesPresenter.onBindFavoriteViewAtPosition(position, holder);
    }

    @Override
    public int getItemCount() {
        return favoritesPresenter.getFavoritesCount();
    }

}
