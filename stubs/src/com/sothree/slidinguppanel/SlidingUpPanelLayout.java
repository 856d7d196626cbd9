// Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout (com.sothree.slidinguppanel; the served
// 3.4.0 is built on support-library classes that are not served). The first child is the main
// content, the second the panel, laid out along the bottom edge: fully shown when EXPANDED, at the
// anchor point when ANCHORED, showing only the panel height (attribute umanoPanelHeight, 68dp by
// default) when COLLAPSED, and off screen when HIDDEN; umanoAnchorPoint and umanoInitialState
// (stubs/res) set the anchor and the first state. setPanelState moves the panel at once and
// tells every PanelSlideListener; a tap on the main content while the panel is open goes to the fade
// click listener.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> panelSlideListeners = new CopyOnWriteArrayList<>();
    private PanelState panelState = PanelState.COLLAPSED;
    private ScrollableViewHelper scrollableViewHelper = new ScrollableViewHelper();
    private OnClickListener fadeOnClickListener;
    private int panelHeight;
    private float anchorPoint = 1f;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        panelHeight = Math.round(68 * context.getResources().getDisplayMetrics().density);
        if (attrs != null) {
            int heightAttr = context.getResources().getIdentifier("umanoPanelHeight", "attr", context.getPackageName());
            int anchorAttr = context.getResources().getIdentifier("umanoAnchorPoint", "attr", context.getPackageName());
            int stateAttr = context.getResources().getIdentifier("umanoInitialState", "attr", context.getPackageName());
            if (heightAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{heightAttr});
                panelHeight = a.getDimensionPixelSize(0, panelHeight);
                a.recycle();
            }
            if (anchorAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{anchorAttr});
                anchorPoint = a.getFloat(0, anchorPoint);
                a.recycle();
            }
            if (stateAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{stateAttr});
                // The attribute's enum values are the PanelState ordinals (expanded 0 … hidden 3).
                panelState = PanelState.values()[a.getInt(0, PanelState.COLLAPSED.ordinal())];
                a.recycle();
            }
        }
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) {
            throw new IllegalArgumentException("Panel state cannot be null or DRAGGING.");
        }
        if (state == panelState) return;
        PanelState previous = panelState;
        panelState = state;
        applyPanelPosition();
        View panel = getPanel();
        for (PanelSlideListener listener : panelSlideListeners) {
            listener.onPanelSlide(panel, slideOffset());
            listener.onPanelStateChanged(panel, previous, state);
        }
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.remove(listener);
    }

    public void setScrollableViewHelper(ScrollableViewHelper helper) {
        scrollableViewHelper = helper;
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    /** 0 when collapsed, 1 when expanded, the anchor point when anchored, below 0 when hidden. */
    private float slideOffset() {
        switch (panelState) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return anchorPoint;
            case HIDDEN:
                return -1f;
            default:
                return 0f;
        }
    }

    @Nullable
    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View panel = getPanel();
        if (panel == null) return;
        int height = bottom - top;
        int panelTop = height - panel.getMeasuredHeight();
        panel.layout(panel.getLeft(), panelTop, panel.getLeft() + panel.getMeasuredWidth(), height);
        applyPanelPosition();
    }

    /** Moves the panel down from its fully shown place to match the state. */
    private void applyPanelPosition() {
        View panel = getPanel();
        if (panel == null) return;
        int range = Math.max(0, panel.getHeight() - panelHeight);
        float shift;
        switch (panelState) {
            case EXPANDED:
                shift = 0;
                break;
            case ANCHORED:
                shift = range * (1f - anchorPoint);
                break;
            case HIDDEN:
                shift = panel.getHeight();
                break;
            default:
                shift = range;
        }
        panel.setTranslationY(shift);
        panel.setVisibility(panelState == PanelState.HIDDEN ? INVISIBLE : VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        boolean open = panelState == PanelState.EXPANDED || panelState == PanelState.ANCHORED;
        if (open && panel != null && fadeOnClickListener != null
                && ev.getY() < panel.getTop() + panel.getTranslationY()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        boolean open = panelState == PanelState.EXPANDED || panelState == PanelState.ANCHORED;
        if (open && panel != null && fadeOnClickListener != null
                && ev.getY() < panel.getTop() + panel.getTranslationY()) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) fadeOnClickListener.onClick(this);
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
