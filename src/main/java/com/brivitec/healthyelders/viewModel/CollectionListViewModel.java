/*
 * Loads the user's collected topics page by page and removes a topic from the collection. Results
 * go out through dataList, loadStatus and toRush. Both requests show a dialog while they run and
 * are passed to addSubscribe. After a successful removal, toRush is posted true. The list is not
 * reloaded here, so refreshing it is left to whoever observes toRush.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.SCTopicBean;
import com.brivitec.healthyelders.bean.SCTopicListBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.utils.StringUtil;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CollectionListViewModel extends BaseViewModel {
    /**
     * Holds only the newest page as posted.
     */
    public MutableLiveData<List<SCTopicBean>> dataList = new MutableLiveData<>();
    /**
     * 1 when the last loaded page was non-empty, and 0 when it was empty or when a later page
     * failed.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();
    /**
     * Posted true after each successful removal and never posted false here.
     */
    public MutableLiveData<Boolean> toRush = new MutableLiveData<>();

    public CollectionListViewModel(Application application) {
        super(application);
    }

    /**
     * Unlike AllLiveRoomViewModel, there is no refresh signal, so a failed first page only shows a
     * message.
     */
    public void getDataList(int pageNum) {
        Disposable disposable = RetrofitClient.getInstance().create(ApiServer.class)
                .getCollectionList(Constant.getToken(), pageNum, StringUtil.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<SCTopicListBean>>() {
                    @Override
                    public void accept(BaseResponse<SCTopicListBean> sCTopicListBeanBaseResponse) throws Exception {
                        dismissDialog();
                        if (sCTopicListBeanBaseResponse.isOk()) {
                            // A null list posts nothing, so the observer gets neither data nor
                            // load status. An empty page posts 0 along with the empty list. For
                            // example, with 12 topics and a page size of 10, page 2 holds 2 topics
                            // and still posts 1, and page 3 posts 0.
                            if (sCTopicListBeanBaseResponse.getResult().list != null) {
                                if (sCTopicListBeanBaseResponse.getResult().list.size() == 0) {
                                    loadStatus.postValue(0);
                                } else {
                                    loadStatus.postValue(1);
                                }
                                dataList.postValue(sCTopicListBeanBaseResponse.getResult().list);
                            }
                        } else {
                            if (pageNum > 1) {
                                loadStatus.postValue(0);
                            } else {
                                ToastUtils.showShort(sCTopicListBeanBaseResponse.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
                        if (pageNum > 1) {
                            loadStatus.postValue(0);
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Sends topicId to toCollection and reports success as a cancelled collection. A non-OK
     * response shows no message and does not post toRush.
     */
    public void toCollection(int topicId) {
        Disposable disposable = RetrofitClient.getInstance().create(ApiServer.class)
                .toCollection(Constant.getToken(), topicId)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> rspBean) throws Exception {
                        dismissDialog();
                        if (rspBean.isOk()) {
                            ToastUtils.showShort("取消收藏成功");
                            toRush.postValue(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
        addSubscribe(disposable);
    }
}
