/*
 * Backs the Me tab with a profile LiveData and three count strings, for follows, fans and
 * collections, each starting at "0". Every request runs on the io scheduler, is observed on the
 * main thread and is handed to addSubscribe. A value changes only for a successful reply with a
 * non-null payload. Errors are printed and nothing else happens.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.UserInfoBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Me tab: the user's profile and the follow / fans / collection counts.
 */
public class FMeViewModel extends BaseViewModel {
    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();
    public MutableLiveData<String> gzCount = new MutableLiveData<>("0");
    public MutableLiveData<String> fsCount = new MutableLiveData<>("0");
    public MutableLiveData<String> scCount = new MutableLiveData<>("0");

    public FMeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts the profile and stores its points for the points mall. Failures keep what is shown.
     */
    public void getUserInfo() {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getUserInfo(Constant.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.isSuccess() && res.user != null) {
                        // The points are saved as a string under Constant.INTEGRAL before the
                        // profile is posted.
                        SPUtils.getInstance().put(Constant.INTEGRAL, String.valueOf(res.user.integral));
                        userInfo.postValue(res.user);
                    }
                }, Throwable::printStackTrace));
    }

    public void getCount() {
        ApiServer api = RetrofitClient.getInstance().create(ApiServer.class);
        // Three independent requests; each count updates on its own, and they may arrive in any
        // order.
        postCount(api.getGZCount(Constant.getToken()), gzCount);
        postCount(api.getFSCount(Constant.getToken()), fsCount);
        postCount(api.getSCCount(Constant.getToken()), scCount);
    }

    private void postCount(Observable<BaseResponse<Integer>> observable, MutableLiveData<String> count) {
        addSubscribe(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The count is posted as text, so 12 becomes "12". A reply that fails isOk
                    // leaves the previous value in place, "0" at first.
                    if (res.isOk() && res.getResult() != null) count.postValue(String.valueOf(res.getResult()));
                }, Throwable::printStackTrace));
    }
}
