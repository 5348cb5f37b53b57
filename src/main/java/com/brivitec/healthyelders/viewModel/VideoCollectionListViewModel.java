/*
 * Loads the user's saved videos one page at a time for a paged list. getDataList sends the token,
 * the page number and StringUtil.PAGE_SIZE, and shows the loading dialog until it finishes. It
 * publishes the page through dataList and the paging state through loadStatus, posting the status
 * before the list. Refused or failed requests follow the same page-1 and later-page split as the
 * other paged lists.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.BaseListBean;
import com.brivitec.healthyelders.bean.VideoCollectBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.utils.StringUtil;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class VideoCollectionListViewModel extends BaseViewModel {

    //数据列表
    public MutableLiveData<List<VideoCollectBean>> dataList = new MutableLiveData<>();

    /**
     * 1 after a non-empty page; 0 after an empty page, or after a refused or failed request for
     * pageNum > 1.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    public MutableLiveData<Boolean> toRush = new MutableLiveData<>();

    public VideoCollectionListViewModel(Application application) {
        super(application);
    }

    public void getDataList(int pageNum) {
        ApiServer apiServer = RetrofitClient.getInstance().create(ApiServer.class);
        addSubscribe(apiServer
                .getVideoCollectionList(Constant.getToken(), pageNum, StringUtil.PAGE_SIZE, "")
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<BaseListBean<VideoCollectBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<VideoCollectBean>> rspBean) throws Exception {
                        dismissDialog();
                        if (rspBean.isOk()) {
                            // A null list posts neither value.
                            if (rspBean.getResult().getList() != null) {
                                // E.g. page 2 returns 10 items: loadStatus gets 1, then dataList
                                // gets those 10; an empty page 2 gives 0 and an empty list.
                                if (rspBean.getResult().getList().size() == 0) {//没有更多数据
                                    loadStatus.postValue(0);
                                } else {
                                    loadStatus.postValue(1);
                                }
                                dataList.postValue(rspBean.getResult().getList());
                            }
                        } else {
                            // Only the first page reports a refusal to the user; later pages just
                            // stop loading with status 0.
                            if (pageNum > 1) {
                                loadStatus.postValue(0);
                            } else {
                                ToastUtils.showShort(rspBean.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
                        // The error toast appears for every page, and status 0 is added only when
                        // pageNum > 1.
                        if (pageNum > 1) {
                            loadStatus.postValue(0);
                        }
                    }
                }));
    }
}
