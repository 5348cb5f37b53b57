/*
 * Asks ApiServer for the permission state of a user and shows the outcome as the text of a
 * TextView passed in by the caller. The request runs on the io scheduler and the result is
 * delivered on the Android main thread, where the view may be changed.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainViewModel extends BaseViewModel {
    private MutableLiveData<String> rightTitle = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public void checkZBPermission(String userId, TextView tvRight) {
        RetrofitClient.getInstance().create(ApiServer.class).checkZBPermission(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // The result string picks the label: "1" and "2" each have their own text,
                        // and any other value gets a third text. A refused response or an error
                        // leaves the TextView's text as it was.
                        if (stringBaseResponse.isOk()) {
                            if (stringBaseResponse.getResult().equals("1")) {
                                tvRight.setText("我要直播");
                            } else if (stringBaseResponse.getResult().equals("2")) {
                                tvRight.setText("申请中");
                            } else {
                                tvRight.setText("申请直播");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
