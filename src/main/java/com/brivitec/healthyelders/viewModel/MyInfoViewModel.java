/*
 * Edits the current user's profile: getUserInfo loads it, updatePhoto uploads a new portrait
 * image, and updateUserInfo sends the edited fields. The portrait passes between these calls
 * through the private photoUrl field. getUserInfo fills photoUrl from the loaded profile and a
 * successful upload replaces it, so updateUserInfo sends whichever of the two came last. After a
 * successful save the screen is closed through finish.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.apiserver.BaseObserver;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.UpdateUserInfoReq;
import com.brivitec.healthyelders.bean.UserInfoBean;
import com.brivitec.healthyelders.bean.UserInfoResBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyInfoViewModel extends BaseViewModel {
    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();

    public MyInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the file at path as a single multipart form part named "file" with type image/jpeg. On
     * success the returned string is kept in photoUrl but is not posted anywhere, so the new
     * portrait only reaches the profile when updateUserInfo runs next.
     */
    public void updatePhoto(String path) {
        File file = new File(path);//图片地址
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        RetrofitClient.getInstance().create(ApiServer.class).uploadFile(Constant.getToken(), requestBody)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new BaseObserver<BaseResponse<String>>() {
                    // Overrides the BaseObserver hook so that the dialog opened in doOnSubscribe
                    // gets closed.
                    @Override
                    protected void dismissUiDialog() {
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        if (stringBaseResponse.isOk()) {
                            ToastUtils.showShort("上传成功");
                            photoUrl = stringBaseResponse.getResult();
                        }
                    }
                });
    }

    /**
     * Portrait URL to be saved; it stays null until getUserInfo succeeds or an upload succeeds.
     */
    private String photoUrl;


    public void updateUserInfo(UserInfoBean infoBean) {
        // The passed bean's portrait is overwritten with photoUrl, so a portrait the caller put on
        // infoBean is ignored; if neither a profile load nor an upload has succeeded, null is
        // sent.
        infoBean.headPortrait = photoUrl;
        // Only these eight fields are copied into the request; no other field of infoBean is sent.
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.birthday = infoBean.birthday;
        req.birthplace = infoBean.birthplace;
        req.headPortrait = infoBean.headPortrait;
        req.hobby = infoBean.hobby;
        req.mobile = infoBean.mobile;
        req.nature = infoBean.nature;
        req.nickname = infoBean.nickname;
        req.sex = infoBean.sex;
        RetrofitClient.getInstance().create(ApiServer.class).updateUserInfo(Constant.getToken(), req)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new BaseObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    protected void dismissUiDialog() {
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> userInfoBaseResponse) {
                        if (userInfoBaseResponse.isOk()) {
                            ToastUtils.showShort("修改成功");
                            finish();
                        }
                    }
                });
    }

    public void getUserInfo() {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getUserInfo(Constant.getToken())
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribe(new Consumer<UserInfoResBean>() {
                    @Override
                    public void accept(UserInfoResBean userInfoResBean) throws Exception {
                        if (userInfoResBean.isSuccess()) {
                            // Seeding photoUrl with the current portrait keeps it unchanged when
                            // the user saves without uploading a new image.
                            photoUrl=userInfoResBean.user.headPortrait;
                            userInfo.postValue(userInfoResBean.user);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}
