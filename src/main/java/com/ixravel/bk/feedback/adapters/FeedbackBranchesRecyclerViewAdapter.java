/*
 * Adapter for the branch list that holds no branch data itself. The row count and the contents of
 * each row come from the presenter, which fills each FeedbackBranchViewHolder. The adapter keeps
 * only the selected position and turns it into a per-row selected flag.
 */
package com.ixravel.bk.feedback.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.feedback.FeedbackContract;
import com.ixravel.bk.feedback.viewholders.FeedbackBranchViewHolder;

public class FeedbackBranchesRecyclerViewAdapter extends RecyclerView.Adapter<FeedbackBranchViewHolder> {
    private final FeedbackContract.Presenter branchesPresenter;
    private Context context;
    /**
     * Selected row index; -1 means no row is selected, and then no position matches it in
     * onBindViewHolder.
     */
    private int selected = -1;

    public FeedbackBranchesRecyclerViewAdapter(Context context, FeedbackContract.Presenter branchesPresenter) {
        this.context = context;
        this.branchesPresenter = branchesPresenter;
    }

    @Override
    public FeedbackBranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackBranchViewHolder(context, branchesPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_branch, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedbackBranchViewHolder holder, int position) {
        branchesPresenter.onBindBranchViewAtPosition(position, holder, position == selected);
    }

    @Override
    public int getItemCount() {
        return branchesPresenter.getBranchesCount();
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Redraws the whole list instead of only the old and new rows, so every visible row is bound
     * again.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
