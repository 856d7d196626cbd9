// Stand-in for material-calendarview 2.x's TitleFormatter
// (com.prolificinteractive.materialcalendarview.format; 2.x is not served by any registry): the
// title shown above a month, given a day of that month.
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface TitleFormatter {
    CharSequence format(CalendarDay day);
}
