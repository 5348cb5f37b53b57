/*
 * Settings screen with a title and back button and two rows. The contact row opens the phone
 * dialer with the number currently shown in tvTel. The privacy row opens WebActivity with the
 * agreement URL and title passed as extras.
 */
package com.brivitec.healthyelders.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brivitec.databinding.ActivitySettingBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.viewModel.SettingViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        rlLeft.setVisibility(View.VISIBLE);
        tv_title.setText("设置");
        binding.llLxkf.setOnClickListener(view -> {
            // ACTION_DIAL only fills in the dialer and does not place the call. The number is
            // taken from tvTel's text at click time, for example "12345" becomes tel:12345.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.tvTel.getText().toString())));
        });
        binding.llPrivatePolicy.setOnClickListener(view -> {
            Intent intent = new Intent();
            // The page address and title travel as the extras "URL" and "TITLE", the same keys the
            // login screen uses.
            intent.putExtra("URL", "http://h5.example/healthelder/h5/content.html?title=%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE");
            intent.putExtra("TITLE", "隐私协议");
            intent.setClass(this, WebActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void initViewObservable() {

    }
}
