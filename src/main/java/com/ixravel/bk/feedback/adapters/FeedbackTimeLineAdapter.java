/*
 * Adapter that shows the status timeline of one order. The order is fixed by the today flag and
 * orderPosition given at construction, and both go with every count and bind call to the
 * presenter. Each row's view type is the TimelineView line type for its place in the list. That
 * type is passed to the view holder when it is created.
 */
package com.ixravel.bk.feedback.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.ixravel.bk.R;
import com.ixravel.bk.feedback.FeedbackContract;
import com.ixravel.bk.feedback.viewholders.FeedbackTimeLineViewHolder;

public class FeedbackTimeLineAdapter extends RecyclerView.Adapter<FeedbackTimeLineViewHolder> {
    private Context context;
    /**
     * Index of the order within the list chosen by today; the timeline rows are that order's
     * status steps.
     */
    private int orderPosition;
    private FeedbackContract.Presenter feedbackPresenter;
    private boolean today;

    public FeedbackTimeLineAdapter(Context context, int orderPosition, FeedbackContract.Presenter feedbackPresenter, boolean today) {
        this.context = context;
        this.orderPosition = orderPosition;
        this.feedbackPresenter = feedbackPresenter;
        this.today = today;
    }

    @Override
    public FeedbackTimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType goes to the holder, so its line shape is set when it
        // is created.
        return new FeedbackTimeLineViewHolder(context, feedbackPresenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(FeedbackTimeLineViewHolder holder, int position) {
        feedbackPresenter.onBindTimeLineViewAtPosition(today, orderPosition, position, holder);
    }

    @Override
    public int getItemCount() {
        return feedbackPresenter.getTimeLineCount(today, orderPosition);
    }

    /**
     * TimelineView derives the type from position and total count: the first row is the start and
     * the last row is the end, and a one-row list gets its own single type. Example: with 3 steps,
     * row 0 is the start, row 1 a middle row and row 2 the end. The count is fetched from the
     * presenter again on each call.
     */
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }
}
