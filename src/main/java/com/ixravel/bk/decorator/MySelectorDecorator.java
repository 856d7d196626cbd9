/*
 * Builds one state-list drawable in the constructor and hands it to every day the calendar asks
 * about. The calendar then uses it as each day's selection background.
 */
package com.ixravel.bk.decorator;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixravel.bk.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Gives every day the app's selection look: a filled circle in the primary colour while the day
 * is checked (selected), nothing otherwise.
 */
public class MySelectorDecorator implements DayViewDecorator {

    /**
     * Built once and shared by all days.
     */
    private final Drawable drawable;

    public MySelectorDecorator(FragmentActivity context) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        StateListDrawable selector = new StateListDrawable();
        // StateListDrawable uses the first state that matches, and the empty set matches anything,
        // so the checked circle must be added before it.
        selector.addState(new int[]{android.R.attr.state_checked}, circle);
        selector.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        drawable = selector;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Every day gets the selector. Whether the circle shows depends only on the day's checked
        // state.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
