package com.brivitec.healthyelders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.brivitec.databinding.ActivitySplashBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.viewModel.SplashViewModel;
import com.brivitec.healthyelders.zhibo.common.utils.TCUtils;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 开屏页面
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {
    private Timer timer = new Timer();//跳转的计时器
    private Handler handler;
    private Runnable runnable;
    /**
     * Drives both the label and the auto-jump delay: 3 gives toNext after 3000 ms.
     */
    private int recLen = 3;//跳转的时间
    private String imAPPId, imUserId, imSig, mToken;
    TimerTask task = new TimerTask() {
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    // The timer thread posts to the UI thread. Ticks at 1, 2 and 3 s show 2, 1 and
                    // 0. The tick at 4 s reaches -1, cancels the timer and hides the label.
                    recLen--;
                    binding.tvJump.setText("跳过 " + recLen);
                    if (recLen < 0) {
                        timer.cancel();
                        binding.tvJump.setVisibility(View.GONE);//倒计时结束隐藏
                    }
                }
            });
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        //不是任务栈根且由桌面图标启动时直接关闭
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setFullScreen();//全屏
        rlRoot.setVisibility(View.GONE);
        binding.tvJump.setText("跳过 " + recLen);
        timer.schedule(task, 1000, 1000);//1s 后每秒执行task
        imAPPId = SPUtils.getInstance().getString(Constant.IM_APPID);
        imUserId = SPUtils.getInstance().getString(Constant.IM_USERID);
        imSig = SPUtils.getInstance().getString(Constant.IM_SIG);
        mToken = SPUtils.getInstance().getString(Constant.TOKEN);
        handler = new Handler(Looper.getMainLooper());
        // The runnable is kept so the skip button and onDestroy can remove it; without that,
        // toNext would run twice, or after the user has left.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                //从闪屏界面跳转到首界面
                toNext();
            }
        }, recLen * 1000);
    }

    private void toNext() {
        // If any of the four stored values is empty, the user goes to login. Otherwise the IM
        // login runs only when a network is available; without one the user goes to login too,
        // as when the IM login fails.
        if (TextUtils.isEmpty(mToken) || TextUtils.isEmpty(imAPPId) || TextUtils.isEmpty(imUserId) || TextUtils.isEmpty(imSig)) {
            startActivity(SelectLoginActivity.class);
            finish();
        } else {
            if (TCUtils.isNetworkAvailable(this)) {
                // imAPPId must hold a decimal long, or parseLong throws NumberFormatException.
                viewModel.toLoginMLVB(Long.parseLong(imAPPId), imUserId, imSig);
            } else {
                startActivity(SelectLoginActivity.class);
                finish();
            }
        }
    }

    @Override
    public void initViewObservable() {
        binding.tvJump.setOnClickListener(view -> {
            if (null != runnable) {
                handler.removeCallbacks(runnable);
            }
            toNext();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != runnable) {
            handler.removeCallbacks(runnable);
        }
    }
}
