/*
 * Adapter for one of the two order lists, fixed by the today flag given at construction. Counting
 * and binding go through the presenter with that flag. The adapter keeps only the selected row
 * index and redraws just the rows whose highlight changes.
 */
package com.ixravel.bk.feedback.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.R;
import com.ixravel.bk.feedback.FeedbackContract;
import com.ixravel.bk.feedback.viewholders.FeedbackOrderViewHolder;

public class FeedbackOrdersRecyclerViewAdapter extends RecyclerView.Adapter<FeedbackOrderViewHolder> {
    /**
     * Passed unchanged to every presenter call, so two instances with different flags show
     * separate lists backed by one presenter.
     */
    private boolean today = false;
    private final FeedbackContract.Presenter feedbackPresenter;
    private int selected = -1;

    public FeedbackOrdersRecyclerViewAdapter(FeedbackContract.Presenter feedbackPresenter, boolean today) {
        this.feedbackPresenter = feedbackPresenter;
        this.today = today;
    }

    @Override
    public FeedbackOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackOrderViewHolder(feedbackPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_order, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedbackOrderViewHolder holder, int position) {
        feedbackPresenter.onBindOrderViewAtPosition(today, position, holder, position == selected);
    }

    @Override
    public int getItemCount() {
        return feedbackPresenter.getOrdersCount(today);
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Marks only the previously selected row and the new one for a redraw, and skips -1. Example:
     * going from 1 to 3 redraws rows 1 and 3. The rebind happens on a later layout pass, so by
     * then the field already holds the new index.
     */
    public void setSelected(int selected) {
        if (this.selected != -1)
            notifyItemChanged(this.selected);
        if (selected != -1)
            notifyItemChanged(selected);
        this.selected = selected;
    }
}
