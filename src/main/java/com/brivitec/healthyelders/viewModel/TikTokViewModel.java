/*
 * Loads the short-video list from the app's bundled assets and publishes it through videoList.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.bean.TiktokBean;
import com.brivitec.healthyelders.tikTok.DataUtil;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;

import java.util.List;

public class TikTokViewModel extends BaseViewModel {

    public MutableLiveData<List<TiktokBean>> videoList = new MutableLiveData<>();

    public TikTokViewModel(@NonNull Application application) {
        super(application);
    }

    public void getVideoList() {
        // The assets are read on a new plain thread, which keeps the file work off the main
        // thread, so the result must go out with postValue; each call starts another thread.
        new Thread() {
            @Override
            public void run() {
                List<TiktokBean> tiktokBeans = DataUtil.getTiktokDataFromAssets(getApplication());
                videoList.postValue(tiktokBeans);
            }
        }.start();
    }
}
