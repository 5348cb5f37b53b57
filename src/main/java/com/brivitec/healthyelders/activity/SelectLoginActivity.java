/*
 * Login screen that offers two ways in: one-tap phone-number login through AuthnHelper, and WeChat
 * login. The phone path is two steps sharing one listener. toGetInfo calls getPhoneInfo with
 * request code 100; when that succeeds, toAcc switches the auth page to a small window and calls
 * loginAuth with code 101. The token that comes back is handed to the view model's toLogin. The
 * WeChat path first shows a privacy-agreement dialog until the user agrees once, which is recorded
 * under FIRST_WEBCHAT_LOGIN. initParam also requests storage and phone-state permissions.
 */
package com.brivitec.healthyelders.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.BackPressedListener;
import com.cmic.sso.sdk.auth.LoginClickListener;
import com.cmic.sso.sdk.auth.LoginPageInListener;
import com.cmic.sso.sdk.auth.TokenListener;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.brivitec.databinding.ActivitySelectLoginBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.app.AppApplication;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.viewModel.SelectLoginViewModel;
import com.brivitec.healthyelders.widget.BottomDialog;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 登录页面
 */
public class SelectLoginActivity extends BaseActivity<ActivitySelectLoginBinding, SelectLoginViewModel> {

    /**
     * Created in initCMCCLogin, which initData calls. That must happen before either login button
     * can be used.
     */
    private AuthnHelper mAuthnHelper;
    /**
     * Both getPhoneInfo and loginAuth report here. The request code passed to each call (100 or
     * 101) tells the results apart.
     */
    private TokenListener mListener;     // 取号回调

    /**
     * Kept as a field so toAcc can change a few settings on top of the ones set in initCMCCLogin
     * and rebuild the config. Those changes remain on the builder for any later build.
     */
    private AuthThemeConfig.Builder themeConfigBuilder;   // 授权页UI配置对象
    /**
     * Created anew on each login-button press and set to null once dismissed, so a non-null value
     * means the loading box may still be on screen.
     */
    private AlertDialog alertDialog;//登录加载框


    /**
     * Shown by toGetInfo. It is dismissed by the failure branches of the token listener or by the
     * page-in callback.
     */
    private QMUITipDialog tipDialog;
    /**
     * Token from the last successful loginAuth result. It is only passed to toLogin when
     * non-empty.
     */
    private String mtoken;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_login;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        rlRoot.setVisibility(View.GONE);
        initCMCCLogin();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在获取信息")
                .create();

        // setFlags replaces every paint flag, including anti-aliasing. That is why setAntiAlias
        // must come after it, not before.
        binding.tvCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.tvCode.getPaint().setAntiAlias(true);//抗锯齿

