/*
 * Welcome screen that only inflates its layout; initData and initViewObservable are empty, so it
 * loads no data and observes nothing.
 */
package com.brivitec.healthyelders.activity;

import android.os.Bundle;

import com.brivitec.healthyelders.R;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

}
