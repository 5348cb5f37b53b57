/*
 * Adds a fixed bottom offset, converted from dp once at construction, to every item; the left,
 * right and top offsets stay at the zero RecyclerView starts them with.
 */
package com.brivitec.healthyelders.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitec.healthyelders.utils.DensityUtil;

/**
 * Space (in dp) under every grid cell.
 */
public class GridBottomItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridBottomItemDecoration(Context context, float spaceDp) {
        space = DensityUtil.dip2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The position is not checked, so the last row also gets the gap.
        outRect.bottom = space;
    }
}
