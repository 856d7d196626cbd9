// Stand-in for material-calendarview 2.x's MaterialCalendarView
// (com.prolificinteractive.materialcalendarview; the 2.x line, built on org.threeten.bp, is not
// served by any registry). A month view: a title (from the TitleFormatter) between two arrows that
// page through the months, a row of week day labels (from the WeekDayFormatter) and a six-week
// grid of days. A day selects with a click when it is inside the minimum/maximum range and no
// decorator disabled it; the click tells the OnDateSelectedListener. setSelectedDate selects
// without telling it. Decorators decide each day's background, selection drawable, spans and
// whether it is disabled; invalidateDecorators applies them again.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Builds the header, the week-day row and 42 day cells once in the constructor, then redraws them
 * through render after each change of shown month, selection, range, formatter, display flags,
 * date text appearance or decorators; dayDates maps each cell back to the date it shows, for
 * clicks.
 */
public class MaterialCalendarView extends FrameLayout {
    public static final int SHOW_NONE = 0;
    public static final int SHOW_OTHER_MONTHS = 1;
    public static final int SHOW_OUT_OF_RANGE = 2;
    public static final int SHOW_DECORATED_DISABLED = 4;
    public static final int SHOW_DEFAULTS = SHOW_DECORATED_DISABLED;
    public static final int SHOW_ALL = SHOW_OTHER_MONTHS | SHOW_OUT_OF_RANGE | SHOW_DECORATED_DISABLED;

    private static final int WEEKS = 6;

    private final TextView title;
    private final ImageView buttonPast;
    private final ImageView buttonFuture;
    private final TextView[] weekDayViews = new TextView[7];
    private final TextView[] dayViews = new TextView[WEEKS * 7];
    private final LocalDate[] dayDates = new LocalDate[WEEKS * 7];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();

