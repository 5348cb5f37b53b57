/*
 * Data-binding adapter that turns a layout's onClickCommand into a click listener, optionally
 * dropping rapid repeat clicks.
 */
package com.brivitec.mvvmlib.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.brivitec.mvvmlib.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Clicks closer together than this are dropped when isThrottleFirst is set. */
    public static final long CLICK_INTERVAL = 1000;

    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            // Time of the last accepted click; 0 until one happens, so the first click always
            // passes.
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Only accepted clicks move last: clicks at 5000, 5600 and 6100 ms give 5000 and
                // 6100, since 5600 is 600 ms after 5000.
                if (isThrottleFirst && last != 0 && now - last < CLICK_INTERVAL) {
                    return;
                }
                last = now;
                // A missing command leaves the click a no-op.
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
