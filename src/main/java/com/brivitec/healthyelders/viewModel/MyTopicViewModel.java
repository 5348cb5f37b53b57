/*
 * Fetches the user's topics one page at a time and publishes them through dataList, with
 * loadStatus telling the screen whether the page had rows. Results arrive wrapped in BaseResponse,
 * are checked with isOk and are unwrapped with getResult.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.TopicBean;
import com.brivitec.healthyelders.bean.TopicListBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.utils.StringUtil;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MyTopicViewModel extends BaseViewModel {

    public MutableLiveData<List<TopicBean>> dataList = new MutableLiveData<>();
    /**
     * 1 when a page returned rows, 0 when it was empty or when a later page failed or errored; a
     * failed first page leaves it unchanged.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    public MyTopicViewModel(@NonNull Application application) {
        super(application);
    }

    public void getDataList(int pageNum){
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getMyTopicList(Constant.getToken(),pageNum,StringUtil.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe((Consumer<BaseResponse<TopicListBean>>) topicListBeanBaseResponse -> {
                    dismissDialog();
                    if (topicListBeanBaseResponse.isOk()){
                        // Only the list is null-checked here; an empty list still reaches dataList
                        // alongside status 0.
                        if (topicListBeanBaseResponse.getResult().list != null){
                            if (topicListBeanBaseResponse.getResult().list.size() == 0){
                                loadStatus.postValue(0);
                            }else {
                                loadStatus.postValue(1);
                            }
                            dataList.postValue(topicListBeanBaseResponse.getResult().list);
                        }
                    }else {
                        // A refused later page ends paging without a message, while a refused
                        // first page shows the server message in a long toast.
                        if (pageNum > 1){
                            loadStatus.postValue(0);
                        }else{
                            ToastUtils.showLong(topicListBeanBaseResponse.getMessage());
                        }
                    }
                }, (Consumer<Throwable>) throwable -> {
                    dismissDialog();
                    ToastUtils.showShort(throwable.getMessage());
                    // Network or parse errors always toast; only pages after the first also post
                    // 0.
                    if (pageNum > 1){
                        loadStatus.postValue(0);
                    }
                }));
    }
}
