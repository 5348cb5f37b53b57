/*
 * Loads a paged list of users, either the ones the current user follows or the current user's
 * followers, and sends a follow request for one user. getDataList picks the request by type. Both
 * list requests send the token from Constant.getToken and show the base dialog while they run.
 * Each sets every user's isFollow flag to match its list and then posts loadStatus and dataList.
 * toFollow reports success through toRush.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.MyFollowListListBean;
import com.brivitec.healthyelders.bean.UserInfoBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.utils.StringUtil;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public class MyFollowListViewModel extends BaseViewModel {
    /**
     * Holds only the latest page, as the server returned it; joining pages together is up to the
     * observer.
     */
    public MutableLiveData<List<UserInfoBean>> dataList = new MutableLiveData<>();

    /**
     * 1 after a page with users, 0 after an empty page or after a refused or failed request for a
     * page beyond the first.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    /**
     * Set to true after a successful follow request; it is never posted with false here.
     */
    public MutableLiveData<Boolean> toRush = new MutableLiveData<>();

    public MyFollowListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * type 0 selects the followed users; any other value, not only 1, selects the followers.
     */
    public void getDataList(int type, int pageNum) {
        if (type == 0) {
            getFollowList(pageNum);
        } else {
            getFansList(pageNum);
        }
    }

    private void getFollowList(int pageNum) {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getMyFollowList(Constant.getToken(), pageNum, StringUtil.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new Consumer<BaseResponse<MyFollowListListBean>>() {
                    @Override
                    public void accept(BaseResponse<MyFollowListListBean> followListListBeanBaseResponse) throws Exception {
                        dismissDialog();
                        if (followListListBeanBaseResponse.isOk()) {
                            if (followListListBeanBaseResponse.getResult().list != null) {
                                Iterator<UserInfoBean> iterator = followListListBeanBaseResponse.getResult().list.iterator();
                                while (iterator.hasNext()) {
                                    // Every user in this list is one the current user follows, so
                                    // each is marked as followed before the list is posted.
                                    iterator.next().isFollow = true;
                                }
                                // Example: page 2 coming back with no users posts loadStatus 0 and
                                // then an empty list to dataList.
                                if (followListListBeanBaseResponse.getResult().list.size() == 0) {
                                    loadStatus.postValue(0);
                                } else {
                                    loadStatus.postValue(1);
                                }
                                dataList.postValue(followListListBeanBaseResponse.getResult().list);
                            }
                        } else {
                            // A refused later page ends loading without a message; a refused first
                            // page shows the server message as a long toast and posts neither
                            // value.
                            if (pageNum > 1) {
                                loadStatus.postValue(0);
                            } else {
                                ToastUtils.showLong(followListListBeanBaseResponse.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
                        // Errors on the first page are only toasted, so loadStatus keeps its
                        // previous value.
                        if (pageNum > 1) {
                            loadStatus.postValue(0);
                        }
                    }
                }));
    }

    private void getFansList(int pageNum) {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getMyFansList(Constant.getToken(), pageNum, StringUtil.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new Consumer<BaseResponse<MyFollowListListBean>>() {
                    @Override
                    public void accept(BaseResponse<MyFollowListListBean> followListListBeanBaseResponse) throws Exception {
                        dismissDialog();
                        if (followListListBeanBaseResponse.isOk()) {
                            if (followListListBeanBaseResponse.getResult().list != null) {
                                Iterator<UserInfoBean> iterator = followListListBeanBaseResponse.getResult().list.iterator();
                                while (iterator.hasNext()) {
                                    // Followers all start with isFollow false, whether or not the
                                    // current user follows them back.
                                    iterator.next().isFollow = false;
                                }
                                if (followListListBeanBaseResponse.getResult().list.size() == 0) {
                                    loadStatus.postValue(0);
                                } else {
                                    loadStatus.postValue(1);
                                }
                                dataList.postValue(followListListBeanBaseResponse.getResult().list);
                            }
                        } else {
                            if (pageNum > 1) {
                                loadStatus.postValue(0);
                            } else {
                                ToastUtils.showLong(followListListBeanBaseResponse.getMessage());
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
                }));
    }

    /**
     * Sends a follow request for uid with the token and the fixed value 1 while the dialog is
     * shown. A refused response only closes the dialog, with no message, and toRush is posted only
     * on success.
     */
    public void toFollow(int uid) {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).toFollow(Constant.getToken(), 1, uid)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                        dismissDialog();
                        if (objectBaseResponse.isOk()) {
                            toRush.postValue(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}
