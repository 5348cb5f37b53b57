// Stand-in for Android-PickerView 4.x PickerOptions (the settings a picker is built from).
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String textContentTitle = "";
    public int dividerColor;
    public int textColorCenter;
    public int textSizeContent = 18;

    /**
     * This stub ignores buildType, which the library reads to choose its layout.
     */
    public PickerOptions(int buildType) {
    }
}
