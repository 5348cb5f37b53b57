/*
 * Shows the about screen: it supplies the layout id and, in initData, shows the left header area
 * and sets the header title; it has no observers.
 */
package com.brivitec.healthyelders.activity;

import android.os.Bundle;
import android.view.View;

import com.brivitec.databinding.ActivityAboutUsBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.viewModel.AboutUsViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, AboutUsViewModel> {


    @Override
    public void initData() {
        rlLeft.setVisibility(View.VISIBLE);
        tv_title.setText("关于我们");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {

    }
}
