/*
 * Lets the user log in with a short code typed into a verification-code view. The code is kept in
 * a field only once the view reports it complete. The login button passes that field to the view
 * model.
 */
package com.brivitec.healthyelders.activity;

import android.os.Bundle;
import android.view.View;

import com.jyn.vcview.VerificationCodeView;
import com.brivitec.databinding.ActivityCodeLoginBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.viewModel.CodeLoginViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;

public class CodeLoginActivity extends BaseActivity<ActivityCodeLoginBinding, CodeLoginViewModel> {

    /**
     * Stays null until the code view fires onComplete, so an early button press sends null.
     */
    private String code;
    @Override
    public void initData() {
        rlLeft.setVisibility(View.VISIBLE);
        tv_title.setText("短码登录");
        binding.btnLogin.setOnClickListener(view ->{
            // Reads the field at click time, so the value sent is the last completed code.
            viewModel.toLogin(code);
        });
        binding.vcvCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                // Only complete entries are stored; onTextChange ignores partial input.
                CodeLoginActivity.this.code = content;
            }

            @Override
            public void onTextChange(View view, String content) {
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_code_login;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {

    }
}
