/*
 * Shows searched menu items as rows of SearchMenuViewHolder, using the same row layout as the
 * category lists. The list is held as the reference passed in, but the row count comes from the
 * presenter's getSearchItemsSize, so every bound position must also be below the list's size or
 * get throws.
 */
package com.ixravel.bk.newmenu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.newmenu.viewholders.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedList;

public class SearchMenuRecyclerViewAdapter extends RecyclerView.Adapter<SearchMenuViewHolder> {

    private final MenuContract.Presenter menuPresenter;
    private Context mContext;

    private LinkedList<MenuItem> searchedMenuItems;

    public SearchMenuRecyclerViewAdapter(Context context, MenuContract.Presenter menuPresenter, LinkedList<MenuItem> searchedItems) {
        mContext = context;
        this.menuPresenter = menuPresenter;
        searchedMenuItems = searchedItems;
    }

    @Override
    public SearchMenuViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item_new, parent, false);
        return new SearchMenuViewHolder(mContext, menuPresenter, view);
    }

    @Override
    public void onBindViewHolder(final SearchMenuViewHolder holder, final int i) {

        // With an empty list nothing is bound and the holder keeps its previous content; a row
        // from a non-empty list is bound with a null category.
        if (searchedMenuItems.size() != 0) {
            holder.setMenuItem(null, searchedMenuItems.get(i));
        }

    }

    @Override
    public int getItemCount() {
        return menuPresenter.getSearchItemsSize();
    }
}
