/*
 * Supplies a RecyclerView with the modifier item rows of one ModifierGroup, fixed at construction,
 * inflating item_modifier_item for each new holder. The row count comes from the shared menu
 * presenter for that group. Each holder is built with the context, the presenter and the OnAction
 * listener current at creation time.
 */
package com.ixravel.bk.menu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

public class ModifierItemsRecyclerViewAdapter extends RecyclerView.Adapter<ModifierItemViewHolder> {


    private Context mContext;
    private final MenuContract.Presenter menuPresenter;
    private ModifierItemViewHolder.OnAction onAction;
    /**
     * Never reassigned after the constructor, so each group needs its own adapter instance.
     */
    private ModifierGroup modifierGroup;

    public ModifierItemsRecyclerViewAdapter(Context c, MenuContract.Presenter presenter, ModifierGroup modifierGroup) {
        mContext = c;
        this.menuPresenter = presenter;
        this.modifierGroup = modifierGroup;
    }

    /**
     * Holders already created keep the listener they were given; only later onCreateViewHolder
     * calls pick up this one.
     */
    public void setOnAction(ModifierItemViewHolder.OnAction onAction) {
        this.onAction = onAction;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ModifierItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modifier_item, parent, false);

        ModifierItemViewHolder vh = new ModifierItemViewHolder(mContext, menuPresenter, v);
        vh.setOnAction(onAction);
        return vh;

    }

    @Override
    public void onBindViewHolder(ModifierItemViewHolder holder, int position) {

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Passes the stored group so the presenter counts only that group's items.
        return menuPresenter.getModifierItemsCount(modifierGroup);
    }
}
