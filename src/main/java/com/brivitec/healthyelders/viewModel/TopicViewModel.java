/*
 * Fetches one page of the topic list and reports both the items and a paging status to the view.
 * getDataList asks for page pageNum with StringUtil.PAGE_SIZE items and sends no token. It shows
 * the loading dialog until a response or error arrives. dataList holds only the latest page
 * received, and loadStatus tells whether more pages may follow.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.bean.TopicBean;
import com.brivitec.healthyelders.bean.TopicListBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.utils.StringUtil;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TopicViewModel extends BaseViewModel {

    //话题列表
    public MutableLiveData<List<TopicBean>> dataList = new MutableLiveData<>();

    /**
     * 1 after a non-empty page; 0 after an empty page, or when a later page (pageNum > 1) is
     * refused or fails. A failed first page posts nothing here.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    public TopicViewModel(Application application) {
        super(application);
    }

    public void getDataList(int pageNum) {
        ApiServer apiServer = RetrofitClient.getInstance().create(ApiServer.class);
        addSubscribe(apiServer
                .getTopList(pageNum, StringUtil.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<TopicListBean>>() {
                    @Override
                    public void accept(BaseResponse<TopicListBean> rspBean) throws Exception {
                        dismissDialog();
                        if (rspBean.isOk()) {
                            // A null list posts nothing, leaving both LiveData values as they
                            // were.
                            if (rspBean.getResult().list != null) {
                                dataList.postValue(rspBean.getResult().list);
                                // E.g. page 3 returns an empty list: dataList receives that empty
                                // list and loadStatus receives 0.
                                if (rspBean.getResult().list.size() == 0) {//没有更多数据
                                    loadStatus.postValue(0);
                                } else {
                                    loadStatus.postValue(1);
                                }
                            }
                        } else {
                            // A refused later page just ends loading quietly, while a refused
                            // first page shows the server's message as a long toast.
                            if (pageNum > 1) {
                                loadStatus.postValue(0);
                            } else {
                                ToastUtils.showLong(rspBean.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showLong(throwable.getMessage());
                        // The toast is shown for any page, but the 0 status is posted only for
                        // later pages.
                        if (pageNum > 1) {
                            loadStatus.postValue(0);
                        }
                    }
                }));
    }
}
