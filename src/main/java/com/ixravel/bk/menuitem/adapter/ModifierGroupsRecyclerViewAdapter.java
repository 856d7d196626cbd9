/*
 * Displays modifier groups without holding any data itself. The presenter supplies the group count
 * and fills each ModifierGroupViewHolder at a given position. The shared OnAction callback is
 * handed to each holder when it is created.
 */
package com.ixravel.bk.menuitem.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.menuitem.viewholder.ModifierGroupViewHolder;
import com.ixravel.bk.menuitem.viewholder.ModifierItemViewHolder;
import com.ixravel.bk.newhome.MenuContract;

public class ModifierGroupsRecyclerViewAdapter extends RecyclerView.Adapter<ModifierGroupViewHolder> {
    private ModifierItemViewHolder.OnAction onAction;
    private Activity context;
    private final MenuContract.Presenter menuPresenter;

    /**
     * Call this before the list creates its holders, because holders that already exist keep the
     * callback they were given.
     */
    public void setOnAction(ModifierItemViewHolder.OnAction onAction) {
        this.onAction = onAction;
    }

    public ModifierGroupsRecyclerViewAdapter(Activity context, MenuContract.Presenter presenter) {
        this.context = context;
        this.menuPresenter = presenter;
    }

    @Override
    public ModifierGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModifierGroupViewHolder viewHolder = new ModifierGroupViewHolder(context, menuPresenter, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_modifier_items, parent, false));
        viewHolder.setOnAction(onAction);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ModifierGroupViewHolder holder, int position) {
        // Filling the holder is left entirely to the presenter, which is given the position and
        // the holder.
        menuPresenter.onBindModifierGroupViewAtPosition(position, holder);
    }

    @Override
    public int getItemCount() {

        // The count is read from the presenter on each call, so changes there show once the
        // adapter is notified.
        return menuPresenter.getModifierGroupsCount();
    }
}