        binding.tvTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.tvTips.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.btnLogin1.setOnClickListener(view -> {
            toGetInfo();

        });
        binding.btnLogin2.setOnClickListener(view -> {
            // Defaults to true, so a fresh install always shows the agreement dialog before the
            // first WeChat login.
            if (SPUtils.getInstance().getBoolean("FIRST_WEBCHAT_LOGIN", true)) {
                showWebchatDialog();
            } else {
                wxLogin();
            }
        });
        binding.tvTips.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("URL", "http://h5.example/healthelder/h5/content.html?title=%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE");
            intent.putExtra("TITLE", "隐私协议");
            intent.setClass(this, WebActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Builds a bottom dialog whose WebView shows the privacy agreement, with a progress bar, and
     * wires the two buttons. Agree stores the flag as false and starts WeChat login. Disagree only
     * dismisses with a toast, leaving the flag set, so the dialog appears again on the next tap.
     */
    private void showWebchatDialog() {
        View mRootView = View.inflate(this, R.layout.pop_webchat_login, null);
        BottomDialog dialog = new BottomDialog(this, mRootView
                , new int[]{R.id.tvAgree, R.id.tvDisagree});
        ProgressBar bar = mRootView.findViewById(R.id.bar);
        WebView webView = mRootView.findViewById(R.id.webView);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许混合内容(MIXED_CONTENT_ALWAYS_ALLOW)
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // On any certificate error the load is cancelled, so the page does not appear.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap
                    mFavicon) {
                super.onPageStarted(view, url, mFavicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells WebView the app handled the link. Loading it here keeps
                // navigation inside the dialog rather than opening another app.
                webView.loadUrl(url);//在当前WebView中加载
                return true;
            }
        };
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Below that it is shown again if hidden and set to the
                // value, for example 40 shows a bar at 40.
                if (null != bar) {
                    if (newProgress == 100) {
                        bar.setVisibility(View.GONE);
                    } else {
                        if (View.GONE == bar.getVisibility()) {
                            bar.setVisibility(View.VISIBLE);
                        }
                        bar.setProgress(newProgress);
                    }
                }

            }
        });
        webView.setWebViewClient(webViewClient);
        webView.loadUrl("http://h5.example/healthelder/h5/content.html?title=%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE");
        dialog.setOnBottomItemClickListener(new BottomDialog.OnBottomItemClickListener() {
            @Override
            public void onBottomItemClick(BottomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tvAgree:
                        dialog.dismiss();
                        // The flag is stored before wxLogin, so even if the WeChat client is
                        // missing, later taps skip the dialog.
                        SPUtils.getInstance().put("FIRST_WEBCHAT_LOGIN", false);
                        wxLogin();
                        break;
                    case R.id.tvDisagree:
                        dialog.dismiss();
                        ToastUtils.showShort("您没有同意隐私协议，请更换登录方式");
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Prepares the auth SDK: the token listener for both steps, a page-in listener, and the base
     * theme of the auth page. It must run before toGetInfo, which uses mAuthnHelper, mListener and
     * tipDialog.
     */
    private void initCMCCLogin() {
        mAuthnHelper = AuthnHelper.getInstance(SelectLoginActivity.this);
        mListener = new TokenListener() {
            @Override
            public void onGetTokenComplete(int code, JSONObject jobj) {
                // A null result is ignored and leaves the tip dialog as it is.
                if (jobj != null) {
                    Log.e("--", "resultCode:" + jobj.optString("resultCode"));
                    if (jobj.has("resultCode") && jobj.optString("resultCode").equals("103000")) {//成功
                        // Code 100 is the one toGetInfo passes, so only the first step moves on to
                        // toAcc. The loginAuth result, with code 101, goes only through the token
                        // handling below.
                        if (code == 100) {
                            toAcc();
                        }
                        if (jobj.has("token")) {
                            mtoken = jobj.optString("token");
                            // The SDK's auth page is closed before the login call.
                            mAuthnHelper.quitAuthActivity();
                            if (!TextUtils.isEmpty(mtoken)) {
                                viewModel.toLogin(mtoken);//手机号登录
                            }
                        }

                    } else if (jobj.optString("resultCode").equals("102507")) {//授权登录超时
                        // Each failure branch closes the loading tip if it is showing. The timeout
                        // and mobile-data cases also show a toast.
                        if (tipDialog.isShowing())
                            tipDialog.dismiss();
                        ToastUtils.showShort("授权登录超时请重新登录");
                    } else if (jobj.optString("resultCode").equals("200023")) {//提示切换到移动数据
                        if (tipDialog.isShowing())
                            tipDialog.dismiss();
                        ToastUtils.showShort("可切换到移动数据进行尝试");
                    } else {
                        if (tipDialog.isShowing())
                            tipDialog.dismiss();
                    }
                }
            }
        };
        mAuthnHelper.setPageInListener(new LoginPageInListener() { //一键登录授权页加载完成回调
            @Override
            public void onLoginPageInComplete(String resultCode, JSONObject jsonObject) {
                // Only result code 200087 dismisses the tip dialog here. Other codes leave it to
                // the token listener.
                if (resultCode.equals("200087")) {
                    if (tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                }
            }
        });
        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);

        // Offsets are in dp and text sizes in sp, as the inline notes say. Colours are ARGB ints.
        // toAcc later changes NumFieldOffsetY to 50 and LogBtnOffsetY to 120 on this same builder.
        themeConfigBuilder = new AuthThemeConfig.Builder()
                .setStatusBar(0xff0086d0, false)                // 状态栏设置
                .setAuthLayoutResID(R.layout.empty_layout)
                .setClauseLayoutResID(R.layout.title_layout)
                .setNavTextSize(20)    // 导航栏字体大小设置(sp)
                .setNavTextColor(0xff0085d0)
                .setNumberSize(20)                                       // 手机号码字体大小设置(sp)
                .setNumberColor(0xff333333)                          // 手机号码字体颜色设置
                .setNumberOffsetX(30)                               // 手机掩码相对导航栏 X轴偏移量(dp)
                .setNumFieldOffsetY_B(100)                          // 手机掩码相对导航栏 Y轴偏移量 底部不动(dp)
                .setNumFieldOffsetY(100)                            // 手机掩码相对导航栏 Y轴偏移量(dp)
                .setLogBtnText("本机号码一键登录")                    // 登录按钮文字设置
                .setLogBtnTextColor(0xffffffff)                     // 登录按钮文字颜色设置
                .setLogBtnImgPath("umcsdk_login_btn_bg")                  // 登录按钮背景设置为图片
                .setLogBtnText(" ", 0xffffffff, 15)                  //登录按钮上覆盖一层文字
                .setLogBtnOffsetY_B(200)                             // 登录按钮相对导航栏Y轴偏移量 底部不动(dp)
                .setLogBtnOffsetY(200)  .setLogBtnMargin(30, 30)           // 登录按钮相对导航栏Y轴偏移量(dp)
                .setBackPressedListener(new BackPressedListener() {   // 设置返回监听接口
                    @Override
                    public void onBackPressed() {
                        Toast.makeText(SelectLoginActivity.this, "返回键回调", Toast.LENGTH_SHORT).show();
                    }
                })
                .setLogBtnClickListener(new LoginClickListener() {    // 登录按钮点击监听接口
                    @Override
                    public void onLoginClickStart(Context context, JSONObject jsonObject) {
                        // Built with the context the SDK passes in, so the loading box opens over
                        // the auth page. It is not cancelable by touch or the back key.
                        alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setCancelable(false);
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                // Any key-up dismisses the box and clears the field. The back key
                                // is always reported as handled, so its down event does nothing
                                // further.
                                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                                    dialogInterface.dismiss();
                                    alertDialog = null;
                                }
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });
                        alertDialog.show();
                        // The custom loading layout is set after show(), replacing the content the
                        // AlertDialog shows by default.
                        alertDialog.setContentView(LayoutInflater.from(SelectLoginActivity.this).inflate(R.layout.loading_alert, null));
                    }

                    @Override
                    public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                        // 关闭登录加载框
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            alertDialog = null;
                        }
                    }
                })
                .setCheckedImgPath("umcsdk_check_image")                // 协议勾选框勾选时的图标
                .setUncheckedImgPath("umcsdk_uncheck_image")           // 协议勾选框未勾选时的图标
                .setCheckBoxImgPath("umcsdk_check_image", "umcsdk_uncheck_image", 9, 9) // 设置协议勾选框
                .setPrivacyState(true)
                //多协议
                .setPrivacyAlignment("登录即同意$$《运营商条款》$$《应用自定义服务条款一》、《应用自定义服务条款二》并使用本机号码校验",
                        "《应用自定义服务条款一》", "https://www.baidu.com", "《应用自定义服务条款二》", "https://www.hao123.com")
                .setPrivacyText(10, 0xff666666, 0xff0085d0, false)
                .setClauseColor(0xff666666, 0xff0085d0)
                .setPrivacyMargin(20, 30)        // 协议栏边距(密码登录，短信登录，一键登录界面)
                .setPrivacyOffsetY(30)                     // 协议栏偏移量(密码登录，短信登录，一键登录界面)
                .setPrivacyOffsetY_B(30);                // 协议栏偏移量(密码登录，短信登录，一键登录界面)

        // Applies the base theme once. toAcc replaces it with a rebuilt config before loginAuth.
        mAuthnHelper.setAuthThemeConfig(themeConfigBuilder.build());
    }

    private void toGetInfo() {
        // The tip stays up until a listener callback dismisses it.
        tipDialog.show();
        // Request code 100 is what the token listener checks to start the second step.
        mAuthnHelper.getPhoneInfo(Constant.CMCC_APPID, Constant.CMCC_APPKEY, mListener, 100);
    }

    private void toAcc() {
        // Turns the auth page into a 300 by 300 window with the loginDialog theme. The number
        // field and button are moved up to fit.
        themeConfigBuilder.setAuthPageWindowMode(300, 300)
                .setNumFieldOffsetY(50)
                .setLogBtnOffsetY(120)
                .setThemeId(R.style.loginDialog);
        mAuthnHelper.setAuthThemeConfig(themeConfigBuilder.build());
        // Request code 101 makes the listener handle only the token, without calling toAcc again.
        mAuthnHelper.loginAuth(Constant.CMCC_APPID, Constant.CMCC_APPKEY, mListener, 101);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Asks for storage and phone-state permissions. A false result only shows a toast; the
        // screen stays usable.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {
            if (!aBoolean) {
                //授权失败
                ToastUtils.showShort("访问权限已拒绝");
            }
        });
    }

    //微信登录
    private void wxLogin() {
        // Without the WeChat client installed, a toast is shown and no request is sent.
        if (!AppApplication.mWXapi.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request asks for the snsapi_userinfo scope, tags itself with state "wx_login", and
        // is sent through the application's shared mWXapi.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        AppApplication.mWXapi.sendReq(req);
    }
}
