/*
 * Converts the dp spacing to px once, then sets each cell's offsets from its adapter position
 * alone: even positions are the left column and odd positions the right. Outer edges get a full
 * space and the shared middle gap is made of two halves, so both columns keep equal width.
 */
package com.brivitec.healthyelders.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitec.healthyelders.utils.DensityUtil;

/**
 * Even spacing (in dp) around the cells of a two-column grid. With hasHead, item 0 is a full-width
 * header and gets no spacing.
 */
public class Grid2ItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean hasHead;

    public Grid2ItemDecoration(Context context, float spaceDp) {
        this(context, spaceDp, false);
    }

    public Grid2ItemDecoration(Context context, float spaceDp, boolean hasHead) {
        this.space = DensityUtil.dip2px(context, spaceDp);
        this.hasHead = hasHead;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (hasHead) {
            if (pos == 0) return;
            // Shifting by one after the header keeps the first real cell at pos 0, in the left
            // column.
            pos--;
        }
        // NO_POSITION (-1), as for a view being removed, gets no offsets.
        if (pos < 0) return;
        // With space 20 px: pos 0 gets left 20, right 10 and top 20; pos 1 gets left 10, right 20
        // and top 20; pos 2 gets top 0 and relies on the bottom 20 of the row above.
        boolean left = pos % 2 == 0;
        outRect.left = left ? space : space / 2;
        outRect.right = left ? space / 2 : space;
        outRect.top = pos < 2 ? space : 0;
        outRect.bottom = space;
    }
}
