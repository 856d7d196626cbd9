// Stand-in for SingleDateAndTimePicker (com.github.florent37.singledateandtimepicker, not served by
// any registry). Wheels (NumberPickers) for the year, month and day, each shown only when asked for,
// and for the hour, the minute and, in 12-hour mode, AM/PM. It keeps one date: setDefaultDate
// sets it and turns the wheels to it; turning a wheel changes it and tells every
// OnDateChangedListener, with the date as displayed in the picker's locale.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Six platform NumberPickers sit side by side and share one Calendar, unlike the library, whose
 * wheels are views that draw their own rows. When a wheel turns, onWheelChanged reads every wheel
 * into the calendar, clamping the day to the month's length, and then updateWheels writes it back;
 * setIsAmPm and setCustomLocale reset the wheel ranges through applyLocale.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final NumberPicker yearsPicker;
    private final NumberPicker monthsPicker;
    private final NumberPicker daysPicker;
    private final NumberPicker hoursPicker;
    private final NumberPicker minutesPicker;
    private final NumberPicker amPmPicker;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final Calendar calendar = Calendar.getInstance();
    private Locale locale = Locale.getDefault();
    private boolean isAmPm;
    private boolean updating;
    private int selectorColor;
    private int selectedTextColor;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearsPicker = addWheel(context);
        monthsPicker = addWheel(context);
        daysPicker = addWheel(context);
        hoursPicker = addWheel(context);
        minutesPicker = addWheel(context);
        amPmPicker = addWheel(context);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        setDisplayYears(false);
        setDisplayMonths(false);
        setDisplayDays(true);
        setIsAmPm(false);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    // ---- the date

    public Date getDate() {
        return calendar.getTime();
    }

    public void setDefaultDate(Date date) {
        if (date == null) return;
        calendar.setTime(date);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        updateWheels();
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeOnDateChangedListener(OnDateChangedListener listener) {
        listeners.remove(listener);
    }

    /** Reads the wheels back into the date and tells the listeners. */
    private void onWheelChanged() {
        if (updating) return;
        calendar.set(Calendar.YEAR, yearsPicker.getValue());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, monthsPicker.getValue());
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(daysPicker.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        int hour = hoursPicker.getValue();
        if (isAmPm) hour = hour % 12 + (amPmPicker.getValue() == 1 ? 12 : 0);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutesPicker.getValue());
        updateWheels();
        Date date = getDate();
        String displayed = new SimpleDateFormat(isAmPm ? "EEE d MMM h:mm a" : "EEE d MMM H:mm", locale).format(date);
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) listener.onDateChanged(displayed, date);
    }

    /** Turns every wheel to the kept date. */
    private void updateWheels() {
        updating = true;
        int year = calendar.get(Calendar.YEAR);
        yearsPicker.setMinValue(Math.min(yearsPicker.getMinValue() == 0 ? year - 10 : yearsPicker.getMinValue(), year));
        yearsPicker.setMaxValue(Math.max(year + 10, yearsPicker.getMaxValue()));
        yearsPicker.setValue(year);
        monthsPicker.setValue(calendar.get(Calendar.MONTH));
        daysPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        daysPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (isAmPm) {
            hoursPicker.setValue(hour % 12 == 0 ? 12 : hour % 12);
            amPmPicker.setValue(hour >= 12 ? 1 : 0);
        } else {
            hoursPicker.setValue(hour);
        }
        minutesPicker.setValue(calendar.get(Calendar.MINUTE));
        updating = false;
    }

    // ---- which wheels, and their labels

    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
        hoursPicker.setDisplayedValues(null);
        if (isAmPm) {
            hoursPicker.setMinValue(1);
            hoursPicker.setMaxValue(12);
        } else {
            hoursPicker.setMinValue(0);
            hoursPicker.setMaxValue(23);
        }
        amPmPicker.setVisibility(isAmPm ? View.VISIBLE : View.GONE);
        applyLocale();
    }

    public void setDisplayYears(boolean displayYears) {
        yearsPicker.setVisibility(displayYears ? View.VISIBLE : View.GONE);
    }

    public void setDisplayMonths(boolean displayMonths) {
        monthsPicker.setVisibility(displayMonths ? View.VISIBLE : View.GONE);
    }

    public void setDisplayDays(boolean displayDays) {
        daysPicker.setVisibility(displayDays ? View.VISIBLE : View.GONE);
    }

    public void setCustomLocale(Locale locale) {
        this.locale = locale;
        applyLocale();
    }

    /** Month names and AM/PM labels in the picker's locale; minutes with two digits. */
    private void applyLocale() {
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
        String[] months = new String[12];
        System.arraycopy(symbols.getMonths(), 0, months, 0, 12);
        monthsPicker.setDisplayedValues(null);
        monthsPicker.setMinValue(0);
        monthsPicker.setMaxValue(11);
        monthsPicker.setDisplayedValues(months);
        daysPicker.setMinValue(1);
        daysPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);
        minutesPicker.setFormatter(value -> String.format(locale, "%02d", value));
        amPmPicker.setDisplayedValues(null);
        amPmPicker.setMinValue(0);
        amPmPicker.setMaxValue(1);
        amPmPicker.setDisplayedValues(symbols.getAmPmStrings());
        updateWheels();
    }

    // ---- looks

    private NumberPicker[] wheels() {
        return new NumberPicker[]{yearsPicker, monthsPicker, daysPicker, hoursPicker, minutesPicker, amPmPicker};
    }

    /** The colour of the band behind the selected row; NumberPicker draws no such band, so it is only kept. */
    public void setSelectorColor(int selectorColor) {
        this.selectorColor = selectorColor;
    }

    public void setTextSize(int textSize) {
        // Below Android 10 the size is ignored here, because NumberPicker.setTextSize exists only
        // from API 29; the library's own wheels take the size on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (NumberPicker wheel : wheels()) wheel.setTextSize(textSize);
        }
    }

    public void setTextColor(int textColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (NumberPicker wheel : wheels()) wheel.setTextColor(textColor);
        }
    }

    /** The selected row's text colour; NumberPicker draws every row in one colour, so it is only kept. */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setTypeface(Typeface typeface) {
        for (NumberPicker wheel : wheels()) {
            for (int i = 0; i < wheel.getChildCount(); i++) {
                // This reaches only the NumberPicker's child text field. NumberPicker draws its
                // other rows with a paint that took its typeface at construction, so those rows
                // keep the default, whereas the library sets the typeface on every row.
                if (wheel.getChildAt(i) instanceof android.widget.TextView) {
                    ((android.widget.TextView) wheel.getChildAt(i)).setTypeface(typeface);
                }
            }
        }
    }
}
