/*
 * Lists the menu items of one category, named by its index in the presenter's categories. Both the
 * row count and each bound row re-read that category from the presenter on every call, so the rows
 * follow whatever the presenter holds at that index; updateMenuCategory stores the given category
 * and forces a full rebind.
 */
package com.ixravel.bk.newmenu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.newmenu.viewholders.NewMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

public class NewMenuRecyclerViewAdapter extends RecyclerView.Adapter<NewMenuViewHolder> {

    private int position;
    private final MenuContract.Presenter menuPresenter;
    private Context mContext;
    private MenuCategory menuCategory;

    public NewMenuRecyclerViewAdapter(Context context, int position, MenuCategory menuCategory, MenuContract.Presenter menuPresenter) {
        mContext = context;
        this.position = position;
        this.menuPresenter = menuPresenter;
        this.menuCategory = menuCategory;
    }

    @Override
    public NewMenuViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item_new, parent, false);
        // Holders get the context and presenter given to this adapter, not the parent's context.
        return new NewMenuViewHolder(mContext, menuPresenter, view);
    }

    @Override
    public void onBindViewHolder(NewMenuViewHolder holder, int i) {
        // If the presenter has no category at this index, the holder keeps its previous content.
        MenuCategory category = menuPresenter.getMenuCategoryByPosition(position);

        if (category != null) {
            holder.setMenuItem(category, category.getMenuItems().get(i));
        }
    }

    @Override
    public int getItemCount() {
        return menuPresenter.getMenuCategoryByPosition(position).getMenuItems().size();
    }

    public void updateMenuCategory(MenuCategory category) {
        menuCategory = category;
        notifyDataSetChanged();
    }
}
