// Stand-in for material-calendarview 2.x's DayViewFacade
// (com.prolificinteractive.materialcalendarview; 2.x is not served by any registry): what a
// DayViewDecorator may change on the days it decorates: the background, the drawable shown when
// the day is selected, text spans, and whether the days can be selected at all.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    Drawable backgroundDrawable;
    Drawable selectionDrawable;
    final List<Object> spans = new ArrayList<>();
    boolean daysDisabled;
    boolean isDecorated;

    DayViewFacade() {
    }

    public void setBackgroundDrawable(@NonNull Drawable drawable) {
        backgroundDrawable = drawable;
        isDecorated = true;
    }

    public void setSelectionDrawable(@NonNull Drawable drawable) {
        selectionDrawable = drawable;
        isDecorated = true;
    }

    public void addSpan(@NonNull Object span) {
        spans.add(span);
        isDecorated = true;
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
        isDecorated = true;
    }

    /** Applies the other facade's decorations on top of these. */
    void apply(DayViewFacade other) {
        if (other.backgroundDrawable != null) backgroundDrawable = other.backgroundDrawable;
        if (other.selectionDrawable != null) selectionDrawable = other.selectionDrawable;
        spans.addAll(other.spans);
        daysDisabled |= other.daysDisabled;
        isDecorated |= other.isDecorated;
    }
}
