/*
 * Sets up a WebView screen from the intent. initData makes rlLeft visible, enables JavaScript and
 * DOM storage, and ties a progress bar to page load progress. If there is no URL extra, nothing is
 * loaded.
 */
package com.brivitec.healthyelders.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivitec.databinding.ActivityWebBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.viewModel.WebViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;

/**
 * Shows the page at extra "URL" under the title in extra "TITLE"; links open in the same view.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding, WebViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        rlLeft.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("TITLE");
        // A missing TITLE extra shows an empty title instead of passing null.
        tv_title.setText(title == null ? "" : title);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true means the WebView does not hand the URL to
                // another app.
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again, so a later navigation
                // brings it back.
                binding.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            }
        });
        String url = getIntent().getStringExtra("URL");
        if (url != null) binding.webView.loadUrl(url);
    }
}
