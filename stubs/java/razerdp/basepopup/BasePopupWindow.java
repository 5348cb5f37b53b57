// Stand-in for BasePopup 2.x BasePopupWindow: a full-width android.widget.PopupWindow shown at the bottom of the activity.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopup;
    private boolean backPressEnable = true;
    private boolean alignBackground;
    private boolean allowDismissOutside = true;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        FrameLayout root = new FrameLayout(context);
        if (mContentView != null) {
            ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            root.addView(mContentView, lp != null ? lp : new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mPopup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public void dismiss() {
                // Only our own dismiss() (or a back press when allowed) closes the window.
                if (dismissing || backPressEnable) super.dismiss();
            }
        };
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchInterceptor((v, e) -> {
            boolean outside = e.getActionMasked() == MotionEvent.ACTION_OUTSIDE
                    || (e.getActionMasked() == MotionEvent.ACTION_DOWN
                    && (e.getX() < 0 || e.getY() < 0 || e.getX() >= v.getWidth() || e.getY() >= v.getHeight()));
            if (!outside) return false;
            if (allowDismissOutside) dismiss();
            return true;
        });
        mPopup.setOnDismissListener(this::onDismiss);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    /**
     * Never called here, so popups close at once without the dismiss animation the library would
     * play.
     */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public void onDismiss() {
    }

    public Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(duration);
        return a;
    }

    protected float dipToPx(float dip) {
        return dip * mContext.getResources().getDisplayMetrics().density;
    }

    public void setBackPressEnable(boolean enable) {
        backPressEnable = enable;
    }

    public boolean isBackPressEnable() {
        return backPressEnable;
    }

    /**
     * Only stored and read back; this window has no background mask for it to affect, unlike the
     * library.
     */
    public void setAlignBackground(boolean align) {
        alignBackground = align;
    }

    public boolean isAlignBackground() {
        return alignBackground;
    }

    public void setAllowDismissWhenTouchOutside(boolean allow) {
        allowDismissOutside = allow;
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    /**
     * Always shown full width at the bottom with no dimmed background, whereas the library centres
     * popups by default over a translucent mask.
     */
    public void showPopupWindow() {
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing() || mPopup.isShowing()) return;
        View decor = activity.getWindow().getDecorView();
        if (decor.getWindowToken() == null) {
            decor.post(this::showPopupWindow);
            return;
        }
        mPopup.showAtLocation(decor, Gravity.BOTTOM, 0, 0);
        Animation show = onCreateShowAnimation();
        if (show != null && mContentView != null) mContentView.startAnimation(show);
    }

    public void dismiss() {
        dismissing = true;
        try {
            mPopup.dismiss();
        } finally {
            dismissing = false;
        }
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
