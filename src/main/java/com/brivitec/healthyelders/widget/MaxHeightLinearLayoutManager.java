/*
 * Caps the RecyclerView's measured height by overriding the final measurement step; the width
 * follows the parent's spec, and maxHeight is in pixels.
 */
package com.brivitec.healthyelders.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager that measures no taller than maxHeight px; longer lists scroll.
 */
public class MaxHeightLinearLayoutManager extends LinearLayoutManager {
    private final int maxHeight;

    public MaxHeightLinearLayoutManager(Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        // The incoming height spec is replaced with AT_MOST maxHeight, so a short list still wraps
        // its content, e.g. maxHeight 600 with 400 px of rows measures 400.
        super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }
}
