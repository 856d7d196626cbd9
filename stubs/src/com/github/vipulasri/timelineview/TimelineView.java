// Stand-in for TimelineView (com.github.vipulasri.timelineview, not served by any registry): one
// step of a vertical timeline, a marker drawable with a line above it (start line) and below it
// (end line). The row's line type decides which lines show: the first row has no start line, the
// last no end line, a single row neither.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class TimelineView extends View {

    /** Line types, as returned by {@link #getTimeLineViewType(int, int)}. */
    public static class LineType {
        public static final int NORMAL = 0;
        public static final int START = 1;
        public static final int END = 2;
        public static final int ONLYONE = 3;
    }

    private final Paint startPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint endPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private boolean showStartLine = true;
    private boolean showEndLine = true;
    private int lineWidth;
    private int markerSize;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = Math.max(1, Math.round(2 * density));
        markerSize = Math.round(20 * density);
        startPaint.setColor(Color.GRAY);
        endPaint.setColor(Color.GRAY);
    }

    /** The line type of a row at position in a list of totalSize rows. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) return LineType.ONLYONE;
        if (position == 0) return LineType.START;
        if (position == totalSize - 1) return LineType.END;
        return LineType.NORMAL;
    }

    /** Shows or hides the start and end lines for the given line type. */
    public void initLine(int viewType) {
        showStartLine = viewType != LineType.START && viewType != LineType.ONLYONE;
        showEndLine = viewType != LineType.END && viewType != LineType.ONLYONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public Drawable getMarker() {
        return marker;
    }

    public void setStartLineColor(int color, int viewType) {
        startPaint.setColor(color);
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        endPaint.setColor(color);
        initLine(viewType);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        int size = Math.min(markerSize, Math.min(w, h));
        int left = (w - size) / 2, top = (h - size) / 2;
        float cx = w / 2f;
        if (showStartLine) canvas.drawRect(cx - lineWidth / 2f, 0, cx + lineWidth / 2f, top, startPaint);
        if (showEndLine) canvas.drawRect(cx - lineWidth / 2f, top + size, cx + lineWidth / 2f, h, endPaint);
        if (marker != null) {
            marker.setBounds(left, top, left + size, top + size);
            marker.draw(canvas);
        }
    }
}
