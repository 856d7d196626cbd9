/*
 * Supplies a RecyclerView with modifier group rows, inflating item_modifier_group for each new
 * holder. The row count comes from the shared menu presenter, so the list length follows the
 * presenter's current data. Each new holder receives the context, the presenter and whichever
 * OnAction listener is set at that moment.
 */
package com.ixravel.bk.menu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.bk.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.bk.newhome.MenuContract;

public class ModifierGroupsRecyclerViewAdapter extends RecyclerView.Adapter<ModifierGroupViewHolder> {

    private Context context;
    private final MenuContract.Presenter menuPresenter;
    private ModifierItemViewHolder.OnAction onAction;

    public ModifierGroupsRecyclerViewAdapter(Context c, MenuContract.Presenter presenter) {
        context = c;
        this.menuPresenter = presenter;
    }

    /**
     * Only holders created after this call get the new listener, since onCreateViewHolder copies
     * the field into each holder once; set it before the list is first laid out.
     */
    public void setOnAction(ModifierItemViewHolder.OnAction onAction) {
        this.onAction = onAction;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ModifierGroupViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modifier_group, parent, false);

        ModifierGroupViewHolder vh = new ModifierGroupViewHolder(context, menuPresenter, v);
        vh.setOnAction(onAction);
        return vh;

    }

    @Override
    public void onBindViewHolder(ModifierGroupViewHolder holder, int position) {

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // When the presenter's groups change, the adapter must be notified before the RecyclerView
        // uses the new count.
        return menuPresenter.getModifierGroupsCount();
    }
}
