// Stand-in for material-calendarview 2.x's DayViewDecorator
// (com.prolificinteractive.materialcalendarview; 2.x is not served by any registry): decorates the
// days it chooses through a DayViewFacade.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
