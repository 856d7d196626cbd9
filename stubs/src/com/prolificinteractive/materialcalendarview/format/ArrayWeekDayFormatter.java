// Stand-in for material-calendarview 2.x's ArrayWeekDayFormatter
// (com.prolificinteractive.materialcalendarview.format; 2.x is not served by any registry): week
// day labels from an array of seven, Monday first (index DayOfWeek.getValue() - 1).
package com.prolificinteractive.materialcalendarview.format;

import org.threeten.bp.DayOfWeek;

public class ArrayWeekDayFormatter implements WeekDayFormatter {
    private final CharSequence[] weekDayLabels;

    public ArrayWeekDayFormatter(CharSequence[] weekDayLabels) {
        if (weekDayLabels == null) throw new IllegalArgumentException("Cannot be null");
        if (weekDayLabels.length != 7) throw new IllegalArgumentException("Array must contain exactly 7 elements");
        this.weekDayLabels = weekDayLabels;
    }

    @Override
    public CharSequence format(DayOfWeek dayOfWeek) {
        return weekDayLabels[dayOfWeek.getValue() - 1];
    }
}
