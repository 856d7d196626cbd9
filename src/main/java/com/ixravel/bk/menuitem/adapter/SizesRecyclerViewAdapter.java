/*
 * Lists a menu item's sizes while leaving the data to the menu presenter, which reports the count
 * and fills each SizeViewHolder by position. The adapter only inflates item_sizes_menu rows and
 * gives each new holder the context, the presenter and the current action callback.
 */
package com.ixravel.bk.menuitem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.menu.viewholders.SizeViewHolder;
import com.ixravel.bk.newhome.MenuContract;

public class SizesRecyclerViewAdapter extends RecyclerView.Adapter<SizeViewHolder> {

    private Context                             context;
    private final MenuContract.Presenter        menuPresenter;
    private SizeViewHolder.OnAction onAction;

    /**
     * Holders take the callback when they are created, so a call here after rows exist does not
     * reach them.
     */
    public void setOnAction(SizeViewHolder.OnAction onAction) {
        this.onAction = onAction;
    }

    public SizesRecyclerViewAdapter(Context context, MenuContract.Presenter menuPresenter) {
        this.context        = context;
        this.menuPresenter  = menuPresenter;
    }

    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v              = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sizes_menu, parent, false);
        SizeViewHolder sizeViewHolder  = new SizeViewHolder(context, menuPresenter, v);
        sizeViewHolder.setOnAction(onAction);
        return sizeViewHolder;
    }

    @Override
    public void onBindViewHolder(SizeViewHolder holder, int position) {
        // Rows hold no data of their own; each bind asks the presenter to fill the holder for its
        // position.
        menuPresenter.onBindSizeViewAtPosition(position, holder);
    }

    @Override
    public int getItemCount() {
        return menuPresenter.getSizesCount();
    }


}
