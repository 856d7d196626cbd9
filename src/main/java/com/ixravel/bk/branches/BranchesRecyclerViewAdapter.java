package com.ixravel.bk.branches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;

/**
 * List of the store-locator branches. It holds no branch data itself: the count and the binding
 * both come from the presenter, so the presenter's list must change before this adapter is
 * notified.
 */
public class BranchesRecyclerViewAdapter extends RecyclerView.Adapter<BranchViewHolder> {
    private final BranchesContract.Presenter branchesPresenter;
    private Context context;
    /**
     * -1 means no branch is selected. At most one row shows the check mark.
     */
    private int selected = -1;

    public BranchesRecyclerViewAdapter(Context context, BranchesContract.Presenter branchesPresenter) {
        this.context = context;
        this.branchesPresenter = branchesPresenter;
    }

    @Override
    public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row binds the same ids as the feedback branch row, so it shares that layout.
        return new BranchViewHolder(context, branchesPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_branch, parent, false));
    }

    @Override
    public void onBindViewHolder(BranchViewHolder holder, int position) {
        branchesPresenter.onBindBranchViewAtPosition(position, holder, position == selected);
    }

    @Override
    public int getItemCount() {
        return branchesPresenter.getBranchesCount();
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        // The previous selection is not kept, so every visible row is rebound to clear the old
        // check.
        notifyDataSetChanged();
    }
}
