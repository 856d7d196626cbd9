// Stand-in for material-calendarview 2.x's OnDateSelectedListener
// (com.prolificinteractive.materialcalendarview; 2.x is not served by any registry): told when the
// user selects (or unselects) a day.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
