// Stand-in for Android-PickerView 4.x OptionsPickerView: an AlertDialog with up to three linked NumberPickers.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private AlertDialog dialog;
    private NumberPicker p1, p2, p3;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }



    public void show() {
        if (items1 == null) return;
        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        p1 = addPicker(row);
        p2 = items2 != null ? addPicker(row) : null;
        p3 = items3 != null ? addPicker(row) : null;
        fill(p1, items1);
        p1.setOnValueChangedListener((picker, o, n) -> refresh());
        if (p2 != null) p2.setOnValueChangedListener((picker, o, n) -> refresh());
        refresh();
        // Only the title and select listener are read from the options here; the library also
        // applies settings such as dividerColor, textColorCenter and textSizeContent to its
        // wheels.
        dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.textContentTitle)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    if (options.optionsSelectListener != null) {
                        options.optionsSelectListener.onOptionsSelect(p1.getValue(),
                                p2 == null ? 0 : p2.getValue(), p3 == null ? 0 : p3.getValue(), row);
                    }
                })
                .create();
        dialog.show();
    }

    private void refresh() {
        List<T> second = sub(items2, p1.getValue());
        if (p2 != null) fill(p2, second);
        if (p3 != null) fill(p3, items3 == null ? null : sub(sub(items3, p1.getValue()), p2 == null ? 0 : p2.getValue()));
    }

    private static <E> List<E> sub(List<List<E>> lists, int i) {
        return lists == null || i >= lists.size() ? null : lists.get(i);
    }

    private NumberPicker addPicker(LinearLayout row) {
        NumberPicker p = new NumberPicker(options.context);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private static void fill(NumberPicker p, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(1, n)];
        names[0] = "";
        for (int i = 0; i < n; i++) names[i] = String.valueOf(items.get(i));
        int keep = Math.min(p.getValue(), names.length - 1);
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(keep);
        p.setVisibility(n == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
