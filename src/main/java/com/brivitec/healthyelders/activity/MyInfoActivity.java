/*
 * Shows a profile loaded through getUserInfo and lets the user edit it in place. The tvEdit button
 * toggles an edit mode that unlocks the name and phone fields, the photo, and the city and date
 * pickers. A second press copies the form into the shared UserInfoBean and passes it to
 * updateUserInfo. That bean is both the edit buffer and the value pushed through
 * viewModel.userInfo, whose observer swaps in any newer non-null bean. Picker callbacks write
 * straight into the bean, while a chosen photo goes to updatePhoto at once rather than on save.
 */
package com.brivitec.healthyelders.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brivitec.databinding.ActivityMyInfoBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.bean.UserInfoBean;
import com.brivitec.healthyelders.widget.GlideEngine;
import com.brivitec.healthyelders.viewModel.MyInfoViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;
import com.brivitec.mvvmlib.mvvmhabit.widget.scrollPicker.CustomCityPicker;
import com.brivitec.mvvmlib.mvvmhabit.widget.scrollPicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyInfoActivity extends BaseActivity<ActivityMyInfoBinding, MyInfoViewModel> {

    /**
     * Path of the last image picked, or of its compressed copy when the selector produced one.
     */
    private String photoPath;

    private List<LocalMedia> selectList;

    /**
     * Mirrors userInfoBean.isEdit; the photo, city and date click handlers read this flag, not the
     * bean's.
     */
    private boolean isEdit;

    private CustomCityPicker mCityPicker;
    private CustomDatePicker mDatePicker;
    /**
     * Current time in the date picker's "yyyy-MM-dd HH:mm" format, set once in initPicker; it is
     * both the picker's upper bound and its initial position.
     */
    private String now;

    private UserInfoBean userInfoBean;

    @Override
    public void initData() {
        tv_title.setText("个人信息");
        rlLeft.setVisibility(View.VISIBLE);
        // The loaded profile arrives later through viewModel.userInfo; until the observer replaces
        // it, edits go into the empty bean created below.
        viewModel.getUserInfo();

        userInfoBean = new UserInfoBean();

        // isEdit is false here on first run, so both text fields start read-only.
        if (!isEdit) {
            binding.etName.setFocusable(false);
            binding.etPhone.setFocusable(false);
        }

        binding.tvEdit.setOnClickListener(v -> {

            // Each press flips both flags together, so the activity and the bean agree on whether
            // the form is editable.
            isEdit = !isEdit;

            userInfoBean.isEdit = !userInfoBean.isEdit;

            // Publishing the bean here exposes the new isEdit before the branches run; the
            // observer receives the same object back.
            viewModel.userInfo.setValue(userInfoBean);
            if (isEdit) {
                binding.tvEdit.setText("保存");

                binding.etName.setFocusable(true);
                binding.etName.setFocusableInTouchMode(true);
                binding.etName.requestFocus();
                binding.etName.findFocus();

                // The phone field unlocks only when the profile has no number yet; it requests
                // focus after the name, so in that case focus ends on the phone.
                if (TextUtils.isEmpty(userInfoBean.mobile)) {
                    binding.etPhone.setFocusable(true);
                    binding.etPhone.setFocusableInTouchMode(true);
                    binding.etPhone.requestFocus();
                    binding.etPhone.findFocus();
                }

            } else {
                binding.tvEdit.setText("编辑");

                binding.etName.setFocusable(false);
                binding.etPhone.setFocusable(false);

                // Sex is stored as 0 when rbNan is checked and 1 otherwise, so with neither button
                // checked the profile is saved as 1.
                if (binding.rbNan.isChecked()) {

                    userInfoBean.sex = 0;
                    userInfoBean.sexText = "男";

                } else {

                    userInfoBean.sex = 1;
                    userInfoBean.sexText = "女";
                }

                // Checked box texts are joined by a space placed before cb2 to cb6 only; checking
                // just cb2 and cb5 gives " text2 text5", and no checks give an empty string.
                String tag = "";

                if (binding.cb1.isChecked()) {
                    tag += binding.cb1.getText().toString();
                }
                if (binding.cb2.isChecked()) {
                    tag += " " + binding.cb2.getText().toString();
                }
                if (binding.cb3.isChecked()) {
                    tag += " " + binding.cb3.getText().toString();
                }
                if (binding.cb4.isChecked()) {
                    tag += " " + binding.cb4.getText().toString();
                }
                if (binding.cb5.isChecked()) {
                    tag += " " + binding.cb5.getText().toString();
                }
                if (binding.cb6.isChecked()) {
                    tag += " " + binding.cb6.getText().toString();
                }

                userInfoBean.nature = tag;

                // Hobbies are built the same way from cbAh1 to cbAh6.
                String tag2 = "";

                if (binding.cbAh1.isChecked()) {
                    tag2 += binding.cbAh1.getText().toString();
                }
                if (binding.cbAh2.isChecked()) {
                    tag2 += " " + binding.cbAh2.getText().toString();
                }
                if (binding.cbAh3.isChecked()) {
                    tag2 += " " + binding.cbAh3.getText().toString();
                }
                if (binding.cbAh4.isChecked()) {
                    tag2 += " " + binding.cbAh4.getText().toString();
                }
                if (binding.cbAh5.isChecked()) {
                    tag2 += " " + binding.cbAh5.getText().toString();
                }
                if (binding.cbAh6.isChecked()) {
                    tag2 += " " + binding.cbAh6.getText().toString();
                }

                userInfoBean.hobby = tag2;

                // Trimmed text overwrites the bean values even when a field stayed read-only, so
                // whatever is displayed is what gets saved.
                userInfoBean.nickname = binding.etName.getText().toString().trim();

                userInfoBean.mobile = binding.etPhone.getText().toString().trim();

                viewModel.updateUserInfo(userInfoBean);

            }

            // Pushing the bean after either branch exposes the new edit state and, after a save,
            // the collected values.
            viewModel.userInfo.setValue(userInfoBean);
        });

        // Outside edit mode a tap on the photo does nothing; inside it, all three permissions must
        // be granted before the gallery opens.
        binding.qivPhoto.setOnClickListener(v -> {

            if (isEdit) {
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        selectImage();
                    } else {
                        ToastUtils.showShort("访问权限已拒绝");
                    }
                });
            }

        });

        // Must run before the city and date taps below can fire, since those call show on the
        // pickers built here.
        initPicker();

        binding.tvCity.setOnClickListener(v -> {

            if (isEdit) {
                mCityPicker.show();
            }

        });

        binding.tvDate.setOnClickListener(v -> {

            if (isEdit) {
                mDatePicker.show(now);
            }
        });

    }

    /**
     * Builds both pickers once; their handlers write into the userInfoBean field at callback time,
     * so a bean swapped in by the observer still receives the choice.
     */
    private void initPicker() {
        mCityPicker = new CustomCityPicker(this, new CustomCityPicker.ResultHandler() {
            @Override
            public void handle(String result) {
                binding.tvCity.setText(result);
                userInfoBean.birthplace = result;
            }
        });

        mCityPicker.initJson();


        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        // Birthdays are limited to the range from 1950-01-01 00:00 up to the moment initPicker
        // ran.
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {

                binding.tvDate.setText(time);

                userInfoBean.birthday = time;
            }
        }, "1950-01-01 00:00", now);
        mDatePicker.showSpecificTime(false); // 不显示时和分
    }

    /**
     * Opens the gallery for one compressed image with camera and crop off; the choice returns to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isCamera(false)
                .previewEggs(true)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must match the request code passed to forResult in selectImage.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection leaves the shown photo and photoPath unchanged.
            if (selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);
                photoPath = localMedia.getPath();
                // When a compressed copy exists, its path replaces the original, so the same file
                // is both displayed and uploaded.
                if (localMedia.isCompressed()) {
                    //压缩过
                    photoPath = localMedia.getCompressPath();
                }

                Glide.with(MyInfoActivity.this)
                        .load(photoPath)
                        .into(binding.qivPhoto);

                // The photo is sent immediately, independent of the save triggered by tvEdit.
                viewModel.updatePhoto(photoPath);
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_info;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        viewModel.userInfo.observe(this, userInfoBean -> {
            // Null values are ignored, so userInfoBean keeps its previous object and stays
            // non-null after initData.
            if (null != userInfoBean) {
                this.userInfoBean = userInfoBean;
            }
        });
    }
}
