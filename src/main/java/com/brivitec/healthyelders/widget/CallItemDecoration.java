/*
 * Draws a grey divider under each visible row. getItemOffsets reserves height pixels below every
 * child, and onDraw paints a rectangle into that gap within the list's horizontal padding.
 */
package com.brivitec.healthyelders.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitec.healthyelders.utils.DensityUtil;

/**
 * Thin grey line under every row of a bottom chooser list.
 */
public class CallItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    public CallItemDecoration(Context context) {
        // At densities below 1, 0.5 dp rounds down to 0 px; for example, 0.5 × 0.75 + 0.5 = 0.875
        // becomes 0. The max keeps the line at least one pixel tall.
        height = Math.max(1, DensityUtil.dip2px(context, 0.5f));
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Uses getBottom, which ignores translation, so the line follows each row's laid-out
            // position rather than an animated one.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
