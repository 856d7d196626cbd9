package com.ixravel.bk.decorator;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * Greys out and disables the days an order cannot be scheduled on: every day before today, and
 * every day after the one reached hoursAhead hours from now. The range is fixed when the decorator
 * is built.
 */
public class BeforeDateDecorator implements DayViewDecorator {

    private final Drawable drawable;
    private final LocalDate firstDay;
    private final LocalDate lastDay;

    public BeforeDateDecorator(Drawable drawable, int hoursAhead) {
        this.drawable = drawable;
        LocalDateTime now = LocalDateTime.now();
        this.firstDay = now.toLocalDate();
        this.lastDay = now.plusHours(hoursAhead).toLocalDate();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        LocalDate date = day.getDate();
        return date.isBefore(firstDay) || date.isAfter(lastDay);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
        view.setDaysDisabled(true);
    }
}
