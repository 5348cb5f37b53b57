/*
 * Loads the user's subscribed rooms a page at a time, enters a live plan and drops a subscription,
 * each through one Retrofit call whose outcome is published through the LiveData fields or shown
 * as a toast. getRoomList drives roomList and loadStatus, toInRoom fills the room-entry fields
 * together, and deleteSubscribe raises refreshList. Every call is registered with addSubscribe, so
 * all of them share the subscription handling of BaseViewModel.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.BaseBean;
import com.brivitec.healthyelders.bean.InRoomResBean;
import com.brivitec.healthyelders.bean.RoomBean;
import com.brivitec.healthyelders.bean.RoomListResBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.utils.StringUtil;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Backs the subscribed-rooms screen: paged room list, entering a room and cancelling a
 * subscription. Each request shows the dialog on subscribe and dismisses it when a response
 * or an error arrives.
 */
public class MySubRoomViewModel extends BaseViewModel {

    public MutableLiveData<List<RoomBean>> roomList = new MutableLiveData<>();
    /**
     * 0 means the requested page came back empty or a later page failed; 1 means the page had
     * items. A failed first page sets nothing here and only shows a toast.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();
    public MutableLiveData<String> roomPlayUrl = new MutableLiveData<>();
    public MutableLiveData<String> roomId = new MutableLiveData<>();
    /**
     * Holds the livePlanId that was passed to the last successful toInRoom.
     */
    public MutableLiveData<Integer> planId = new MutableLiveData<>();
    /**
     * Only ever receives true, after a successful unsubscribe; nothing here resets it.
     */
    public MutableLiveData<Boolean> refreshList = new MutableLiveData<>();
    public MutableLiveData<String> pushName = new MutableLiveData<>();
    public MutableLiveData<String> pushImg = new MutableLiveData<>();
    public MutableLiveData<Boolean> forbiddenFlag = new MutableLiveData<>();

    public MySubRoomViewModel(@NonNull Application application) {
        super(application);
    }

    public void getRoomList(int pageNum){
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getMySubRoomList(Constant.getToken(),pageNum,StringUtil.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe((Consumer<RoomListResBean>) roomListResBean -> {
                    dismissDialog();
                    if (roomListResBean.isSuccess()){
                        if (roomListResBean.page != null && roomListResBean.page.list != null){
                            // An empty list still flows on to roomList, so observers get both
                            // status 0 and the empty list; for example page 3 with no rows posts 0
                            // and then an empty list.
                            if (roomListResBean.page.list.size() == 0){
                                loadStatus.postValue(0);
                            }else {
                                loadStatus.postValue(1);
                            }
                            roomList.postValue(roomListResBean.page.list);
                        }
                    }else {
                        // Past the first page a refusal is treated as the end of the list, with no
                        // toast; on page 1 the server message is shown instead.
                        if (pageNum > 1){
                            loadStatus.postValue(0);
                        }else {
                            ToastUtils.showShort(roomListResBean.msg);
                        }
                    }
                }, (Consumer<Throwable>) throwable -> {
                    dismissDialog();
                    ToastUtils.showShort(throwable.getMessage());
                    // The error toast shows on every page, but only later pages mark the list as
                    // ended.
                    if (pageNum > 1){
                        loadStatus.postValue(0);
                    }
                }));

    }
    public void toInRoom(int livePlanId){
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).toInRoom(Constant.getToken(),livePlanId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe((Consumer<InRoomResBean>) inRoomResBean -> {
                    dismissDialog();
                    if (inRoomResBean.isSuccess()){
                        roomPlayUrl.postValue(inRoomResBean.playUrl);
                        // setValue dispatches at once while the postValue above is deferred to the
                        // main loop, so an observer of roomPlayUrl finds roomId, planId, pushName,
                        // pushImg and forbiddenFlag already set. setValue also requires the main
                        // thread, so these lines depend on the transformer delivering results
                        // there.
                        roomId.setValue(Constant.getRoomId(inRoomResBean.userId));
                        planId.setValue(livePlanId);
                        pushName.setValue(inRoomResBean.name);
                        pushImg.setValue(inRoomResBean.img);
                        forbiddenFlag.setValue(inRoomResBean.forbiddenFlag);
                    }else {
                        ToastUtils.showLong(inRoomResBean.msg);
                    }
                }, (Consumer<Throwable>) throwable -> {
                    dismissDialog();
                    ToastUtils.showLong(throwable.getMessage());
                }));
    }
    /**
     * The int parameter shadows the roomId LiveData field inside this method, so the field is not
     * touched here.
     */
    public void deleteSubscribe(int roomId){
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).delSubscribe(Constant.getToken(),roomId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog();
                })
                .subscribe((Consumer<BaseBean>) baseBean -> {
                    dismissDialog();
                    if (baseBean.isSuccess()){
                        refreshList.postValue(true);
                    }else {
                        ToastUtils.showLong(baseBean.msg);
                    }
                }, (Consumer<Throwable>) throwable -> {
                    dismissDialog();
                    ToastUtils.showLong(throwable.getMessage());
                }));
    }
}
