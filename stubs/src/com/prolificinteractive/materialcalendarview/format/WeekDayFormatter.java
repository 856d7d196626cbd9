// Stand-in for material-calendarview 2.x's WeekDayFormatter
// (com.prolificinteractive.materialcalendarview.format; 2.x is not served by any registry): the
// label of a day of the week in the calendar's header row.
package com.prolificinteractive.materialcalendarview.format;

import org.threeten.bp.DayOfWeek;

public interface WeekDayFormatter {
    CharSequence format(DayOfWeek dayOfWeek);
}
