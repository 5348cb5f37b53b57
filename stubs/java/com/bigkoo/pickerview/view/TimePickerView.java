// Stand-in for Android-PickerView 4.x TimePickerView: an AlertDialog with a NumberPicker per enabled date/time field.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final PickerOptions options;
    private AlertDialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }



    public void show() {
        Calendar now = Calendar.getInstance();
        LinearLayout row = new LinearLayout(options.context);
        NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            NumberPicker p = new NumberPicker(options.context);
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            int value = now.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            // Years span 100 either side of the current one, unlike the library's default range of
            // 1900 to 2100.
            p.setMinValue(i == 0 ? value - 100 : i == 1 || i == 2 ? 1 : 0);
            p.setMaxValue(i == 0 ? value + 100 : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59);
            p.setValue(value);
            row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = p;
        }
        // No title is set here, though the library shows options.textContentTitle above its
        // wheels.
        dialog = new AlertDialog.Builder(options.context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    int[] v = new int[FIELDS.length];
                    for (int i = 0; i < FIELDS.length; i++) {
                        v[i] = pickers[i] == null ? now.get(FIELDS[i]) : pickers[i].getValue() - (i == 1 ? 1 : 0);
                    }
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(v[0], v[1], 1, v[3], v[4], v[5]);
                    c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (options.timeSelectListener != null) {
                        options.timeSelectListener.onTimeSelect(c.getTime(), row);
                    }
                })
                .create();
        dialog.show();
    }
}
