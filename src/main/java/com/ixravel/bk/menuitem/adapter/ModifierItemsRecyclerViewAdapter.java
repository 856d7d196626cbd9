/*
 * Displays the modifier items of one ModifierGroup. It leaves both the item count and the binding
 * of each ModifierItemViewHolder to the presenter, keyed by that group. Each holder inflates the
 * additions layout and receives the OnAction callback when it is created.
 */
package com.ixravel.bk.menuitem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.menuitem.viewholder.ModifierItemViewHolder;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

public class ModifierItemsRecyclerViewAdapter extends RecyclerView.Adapter<ModifierItemViewHolder> {
    private ModifierItemViewHolder.OnAction onAction;
    private Context mContext;
    private final MenuContract.Presenter menuPresenter;
    private ModifierGroup modifierGroup;

    /**
     * Must be set before the list creates holders, because the callback is passed only in
     * onCreateViewHolder; holders that already exist keep the old one.
     */
    public void setOnAction(ModifierItemViewHolder.OnAction onAction) {
        this.onAction = onAction;
    }

    public ModifierItemsRecyclerViewAdapter(Context context, MenuContract.Presenter presenter, ModifierGroup modifierGroup) {
        mContext = context;
        this.menuPresenter = presenter;
        this.modifierGroup = modifierGroup;
    }

    @Override
    public ModifierItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModifierItemViewHolder viewHolder = new ModifierItemViewHolder(mContext, menuPresenter, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_additions, parent, false));
        viewHolder.setOnAction(onAction);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ModifierItemViewHolder holder, int position) {
        // Binding is keyed by the group held here plus the position within it, so one presenter
        // can serve many item lists.
        menuPresenter.onBindModifierItemViewAtPosition(modifierGroup, position, holder);
    }

    @Override
    public int getItemCount() {

        // The count is asked for this group alone, fresh on each call.
        return menuPresenter.getModifierItemsCount(modifierGroup);
    }
}
