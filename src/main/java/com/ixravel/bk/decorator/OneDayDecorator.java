package com.ixravel.bk.decorator;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import org.threeten.bp.LocalDate;

/**
 * Marks a single day (the picked one) with the given background and bold text. It starts on
 * today; setDate moves it, after which the calendar's decorators must be invalidated.
 */
public class OneDayDecorator implements DayViewDecorator {

    private final Drawable drawable;
    private LocalDate date;

    public OneDayDecorator(Drawable drawable) {
        this.drawable = drawable;
        this.date = LocalDate.now();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return date != null && date.equals(day.getDate());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }
}
