/*
 * Builds a plain white download dialog entirely in code: a percentage label, a horizontal bar
 * capped at 100 and a cancel label. Callers push values through setProgress, and show resets the
 * bar to 0 so a reused dialog starts clean. The cancel label and the back key both go through
 * Dialog.cancel, which fires the single cancel listener set in the constructor, so ICancelDownLoad
 * is reached the same way from either path.
 */
package com.brivitec.healthyelders.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivitec.healthyelders.utils.DensityUtil;

/**
 * Download progress (0-100) with a 取消 button; cancelling, by the button or back, calls ICancelDownLoad.
 */
public class DownLoadProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView tvProgress;
    private ICancelDownLoad iCancelDownLoad;

    public DownLoadProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = DensityUtil.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        tvProgress = new TextView(context);
        tvProgress.setTextColor(Color.parseColor("#333333"));
        root.addView(tvProgress);
        // The horizontal style attribute is needed; the default ProgressBar is an indeterminate
        // spinner that shows no progress value.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 240), LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setTextColor(Color.parseColor("#486AF9"));
        tvCancel.setGravity(Gravity.END);
        tvCancel.setPadding(0, pad / 2, 0, 0);
        tvCancel.setOnClickListener(v -> cancel());
        root.addView(tvCancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Outside taps are ignored, so only an explicit cancel reaches the callback.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(d -> {
            // The field is read at cancel time, so setICancelDownLoad may be called after
            // construction; with none set, cancelling only closes the dialog.
            if (iCancelDownLoad != null) iCancelDownLoad.call();
        });
        setProgress(0);
    }

    public void setProgress(int progress) {
        // The value is not clamped here; the bar clamps to its 0-100 range, but the label shows
        // the raw number, e.g. 120 gives a full bar labelled 120%.
        progressBar.setProgress(progress);
        tvProgress.setText("正在下载 " + progress + "%");
    }

    @Override
    public void show() {
        setProgress(0);
        super.show();
    }

    public void setICancelDownLoad(ICancelDownLoad iCancelDownLoad) {
        this.iCancelDownLoad = iCancelDownLoad;
    }

    public interface ICancelDownLoad {
        void call();
    }
}
