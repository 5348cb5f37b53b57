/*
 * Lists rooms page by page, filtered by a hot flag, and lets the user subscribe to a room or enter
 * a live plan. Each method makes one Retrofit call wrapped in the dialog and reports success
 * through LiveData: roomList with loadStatus for paging, subStatus for subscribing, and
 * roomPlayUrl with roomId for entering. Failures surface as toasts.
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

public class RoomListViewModel extends BaseViewModel {

    public MutableLiveData<List<RoomBean>> roomList = new MutableLiveData<>();
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();
    /**
     * Only ever set to 1, after a successful subscribe; a repeated post of 1 still reaches active
     * observers, because LiveData dispatches each new value even when it is equal to the old one.
     */
    public MutableLiveData<Integer> subStatus = new MutableLiveData<>();
    public MutableLiveData<String> roomId = new MutableLiveData<>();
    public MutableLiveData<String> roomPlayUrl = new MutableLiveData<>();

    public RoomListViewModel(@NonNull Application application) {
        super(application);
    }

    public void getRoomList(int hotFlag,int pageNum){
        // hotFlag and the paging values come first and the token last, unlike the other calls
        // here, which put the token first.
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).getRoomList(hotFlag,pageNum,StringUtil.PAGE_SIZE,Constant.getToken())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe((Consumer<RoomListResBean>) roomListResBean -> {
                    dismissDialog();
                    if (roomListResBean.isSuccess()){
                        if (roomListResBean.page != null && roomListResBean.page.list != null){
                            // Here the list is posted before the status; an empty list is still
                            // posted, followed by 0.
                            roomList.postValue(roomListResBean.page.list);
                            if (roomListResBean.page.list.size()== 0){
                                loadStatus.postValue(0);
                            }else {
                                loadStatus.postValue(1);
                            }

                        }
                    }else {
                        // On later pages a refusal just marks the end of the list; only page 1
                        // shows the server message.
                        if (pageNum > 1){
                            loadStatus.postValue(0);
                        }else {
                            ToastUtils.showLong(roomListResBean.msg);
                        }
                    }
                }, (Consumer<Throwable>) throwable -> {
                    dismissDialog();
                    ToastUtils.showLong(throwable.getMessage());
                    // Errors toast on every page, and pages after the first also post 0.
                    if (pageNum > 1){
                        loadStatus.postValue(0);
                    }
                }));
    }
    /**
     * The int parameter shadows the roomId LiveData field, which this method does not change.
     */
    public void toSubRoom(int roomId){
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).toSubscribeRoom(Constant.getToken(),roomId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog();
                })
                .subscribe((Consumer<BaseBean>) baseBean -> {
                    dismissDialog();
                    if (baseBean.isSuccess()){
                        subStatus.postValue(1);
                    }else {
                        ToastUtils.showLong(baseBean.msg);
                    }
                }, (Consumer<Throwable>) throwable -> {
                    dismissDialog();
                    ToastUtils.showLong(throwable.getMessage());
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
                        // Only the play URL and room id are published here; roomId uses setValue,
                        // so it reaches observers before the posted roomPlayUrl and must run on
                        // the main thread.
                        roomId.setValue(Constant.getRoomId(inRoomResBean.userId));
                    }else {
                        ToastUtils.showLong(inRoomResBean.msg);
                    }
                }, (Consumer<Throwable>) throwable -> {
                    dismissDialog();
                    ToastUtils.showLong(throwable.getMessage());
                }));
    }

}
