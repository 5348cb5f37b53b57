// Stand-in for RangeSeekBar (com.jaygoo.widget): a two-thumb range bar (default 0..100); a touch moves the nearer thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min = 0, max = 100, left = 0, right = 100;
    private boolean movingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View, so XML settings such as range and mode are ignored here,
     * where the library reads its own styled attributes; this stub also always draws two thumbs.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener l) {
        listener = l;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(left, right);
    }

    public void setProgress(float value) {
        setProgress(value, value);
    }

    public void setProgress(float leftValue, float rightValue) {
        update(leftValue, rightValue, false);
    }

    public float getLeftValue() {
        return left;
    }

    public float getRightValue() {
        return right;
    }

    private void update(float l, float r, boolean fromUser) {
        left = clamp(Math.min(l, r));
        right = clamp(Math.max(l, r));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, fromUser);
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float radius() {
        return 10 * density;
    }

    private float toX(float v) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius();
        return getPaddingLeft() + radius() + (max == min ? 0 : (v - min) / (max - min) * w);
    }

    private float toValue(float x) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius();
        return w <= 0 ? min : min + (x - getPaddingLeft() - radius()) / w * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (radius() * 2 + getPaddingTop() + getPaddingBottom() + 4 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(toX(min), cy, toX(max), cy, paint);
        paint.setColor(0xFF486AF9);
        canvas.drawLine(toX(left), cy, toX(right), cy, paint);
        canvas.drawCircle(toX(left), cy, radius(), paint);
        canvas.drawCircle(toX(right), cy, radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float v = toValue(e.getX());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                movingLeft = Math.abs(v - left) < Math.abs(v - right) || (left == right && v < left);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, movingLeft);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (movingLeft) update(Math.min(v, right), right, true);
                else update(left, Math.max(v, left), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, movingLeft);
                return true;
        }
        return super.onTouchEvent(e);
    }
}
