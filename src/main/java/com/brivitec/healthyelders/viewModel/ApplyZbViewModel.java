/*
 * Submits a streaming application made of identity fields, image fields and contact fields,
 * showing a submitting dialog while it runs. BaseObserver closes the dialog through the
 * dismissUiDialog override. An OK response shows a success toast and closes the screen with
 * finish().
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.apiserver.BaseObserver;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ApplyZbViewModel extends BaseViewModel {
    public ApplyZbViewModel(Application application) {
        super(application);
    }

    /**
     * Passes all six values to toSQZB exactly as given, after the stored token, without checking
     * any of them. The request is not passed to addSubscribe.
     */
    public void toSQZB(String name, String idCard, String idCardZm, String idCardFm, String wchat, String lczw) {
        RetrofitClient.getInstance().create(ApiServer.class)
                .toSQZB(Constant.getToken(), name, idCard, idCardZm, idCardFm, wchat, lczw)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在提交");
                    }
                })
                .subscribe(new BaseObserver<BaseResponse<Object>>() {

                    @Override
                    protected void dismissUiDialog() {
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                        // A non-OK response does nothing in this handler, so the screen stays open
                        // unless BaseObserver itself reports the failure.
                        if (objectBaseResponse.isOk()) {
                            ToastUtils.showShort("认证提交成功");
                            finish();

                        }
                    }
                });
    }


}
