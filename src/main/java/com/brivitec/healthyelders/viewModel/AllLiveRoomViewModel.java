/*
 * Loads live categories and paged room lists from ApiServer, and carries out the steps for
 * entering a live room. Results go to MutableLiveData fields that the view observes. Every request
 * runs through RxUtils.schedulersTransformer, and all of them except the blacklist check in
 * checkIsBlack are passed to addSubscribe. There are two ways into a room. toInRoom only fills
 * roomPlayUrl and the room fields. goToLiveRoom fetches the room details, then the plan's
 * blacklist, and starts TCAudienceActivity only when the stored IM user id is not on that list.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.BaseBean;
import com.brivitec.healthyelders.bean.BaseListBean;
import com.brivitec.healthyelders.bean.BlackOrderBean;
import com.brivitec.healthyelders.bean.CreateLiveBean;
import com.brivitec.healthyelders.bean.InRoomResBean;
import com.brivitec.healthyelders.bean.LiveTypeBean;
import com.brivitec.healthyelders.bean.LiveTypeResBean;
import com.brivitec.healthyelders.bean.RoomBean;
import com.brivitec.healthyelders.bean.RoomListResBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.utils.StringUtil;
import com.brivitec.healthyelders.zhibo.audience.TCAudienceActivity;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AllLiveRoomViewModel extends BaseViewModel {
    /**
     * Receives only the newest page, as posted. Rooms from getRoomList are flagged isLive false
     * and rooms from getMyLiveList are flagged true, so the flag shows which loader filled the
     * list.
     */
    public MutableLiveData<List<RoomBean>> roomList = new MutableLiveData<>();
    //0：没有更多数据 1：有
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();
    /**
     * Posted only by a successful toSubRoom and never reset here, so repeated successes post the
     * same value again.
     */
    public MutableLiveData<Integer> subStatus = new MutableLiveData<>();//1：已订阅

    //直播间id，也就是用户的userId
    public MutableLiveData<String> roomId = new MutableLiveData<>();
    /**
     * Filled by toInRoom from its own argument, not from the server response.
     */
    public MutableLiveData<Integer> planId = new MutableLiveData<>();//直播计划id
    public MutableLiveData<String> pushName = new MutableLiveData<>();
    public MutableLiveData<String> pushImg = new MutableLiveData<>();

    /**
     * Copied from the toInRoom response. goToLiveRoom sends its own flag to the activity as an
     * extra instead.
     */
    public MutableLiveData<Boolean> forbiddenFlag = new MutableLiveData<>();

    /**
     * Posted by toInRoom on success. The other room fields are set directly in the same handler.
     */
    public MutableLiveData<String> roomPlayUrl = new MutableLiveData<>();
    /**
     * Server categories plus one extra entry appended at the end by getLiveTypeList.
     */
    public MutableLiveData<List<LiveTypeBean>> liveTypeList = new MutableLiveData<>();

    //加载状态
    public MutableLiveData<Integer> refreshStatus = new MutableLiveData<>();

    public AllLiveRoomViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches the live categories without a loading dialog. Only a successful response with a
     * non-null list is posted. Any other response is dropped silently, and a request error shows
     * the exception text.
     */
    public void getLiveTypeList() {
        Disposable disposable = RetrofitClient.getInstance().create(ApiServer.class)
                .getLiveType()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<LiveTypeResBean>() {
                    @Override
                    public void accept(LiveTypeResBean listResBean) throws Exception {
                        // A failed response or a null list posts nothing and shows no message, so
                        // observers keep whatever list they had.
                        if (listResBean.isSuccess() && listResBean.list != null) {
                            LiveTypeBean typeBean = new LiveTypeBean();
                            typeBean.name = "直播大厅";
                            typeBean.liveTypeId = -1;
                            // The extra entry with liveTypeId -1 is added to the server's own list
                            // object, so it always comes after the server categories in what is
                            // posted.
                            listResBean.list.add(typeBean);
                            liveTypeList.postValue(listResBean.list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
        // Passed to addSubscribe, as are the other requests in this class except the blacklist
        // request.
        addSubscribe(disposable);
    }

    /**
     * Loads one page of rooms, 10 per page, for a category. refreshStatus is posted as 1 on every
     * page 1 response, whether it succeeded or not, and on a page 1 error.
     */
    public void getRoomList(int liveTypeId, int pageNum) {
        // Sends the category, page number, StringUtil.PAGE_SIZE and the stored token. The
        // doOnSubscribe hook is empty, so no loading dialog appears for room lists.
        Disposable disposable = RetrofitClient.getInstance().create(ApiServer.class)
                .getRoomList(liveTypeId, pageNum, StringUtil.PAGE_SIZE, Constant.getToken())
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<RoomListResBean>() {
                    @Override
                    public void accept(RoomListResBean listResBean) throws Exception {
                        if (pageNum == 1) {
                            refreshStatus.postValue(1);
                        }
                        if (listResBean.isSuccess()) {
                            // A success with a null page or null list posts neither roomList nor
                            // loadStatus, so the paging state stays as it was.
                            if (listResBean.page != null && listResBean.page.list != null) {
                                for (RoomBean room : listResBean.page.list) {
                                    // Every room from this endpoint is flagged isLive false, in
                                    // contrast to getMyLiveList.
                                    room.isLive = false;
                                }
                                roomList.postValue(listResBean.page.list);
                                // The "more data" signal comes only from whether this page was
                                // empty. A short but non-empty last page still posts 1, so one
                                // more request is needed to learn that paging has ended. For
                                // example, with 23 rooms and 10 per page, pages 1 to 3 post 1 and
                                // page 4 posts 0.
                                if (listResBean.page.list.size() == 0) {
                                    loadStatus.postValue(0);
                                } else {
                                    loadStatus.postValue(1);
                                }
                            }
                        } else {
                            // A failed later page only ends paging with loadStatus 0 and shows
                            // nothing. Only a failed first page shows the server message.
                            if (pageNum > 1) {
                                loadStatus.postValue(0);
                            } else {
                                ToastUtils.showShort(listResBean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (pageNum == 1) {
                            refreshStatus.postValue(1);
                        }
                        // Request errors always show the exception text. Only later pages also end
                        // paging, since page 1 already ended its refresh above.
                        ToastUtils.showShort(throwable.getMessage());
                        if (pageNum > 1) {
                            loadStatus.postValue(0);
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Subscribes the user to a live plan behind a blocking dialog. Success posts subStatus 1, a
     * failed response shows its message, and an error shows the exception text.
     */
    public void toSubRoom(int planId) {
        Disposable disposable = RetrofitClient.getInstance().create(ApiServer.class)
                .toSubscribeRoom(Constant.getToken(), planId)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // The dialog is dismissed first in both the response and error handlers,
                        // so it closes on every outcome.
                        dismissDialog();
                        if (baseBean.isSuccess()) {
                            subStatus.postValue(1);
                        } else {
                            ToastUtils.showShort(baseBean.msg);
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

    /**
     * Requests entry data for a plan behind a dialog. On success it fills the playback URL and
     * room fields. It starts no activity itself, so the observer of these fields decides what
     * happens next.
     */
    public void toInRoom(int planId) {
        Disposable disposable = RetrofitClient.getInstance().create(ApiServer.class)
                .toInRoom(Constant.getToken(), planId)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<InRoomResBean>() {
                    @Override
                    public void accept(InRoomResBean inRoomResBean) throws Exception {
                        dismissDialog();
                        if (inRoomResBean.isSuccess()) {
                            // roomPlayUrl is posted while the other fields are set directly. When
                            // this runs on the main thread, roomId, planId, pushName, pushImg and
                            // forbiddenFlag already hold their new values by the time roomPlayUrl
                            // observers run.
                            roomPlayUrl.postValue(inRoomResBean.playUrl);
                            roomId.setValue(inRoomResBean.userId);
                            // Qualified with the outer class because the planId parameter hides
                            // the field of the same name.
                            AllLiveRoomViewModel.this.planId.setValue(planId);
                            pushName.setValue(inRoomResBean.name);
                            pushImg.setValue(inRoomResBean.img);
                            forbiddenFlag.setValue(inRoomResBean.forbiddenFlag);
                        } else {
                            ToastUtils.showShort(inRoomResBean.msg);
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


    /**
     * Loads a page of the current user's own lives. Unlike getRoomList, it shows a dialog, flags
     * rooms isLive true, and decides whether more pages exist from totalPage instead of from an
     * empty page.
     */
    public void getMyLiveList( int pageNum) {
        Disposable disposable = RetrofitClient.getInstance().create(ApiServer.class)
                .getMyLiveList(Constant.getToken(), pageNum, StringUtil.PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<BaseListBean<RoomBean>>>() {
                    @Override
                    public void accept(BaseResponse<BaseListBean<RoomBean>> listResBean) throws Exception {
                        dismissDialog();
                        if (pageNum == 1) {
                            refreshStatus.postValue(1);
                        }
                        if (listResBean.isOk()) {
                            // getResult() and its list are used without a null check. If either is
                            // missing, the consumer throws, and RxJava's lambda observer passes
                            // that to the error consumer below.
                            for (RoomBean room : listResBean.getResult().getList()) {
                                room.isLive = true;
                            }
                            roomList.postValue(listResBean.getResult().getList());
                            // More pages are assumed when totalPage is null or greater than
                            // pageNum. For example, with totalPage 3, pages 1 and 2 post 1 and
                            // page 3 posts 0.
                            if (listResBean.getResult().getTotalPage() == null || listResBean.getResult().getTotalPage().compareTo(pageNum) > 0) {
                                loadStatus.postValue(1);
                            } else {
                                loadStatus.postValue(0);
                            }

                        } else {
                            // As in getRoomList, a failed later page quietly ends paging and only
                            // a failed first page shows the server message.
                            if (pageNum > 1) {
                                loadStatus.postValue(0);
                            } else {
                                ToastUtils.showShort(listResBean.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        if (pageNum == 1) {
                            refreshStatus.postValue(1);
                        }
                        ToastUtils.showShort(throwable.getMessage());
                        if (pageNum > 1) {
                            loadStatus.postValue(0);
                        }
                    }
                });
        addSubscribe(disposable);

    }


    /**
     * First step of joining a room as audience. It fetches the room details behind a dialog and,
     * on success, hands them to checkIsBlack, which decides whether to open the room. The dialog
     * is closed before the blacklist request starts, and that request shows none.
     */
    public void goToLiveRoom(int planId, FragmentActivity activity) {
        Disposable disposable = RetrofitClient.getInstance().create(ApiServer.class)
                .goToLiveRoom(Constant.getToken(), planId)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<CreateLiveBean>>() {
                    @Override
                    public void accept(BaseResponse<CreateLiveBean> liveBean) throws Exception {
                        dismissDialog();
                        if (liveBean.isOk()) {
                            checkIsBlack(liveBean, activity, planId);
                        } else {
                            ToastUtils.showShort(liveBean.getMessage());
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

    /**
     * Opens TCAudienceActivity with the streamer's avatar, play URL, id, name and forbidden flag
     * as extras. group_id comes from Constant.getRoomId applied to the streamer's user id,
     * BUNDLE_2 carries the plan id, and BUNDLE_1 is always false here.
     */
    private void intoRoom(BaseResponse<CreateLiveBean> liveBean, Activity activity, int planId) {
        Intent mIntent = new Intent(activity, TCAudienceActivity.class);
        mIntent.putExtra("pusher_avatar", liveBean.getResult().getHeadPortrait());
        mIntent.putExtra("pull_url", liveBean.getResult().getPlayUrl());
        mIntent.putExtra("pusher_id", liveBean.getResult().getUserId());
        mIntent.putExtra("group_id", Constant.getRoomId(liveBean.getResult().getUserId()));
        mIntent.putExtra("pusher_name", liveBean.getResult().getNickname());
        mIntent.putExtra("BUNDLE_2", planId);
        mIntent.putExtra("BUNDLE_1", false);
        mIntent.putExtra("FORBIDDEN_FLAG", liveBean.getResult().getForbiddenFlag());
        activity.startActivity(mIntent);
    }

    /**
     * Fetches the blacklist for this plan, passing the plan id as a string and a fixed 2. The room
     * opens only when the stored IM user id matches no entry. A listed user gets a long toast and
     * stays on the current screen. This request is not passed to addSubscribe.
     */
    private void checkIsBlack(BaseResponse<CreateLiveBean> liveBean, Activity activity, int planId) {
        RetrofitClient.getInstance().create(ApiServer.class)
                .getBlackList(Constant.getToken(), String.valueOf(planId), 2)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<BlackOrderBean>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<BlackOrderBean>> blackOrderBeanBaseResponse) throws Exception {
                        if (blackOrderBeanBaseResponse.isOk()) {
                            ArrayList<BlackOrderBean> blackOrderBeans = blackOrderBeanBaseResponse.getResult();
                            // A null result enters neither branch, so no room opens and no message
                            // is shown.
                            if (blackOrderBeans != null) {
                                // An empty blacklist opens the room straight away without reading
                                // any stored id.
                                if (blackOrderBeans.isEmpty()) {
                                    intoRoom(liveBean, activity, planId);
                                    return;
                                }
                                for (BlackOrderBean bean : blackOrderBeans) {
                                    // Compares strings: the IM_USERID saved at login (the
                                    // identifier) against each entry's userId.toString(). The
                                    // first match stops the check. A null stored id or entry
                                    // userId throws, and the throw goes to the error consumer.
                                    if (SPUtils.getInstance().getString(Constant.IM_USERID).equals(bean.getUserId().toString())) {
                                        ToastUtils.showLong("您已经被拉黑");
                                        return;
                                    }
                                }
                                // 当前用户不在黑名单中才进入直播间
                                intoRoom(liveBean, activity, planId);
                            }
                        } else {
                            ToastUtils.showLong(blackOrderBeanBaseResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLong(throwable.getMessage());
                    }
                });
    }

}
