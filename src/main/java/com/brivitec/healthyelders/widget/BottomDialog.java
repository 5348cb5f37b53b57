/*
 * Builds a dialog from a layout id or from a view and sends clicks on chosen child ids to one
 * listener. The window is pinned to the bottom, spans the full width, wraps its content's height
 * and has a transparent background. Clicks that come before a listener is set are ignored.
 */
package com.brivitec.healthyelders.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog pinned to the bottom of the screen. Taps on the given ids go to the bottom-item listener.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {
    private OnBottomItemClickListener listener;

    public BottomDialog(Context context, int layoutRes, int[] clickIds) {
        this(context, View.inflate(context, layoutRes, null), clickIds);
    }

    public BottomDialog(Context context, View root, int[] clickIds) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        for (int id : clickIds) {
            View view = root.findViewById(id);
            // An id that is missing from the root is skipped without error.
            if (view != null) view.setOnClickListener(this);
        }
    }

    public void setOnBottomItemClickListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Passes the dialog itself along with the tapped view.
        if (listener != null) listener.onBottomItemClick(this, v);
    }

    public interface OnBottomItemClickListener {
        void onBottomItemClick(BottomDialog dialog, View view);
    }
}
