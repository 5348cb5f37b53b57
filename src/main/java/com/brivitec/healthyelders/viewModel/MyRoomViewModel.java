/*
 * Lists the current user's live rooms page by page and starts a live session for one of them.
 * getRoomList posts each page, together with a loadStatus outcome, by the same rules as the other
 * paged view models here. toStartLive asks the server to start a plan. On success it publishes the
 * push URL, the plan id, the name and the image through separate LiveData fields that the screen
 * observes.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.RoomBean;
import com.brivitec.healthyelders.bean.RoomListResBean;
import com.brivitec.healthyelders.bean.StartRoomResBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.utils.StringUtil;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MyRoomViewModel extends BaseViewModel {
    public MutableLiveData<List<RoomBean>> roomList = new MutableLiveData<>();

    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    /**
     * These four fields are filled together by a successful toStartLive and describe the session
     * that was just started.
     */
    public MutableLiveData<String> roomPushUrl = new MutableLiveData<>();
    public MutableLiveData<String> img = new MutableLiveData<>();
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<Integer> liveSceneId = new MutableLiveData<>();

    public MyRoomViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Example: a refused page 1 toasts the server message and posts nothing; a refused page 2
     * posts loadStatus 0 with no message.
     */
    public void getRoomList(int pageNum) {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getMyRoomList(Constant.getToken(), pageNum, StringUtil.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new Consumer<RoomListResBean>() {
                    @Override
                    public void accept(RoomListResBean roomListResBean) throws Exception {
                        dismissDialog();
                        if (roomListResBean.isSuccess()) {
                            if (roomListResBean.page != null && roomListResBean.page.list != null) {
                                roomList.postValue(roomListResBean.page.list);
                                if (roomListResBean.page.list.size() == 0) {
                                    loadStatus.postValue(0);
                                } else {
                                    loadStatus.postValue(1);
                                }
                            }
                        } else {
                            if (pageNum > 1) {
                                loadStatus.postValue(0);
                            } else {
                                ToastUtils.showShort(roomListResBean.msg);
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
     * livePlanId is sent to the server and is also the value given to liveSceneId, so after
     * success the two hold the same number.
     */
    public void toStartLive(int livePlanId) {
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).toStartRoom(Constant.getToken(), livePlanId)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new Consumer<StartRoomResBean>() {
                    @Override
                    public void accept(StartRoomResBean startRoomResBean) throws Exception {
                        dismissDialog();
                        if (startRoomResBean.isSuccess()) {
                            Log.e("--", "PushUrl:" + startRoomResBean.result.pushUrl);
                            // roomPushUrl uses postValue while the next three use setValue. The
                            // three are therefore delivered at once, and roomPushUrl only on a
                            // later main-thread turn, so an observer of roomPushUrl finds the
                            // other three already set. setValue also requires this callback to run
                            // on the main thread.
                            roomPushUrl.postValue(startRoomResBean.result.pushUrl);
                            liveSceneId.setValue(livePlanId);
                            name.setValue(startRoomResBean.result.name);
                            img.setValue(startRoomResBean.result.img);
                        } else {
                            // A refused start shows the server message as a long toast and leaves
                            // all four fields unchanged.
                            ToastUtils.showLong(startRoomResBean.msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showLong(throwable.getMessage());
                    }
                }));
    }
}
