// Stand-in for SegmentedButtonGroup (com.addisonelliott.segmentedbutton, not served by any
// registry): a row of SegmentedButton children of which one is selected. A click on a segment, or
// setPosition, selects it and tells the OnPositionChangedListener when the position changes.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private final List<SegmentedButton> buttons = new ArrayList<>();
    private OnPositionChangedListener onPositionChangedListener;
    private int position = 0;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SegmentedButton) {
            SegmentedButton button = (SegmentedButton) child;
            buttons.add(button);
            button.setOnClickListener(v -> setPosition(buttons.indexOf(button), true));
            updateSelection();
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (buttons.remove(child)) updateSelection();
    }

    /** Selects the segment at position; the listener hears of it when the position changed. */
    public void setPosition(int position, boolean animated) {
        if (position < 0 || position >= buttons.size() || position == this.position) return;
        this.position = position;
        updateSelection();
        if (onPositionChangedListener != null) onPositionChangedListener.onPositionChanged(position);
    }

    public int getPosition() {
        return position;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.onPositionChangedListener = listener;
    }

    private void updateSelection() {
        for (int i = 0; i < buttons.size(); i++) buttons.get(i).setSelected(i == position);
    }
}
