package com.ixravel.bk.menu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.menu.viewholders.SizeViewHolder;
import com.ixravel.bk.newhome.MenuContract;

/**
 * Size rows are read through the presenter by position. The adapter keeps no copy, so the
 * presenter's size list must not change without notifying this adapter.
 */
public class SizesRecyclerViewAdapter extends RecyclerView.Adapter<SizeViewHolder> {
    private Context context;
    private final MenuContract.Presenter menuPresenter;
    private SizeViewHolder.OnAction onAction;

    public SizesRecyclerViewAdapter(Context c, MenuContract.Presenter presenter) {
        context = c;
        this.menuPresenter = presenter;
    }

    /**
     * Handed to each holder only when it is created. Holders created earlier keep whatever
     * listener, possibly null, was set then.
     */
    public void setOnAction(SizeViewHolder.OnAction onAction) {
        this.onAction = onAction;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_size, parent, false);

        // Holders get the constructor's context rather than the parent view's context.
        SizeViewHolder vh = new SizeViewHolder(context, menuPresenter, v);
        vh.setOnAction(onAction);
        return vh;

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(SizeViewHolder holder, int position) {
        menuPresenter.onBindSizeViewAtPosition(position, holder);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return menuPresenter.getSizesCount();
    }
}
