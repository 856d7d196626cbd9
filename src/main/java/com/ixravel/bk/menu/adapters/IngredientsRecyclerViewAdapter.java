package com.ixravel.bk.menu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.menu.viewholders.IngredientViewHolder;
import com.ixravel.bk.newhome.MenuContract;

/**
 * Holds no ingredient data of its own: row count and row contents both come from the presenter.
 * Change the presenter's list before notifying this adapter.
 */
public class IngredientsRecyclerViewAdapter extends RecyclerView.Adapter<IngredientViewHolder> {

    private Context mContext;
    private final MenuContract.Presenter menuPresenter;
    private IngredientViewHolder.OnCheckedChanged onCheckedChanged;

    public IngredientsRecyclerViewAdapter(Context c, MenuContract.Presenter presenter) {
        mContext = c;
        this.menuPresenter = presenter;
    }

    /**
     * The listener is copied into each holder when it is created. Holders created before this call
     * keep the earlier, possibly null, listener.
     */
    public void setOnCheckedChanged(IngredientViewHolder.OnCheckedChanged onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public IngredientViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ingredient, parent, false);

        // Holders get the context passed to the constructor, not the parent view's context.
        IngredientViewHolder vh = new IngredientViewHolder(mContext, menuPresenter, v);
        vh.setOnCheckedChanged(onCheckedChanged);
        return vh;

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(IngredientViewHolder holder, int position) {
        menuPresenter.onBindIngredientViewAtPosition(position, holder);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return menuPresenter.getIngredientsCount();
    }
}
