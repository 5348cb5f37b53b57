/*
 * Lets the user pick a date, and optionally an hour and minute, from five NumberPicker columns
 * that never leave the start-to-end range. The constructor parses both bounds; show parses the
 * preselected time, builds the columns and calls refresh. Any column change rebuilds the selection
 * from all column values in onChanged, then refresh clamps it and recomputes each column's allowed
 * range from the columns to its left. Confirming formats the selection for the handler.
 */
package com.brivitec.mvvmlib.mvvmhabit.widget.scrollPicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date (and optionally time) picker limited to [start, end], both "yyyy-MM-dd HH:mm". The choice
 * is handed over as "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" after showSpecificTime(false).
 */
public class CustomDatePicker {
    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Format of both bounds and of the preselected time; Locale.CHINA keeps digits and parsing
     * independent of the device locale.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final Context context;
    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;
    /**
     * The current choice; every column value is derived from it in refresh.
     */
    private Calendar selected;
    private boolean specificTime = true;
    /**
     * Recreated on each show; onChanged and refresh read these fields.
     */
    private NumberPicker year, month, day, hour, minute;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        // A bound that is null or does not parse falls back to the current time at construction.
        this.start = parse(startDate, null);
        this.end = parse(endDate, null);
        // The end bound is the initial choice until show is called.
        this.selected = (Calendar) end.clone();
    }

    public void showSpecificTime(boolean show) {
        specificTime = show;
    }

    /** Opens the picker with time preselected (clamped to the range). */
    public void show(String time) {
        // An unparsable or null time starts on the end bound.
        selected = parse(time, end);
        LinearLayout layout = new LinearLayout(context);
        year = add(layout);
        month = add(layout);
        day = add(layout);
        hour = add(layout);
        minute = add(layout);
        // Hidden columns are still read in onChanged, so the time of day stays whatever refresh
        // last set there.
        hour.setVisibility(specificTime ? View.VISIBLE : View.GONE);
        minute.setVisibility(specificTime ? View.VISIBLE : View.GONE);
        // Gives every column its range and value before the dialog appears.
        refresh();
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> handler.handle(
                        new SimpleDateFormat(specificTime ? FORMAT : "yyyy-MM-dd", Locale.CHINA).format(selected.getTime())))
                .show();
    }

    private NumberPicker add(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Every column change goes through onChanged, which reads all five columns.
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onChanged());
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void onChanged() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds so comparisons with the bounds use minutes only.
        c.clear();
        // Day is first set to 1 so getActualMaximum reports the chosen month rather than one
        // reached by rolling over.
        c.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
        // The day is capped at the month's length: 31 January switched to February 2023 becomes 28
        // February.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected = c;
        refresh();
    }

    /** Clamps the selection to the range and narrows each column to what the columns left of it allow. */
    private void refresh() {
        // Clamping first guarantees that every value set below lies inside its column's range.
        if (selected.before(start)) {
            selected = (Calendar) start.clone();
        } else if (selected.after(end)) {
            selected = (Calendar) end.clone();
        }
        int y = selected.get(Calendar.YEAR);
        int m = selected.get(Calendar.MONTH) + 1;
        int d = selected.get(Calendar.DAY_OF_MONTH);
        int h = selected.get(Calendar.HOUR_OF_DAY);
        // A column is bounded by start or end only while all columns to its left equal that bound;
        // otherwise it spans its full natural range.
        boolean atStart = y == start.get(Calendar.YEAR);
        boolean atEnd = y == end.get(Calendar.YEAR);
        set(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        set(month, atStart ? start.get(Calendar.MONTH) + 1 : 1, atEnd ? end.get(Calendar.MONTH) + 1 : 12, m);
        // With start 2020-03-15 08:30 and 20 March 2020 chosen, months run 3 to 12 and days 15 to
        // 31.
        atStart = atStart && m == start.get(Calendar.MONTH) + 1;
        atEnd = atEnd && m == end.get(Calendar.MONTH) + 1;
        set(day, atStart ? start.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), d);
        // Continuing that example, day 20 differs from 15, so hours run 0 to 23.
        atStart = atStart && d == start.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && d == end.get(Calendar.DAY_OF_MONTH);
        set(hour, atStart ? start.get(Calendar.HOUR_OF_DAY) : 0, atEnd ? end.get(Calendar.HOUR_OF_DAY) : 23, h);
        atStart = atStart && h == start.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && h == end.get(Calendar.HOUR_OF_DAY);
        set(minute, atStart ? start.get(Calendar.MINUTE) : 0, atEnd ? end.get(Calendar.MINUTE) : 59, selected.get(Calendar.MINUTE));
    }

    private static void set(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    /**
     * Returns a Calendar set to the current time when parsing fails and no fallback is given; the
     * fallback is cloned so callers never share it.
     */
    private static Calendar parse(String time, Calendar fallback) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException | NullPointerException e) {
            if (fallback != null) {
                return (Calendar) fallback.clone();
            }
        }
        return c;
    }
}
