/*
 * Makes ViewPager's horizontal paging act vertically. The page transformer cancels each page's
 * sideways slide and moves it by its height instead. Each touch event is rescaled with its axes
 * exchanged, so the horizontal drag logic reacts to vertical drags.
 */
package com.brivitec.healthyelders.tikTok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages up and down: pages are laid out vertically and touch X/Y are swapped.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, (View page, float position) -> {
            // At position -1 a page is shifted one width right, which undoes its slide to the
            // left, and one height up, so it sits above the current page.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Skipped before layout, when a zero size would make the division meaningless.
        if (width > 0 && height > 0) {
            // The swap scales each axis to the other's length. For example, on a 1000×2000 view, y
            // = 1000 becomes x = 1000 / 2000 × 1000 = 500.
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping twice gives back the original coordinates, so the event is restored for the
        // rest of dispatch.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
