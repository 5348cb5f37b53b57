/*
 * Gates both scroll directions behind one flag. RecyclerView asks canScrollHorizontally and
 * canScrollVertically before it handles a drag or fling, so clearing the flag stops user scrolling
 * while the configured orientation stays as it is.
 */
package com.brivitec.healthyelders.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose user scrolling can be switched off; the code can still scroll it.
 */
public class CustomerLinearLayoutManager extends LinearLayoutManager {
    private boolean canScroll;

    public CustomerLinearLayoutManager(Context context, int orientation, boolean reverseLayout, boolean canScroll) {
        super(context, orientation, reverseLayout);
        this.canScroll = canScroll;
    }

    /**
     * Takes effect at the next scroll query; no relayout is requested.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both the flag and the orientation must allow it, so a vertical manager never reports
        // horizontal scrolling even when enabled.
        return canScroll && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }
}
