package com.brivitec.healthyelders.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Three-column grid spacing in px: gaps between columns and under rows, none at the left and right edges.
 */
public class ThreeItemLRNoDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ThreeItemLRNoDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % 3;
        if (column < 0) return;
        outRect.left = column * space / 3;
        outRect.right = space - (column + 1) * space / 3;
        outRect.bottom = space;
    }
}