    private LocalDate shownMonth = LocalDate.now().withDayOfMonth(1);
    private CalendarDay selectedDate;
    private CalendarDay minDate;
    private CalendarDay maxDate;
    private int showOtherDates = SHOW_DEFAULTS;
    private TitleFormatter titleFormatter;
    private WeekDayFormatter weekDayFormatter;
    private OnDateSelectedListener listener;
    private int dateTextAppearance;
    private final State state = new State();

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * No XML attributes are read, because attrs only reach FrameLayout, so mcv_ attributes set in
     * a layout have no effect here, unlike the library.
     */
    public MaterialCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = new ImageView(context);
        buttonFuture = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(buttonPast, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(buttonFuture, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The arrows are the only way to change month, and the change happens at once; the
        // library's month pager also pages by swipe.
        buttonPast.setOnClickListener(v -> goToPrevious());
        buttonFuture.setOnClickListener(v -> goToNext());
        buttonPast.setContentDescription("Go to previous");
        buttonFuture.setContentDescription("Go to next");
        root.addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            weekDayViews[i] = new TextView(context);
            weekDayViews[i].setGravity(Gravity.CENTER);
            weekDays.addView(weekDayViews[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(weekDays);

        for (int w = 0; w < WEEKS; w++) {
            LinearLayout week = new LinearLayout(context);
            for (int d = 0; d < 7; d++) {
                int index = w * 7 + d;
                TextView day = new TextView(context);
                day.setGravity(Gravity.CENTER);
                day.setOnClickListener(v -> onDayClicked(index));
                dayViews[index] = day;
                week.addView(day, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(week);
        }
        render();
    }

    // ---- selection

    public void setSelectedDate(@Nullable LocalDate date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void setSelectedDate(@Nullable CalendarDay day) {
        selectedDate = day;
        if (day != null) shownMonth = day.getDate().withDayOfMonth(1);
        render();
    }

    @Nullable
    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void onDayClicked(int index) {
        LocalDate date = dayDates[index];
        if (date == null || !isSelectable(date)) return;
        CalendarDay day = CalendarDay.from(date);
        selectedDate = day;
        if (date.getMonthValue() != shownMonth.getMonthValue() || date.getYear() != shownMonth.getYear()) {
            shownMonth = date.withDayOfMonth(1);
        }
        render();
        if (listener != null) listener.onDateSelected(this, day, true);
    }

    private boolean inRange(LocalDate date) {
        return CalendarDay.from(date).isInRange(minDate, maxDate);
    }

    private boolean isSelectable(LocalDate date) {
        return inRange(date) && !decorationsFor(CalendarDay.from(date)).daysDisabled;
    }

    // ---- range

    public State state() {
        return state;
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder(minDate, maxDate);
        }

        public CalendarDay getMinimumDate() {
            return minDate;
        }

        public CalendarDay getMaximumDate() {
            return maxDate;
        }
    }

    public class StateBuilder {
        private CalendarDay min;
        private CalendarDay max;

        StateBuilder(CalendarDay min, CalendarDay max) {
            this.min = min;
            this.max = max;
        }

        public StateBuilder setMinimumDate(@Nullable LocalDate date) {
            min = CalendarDay.from(date);
            return this;
        }

        public StateBuilder setMaximumDate(@Nullable LocalDate date) {
            max = CalendarDay.from(date);
            return this;
        }

        /** Applies the range; a selected day outside it is unselected. */
        public void commit() {
            minDate = min;
            maxDate = max;
            if (selectedDate != null && !selectedDate.isInRange(minDate, maxDate)) selectedDate = null;
            render();
        }
    }

    // ---- paging

    private void goToPrevious() {
        LocalDate previous = shownMonth.minusMonths(1);
        if (minDate != null && previous.plusMonths(1).minusDays(1).isBefore(minDate.getDate())) return;
        shownMonth = previous;
        render();
    }

    private void goToNext() {
        LocalDate next = shownMonth.plusMonths(1);
        if (maxDate != null && next.isAfter(maxDate.getDate())) return;
        shownMonth = next;
        render();
    }

    // ---- looks

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
        render();
    }

    public void setWeekDayFormatter(WeekDayFormatter weekDayFormatter) {
        this.weekDayFormatter = weekDayFormatter;
        render();
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        render();
    }

    public void setLeftArrow(int icon) {
        buttonPast.setImageResource(icon);
    }

    public void setRightArrow(int icon) {
        buttonFuture.setImageResource(icon);
    }

    public void setDateTextAppearance(int resourceId) {
        dateTextAppearance = resourceId;
        for (TextView day : dayViews) day.setTextAppearance(resourceId);
        render();
    }

    public void setHeaderTextAppearance(int resourceId) {
        title.setTextAppearance(resourceId);
    }

    public void setWeekDayTextAppearance(int resourceId) {
        for (TextView weekDay : weekDayViews) weekDay.setTextAppearance(resourceId);
    }

    // ---- decorators

    public void addDecorators(DayViewDecorator... decorators) {
        this.decorators.addAll(Arrays.asList(decorators));
        render();
    }

    public void invalidateDecorators() {
        render();
    }

    private DayViewFacade decorationsFor(CalendarDay day) {
        DayViewFacade result = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                DayViewFacade facade = new DayViewFacade();
                decorator.decorate(facade);
                result.apply(facade);
            }
        }
        return result;
    }

    /** Redraws the title, the week day labels and every day of the shown month's six weeks. */
    private void render() {
        if (title == null) return;
        CalendarDay monthDay = CalendarDay.from(shownMonth);
        title.setText(titleFormatter != null ? titleFormatter.format(monthDay)
                : shownMonth.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + shownMonth.getYear());
        for (int i = 0; i < 7; i++) {
            DayOfWeek dow = firstDayOfWeek.plus(i);
            weekDayViews[i].setText(weekDayFormatter != null ? weekDayFormatter.format(dow)
                    : dow.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
        }
        int offset = (shownMonth.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        LocalDate first = shownMonth.minusDays(offset);
        for (int i = 0; i < dayViews.length; i++) {
            LocalDate date = first.plusDays(i);
            TextView view = dayViews[i];
            dayDates[i] = date;
            boolean inMonth = date.getMonthValue() == shownMonth.getMonthValue();
            boolean inRange = inRange(date);
            CalendarDay day = CalendarDay.from(date);
            DayViewFacade facade = decorationsFor(day);
            boolean enabled = inRange && !facade.daysDisabled;
            boolean visible = (inMonth || (showOtherDates & SHOW_OTHER_MONTHS) != 0)
                    && (inRange || (showOtherDates & SHOW_OUT_OF_RANGE) != 0)
                    && (!(facade.daysDisabled && inRange) || (showOtherDates & SHOW_DECORATED_DISABLED) != 0);
            SpannableString text = new SpannableString(String.valueOf(date.getDayOfMonth()));
            for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(text);
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            view.setEnabled(enabled);
            view.setAlpha(enabled && inMonth ? 1f : 0.4f);
            boolean selected = day.equals(selectedDate);
            view.setSelected(selected);
            Drawable selection = selected ? (facade.selectionDrawable != null ? facade.selectionDrawable : defaultSelection()) : null;
            if (facade.backgroundDrawable != null && selection != null) {
                view.setBackground(new LayerDrawable(new Drawable[]{facade.backgroundDrawable, selection}));
            } else {
                view.setBackground(selection != null ? selection : facade.backgroundDrawable);
            }
        }
    }

    private Drawable defaultSelection() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        int attr = getResources().getIdentifier("colorAccent", "attr", getContext().getPackageName());
        int color = Color.GRAY;
        if (attr != 0) {
            android.util.TypedValue value = new android.util.TypedValue();
            if (getContext().getTheme().resolveAttribute(attr, value, true)) {
                color = value.resourceId != 0 ? ContextCompat.getColor(getContext(), value.resourceId) : value.data;
            }
        }
        circle.setColor(color);
        return circle;
    }
}
