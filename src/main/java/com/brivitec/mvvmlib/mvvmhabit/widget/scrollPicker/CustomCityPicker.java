/*
 * Loads a three-level place list from assets into parallel lists and shows it as three linked
 * NumberPicker wheels in a dialog. initJson must run before show; show does nothing while no
 * province has been loaded. Changing the province refills the city and district wheels, and
 * changing the city refills the district wheel; confirming joins the chosen names with spaces and
 * passes them to the handler.
 */
package com.brivitec.mvvmlib.mvvmhabit.widget.scrollPicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker over assets "province.json"
 * ([{name, cityList:[{name, area:[...]}]}]). The choice is handed over as "province city district".
 */
public class CustomCityPicker {
    public interface ResultHandler {
        void handle(String result);
    }

    private final Context context;
    private final ResultHandler handler;
    /**
     * Index i of provinces, cities and areas describes the same province once parsing finishes.
     */
    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    /**
     * areas.get(p).get(c) lists the districts of city c in province p.
     */
    private final List<List<List<String>>> areas = new ArrayList<>();

    public CustomCityPicker(Context context, ResultHandler resultHandler) {
        this.context = context;
        this.handler = resultHandler;
    }

    /** Loads the city data; an unreadable file leaves the picker empty. */
    public void initJson() {
        // Cleared first so a repeated call replaces the data instead of appending to it.
        provinces.clear();
        cities.clear();
        areas.clear();
        // Read as UTF-8; the reader is closed by try-with-resources even on failure.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("province.json"), "UTF-8"))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            JSONArray array = new JSONArray(sb.toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                // A missing name becomes the empty string instead of failing.
                provinces.add(province.optString("name"));
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityAreas = new ArrayList<>();
                // A province without cityList gets empty city and district lists and stays
                // selectable.
                JSONArray cityList = province.optJSONArray("cityList");
                for (int j = 0; cityList != null && j < cityList.length(); j++) {
                    JSONObject city = cityList.getJSONObject(j);
                    cityNames.add(city.optString("name"));
                    List<String> areaNames = new ArrayList<>();
                    JSONArray area = city.optJSONArray("area");
                    for (int k = 0; area != null && k < area.length(); k++) {
                        areaNames.add(area.optString(k));
                    }
                    cityAreas.add(areaNames);
                }
                cities.add(cityNames);
                areas.add(cityAreas);
            }
        } catch (Exception e) {
            // Provinces parsed before a failure are kept; parsing stops at the first error.
            e.printStackTrace();
        }
    }

    public void show() {
        if (provinces.isEmpty()) {
            return;
        }
        final NumberPicker provincePicker = new NumberPicker(context);
        final NumberPicker cityPicker = new NumberPicker(context);
        final NumberPicker areaPicker = new NumberPicker(context);
        fill(provincePicker, provinces);
        // The wheels start on the first province and its first city.
        fill(cityPicker, cities.get(0));
        fill(areaPicker, areaList(0, 0));
        provincePicker.setOnValueChangedListener((p, oldVal, newVal) -> {
            // fill resets the city wheel to index 0, which is why the districts shown are those of
            // city 0.
            fill(cityPicker, cities.get(newVal));
            fill(areaPicker, areaList(newVal, 0));
        });
        cityPicker.setOnValueChangedListener((p, oldVal, newVal) ->
                fill(areaPicker, areaList(provincePicker.getValue(), newVal)));
        LinearLayout layout = new LinearLayout(context);
        // Weight 1 with width 0 splits the row into three equal columns; each picker gets its own
        // copy of the params.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(provincePicker, lp);
        layout.addView(cityPicker, new LinearLayout.LayoutParams(lp));
        layout.addView(areaPicker, new LinearLayout.LayoutParams(lp));
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    int p = provincePicker.getValue();
                    int c = cityPicker.getValue();
                    StringBuilder result = new StringBuilder(provinces.get(p));
                    // An empty city list shows one blank entry, so index 0 there is not a real
                    // city; for a province with no cities, c = 0 is not below size 0 and only the
                    // province name is passed.
                    if (c < cities.get(p).size()) {
                        result.append(' ').append(cities.get(p).get(c));
                        List<String> area = areaList(p, c);
                        // Likewise for districts: province A with city C that has no area gives "A
                        // C".
                        if (areaPicker.getValue() < area.size()) {
                            result.append(' ').append(area.get(areaPicker.getValue()));
                        }
                    }
                    handler.handle(result.toString());
                })
                .show();
    }

    private List<String> areaList(int province, int city) {
        List<List<String>> list = areas.get(province);
        // An index past the list, as for a province with no cities, yields a fresh empty list
        // instead of an exception.
        return city < list.size() ? list.get(city) : new ArrayList<>();
    }

    static void fill(NumberPicker picker, List<String> values) {
        // An empty list becomes one blank entry, keeping the max value at 0 rather than -1.
        String[] shown = values.isEmpty() ? new String[]{""} : values.toArray(new String[0]);
        // The old labels are cleared first so a shorter previous array is never paired with the
        // new, larger range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        // Each refill returns the wheel to its first entry.
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }
}
