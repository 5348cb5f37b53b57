/*
 * Shows live rooms filtered by a horizontal row of tags, with paging, pull-to-refresh, subscribing
 * and joining a room. initData asks the view model for the tags, and the liveTypeList observer
 * then builds the tabs and loads page 1 of the first tag. Tab clicks, refresh and load-more all
 * share pageNum and typeId. The roomList observer uses pageNum to decide whether to replace the
 * list or append to it. Before a room opens, a play URL from the view model first goes through a
 * blacklist request, and only users who are not listed reach the audience screen.
 */
package com.brivitec.healthyelders.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.brivitec.databinding.FragmentAllLiveRoomBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.adapter.LiveTypeListFilterAdapter;
import com.brivitec.healthyelders.adapter.RoomAdapter;
import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.BlackOrderBean;
import com.brivitec.healthyelders.bean.EventBean;
import com.brivitec.healthyelders.bean.LiveTypeBean;
import com.brivitec.healthyelders.bean.RoomBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.viewModel.AllLiveRoomViewModel;
import com.brivitec.healthyelders.zhibo.audience.TCAudienceActivity;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseFragment;
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AllLiveRoomFragment extends BaseFragment<FragmentAllLiveRoomBinding, AllLiveRoomViewModel> {
    private LiveTypeListFilterAdapter liveTypeListFilterAdapter;
    private RoomAdapter roomAdapter;
    /**
     * Kept as a field so the refresh listener and the loadStatus observer can drive the list
     * footer.
     */
    private BaseLoadMoreModule loadMore;
    /**
     * Shared page counter; a value of 1 makes the roomList observer replace the list rather than
     * append.
     */
    private int pageNum = 1;  // 分页请求页数
    /**
     * A value of -1 switches every request to getMyLiveList instead of getRoomList.
     */
    private int typeId;  //标签id
    /**
     * Row of the last child click, read later by the subStatus observer to know which item to
     * toggle.
     */
    private int position;  //列表点击位置

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_all_live_room;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        binding.rvFilter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        initAdapter();
        // No tabs exist yet; they are built when liveTypeList emits.
        viewModel.getLiveTypeList();  //获取标签列表
    }

    private void initTab(List<LiveTypeBean> liveTypeBeanList) {
        // The observed list must be an ArrayList or this cast throws ClassCastException.
        liveTypeListFilterAdapter = new LiveTypeListFilterAdapter((ArrayList<LiveTypeBean>) liveTypeBeanList);
        binding.rvFilter.setAdapter(liveTypeListFilterAdapter);
        liveTypeListFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            liveTypeListFilterAdapter.setSelectPosition(position);
            // Resets to page 1 so the next roomList result replaces the old tag's rooms instead of
            // being appended to them.
            pageNum = 1;
            typeId = liveTypeBeanList.get(position).liveTypeId;
            if (typeId != -1) {
                viewModel.getRoomList(typeId, pageNum);
                // Posts an event with a different code for each branch, carrying the clicked tab
                // position.
                RxBus.getDefault().post(new EventBean(3, position));
            } else {
                viewModel.getMyLiveList(pageNum);
                RxBus.getDefault().post(new EventBean(2, position));
            }
        });
    }


    private void initAdapter() {
        roomAdapter = new RoomAdapter(R.layout.item_room);
        loadMore = roomAdapter.getLoadMoreModule();
        loadMore.setEnableLoadMore(true);
        // Auto-load with a preload number of 1 fires onLoadMore when the last item comes into
        // view, even if the first page does not fill the screen.
        loadMore.setAutoLoadMore(true);
        loadMore.setPreLoadNumber(1);
        loadMore.setEnableLoadMoreIfNotFullPage(true);
        loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: on tag 5 after page 1, this requests getRoomList(5, 2), and the result
                // is appended because pageNum is no longer 1.
                pageNum += 1;
                if (typeId != -1) {
                    viewModel.getRoomList(typeId, pageNum);
                } else {
                    viewModel.getMyLiveList(pageNum);
                }
            }
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvContent.setAdapter(roomAdapter);
        roomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The lambda parameter shadows the field, so this.position is needed to store the row
            // for the subStatus observer.
            this.position = position;
            if (view.getId() == R.id.tv_join_live) { //进入直播间
                viewModel.goToLiveRoom(roomAdapter.getData().get(position).liveHomeId, getActivity());

            } else if (view.getId() == R.id.ll_live_category) {  //进入房间
                // Rooms that are not live ignore taps on the category area.
                if (roomAdapter.getData().get(position).liveStatus) {  // 等于true  表示 直播中
                    viewModel.toInRoom(roomAdapter.getData().get(position).livePlanId);
                }
            } else if (view.getId() == R.id.tv_sub) {
                viewModel.toSubRoom(roomAdapter.getData().get(position).livePlanId);
            }
        });

    }

    @Override
    public void initViewObservable() {
        // 刷新
        binding.srlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops load-more from firing while page 1 is being refetched, so it cannot race
                // the refresh.
                loadMore.setEnableLoadMore(false);
                pageNum = 1; // 刷新页码
                if (typeId != -1) {
                    viewModel.getRoomList(typeId, pageNum);
                } else {
                    viewModel.getMyLiveList(pageNum);
                }
            }
        });
        //小标签
        viewModel.liveTypeList.observe(getActivity(), new Observer<List<LiveTypeBean>>() {
            @Override
            public void onChanged(List<LiveTypeBean> list) {
                if (list != null) {
                    if (list.size() > 0) {
                        // The tabs are built only for a non-empty list. An empty or null list
                        // leaves the tag row and the room list untouched.
                        initTab(list);
                        typeId = list.get(0).liveTypeId;
                        // pageNum is still 1 here from its initial value, so this first result
                        // replaces the list.
                        viewModel.getRoomList(typeId, pageNum); // 默认加载第一个标签
                    }
                }
            }
        });

        //直播间列表
        viewModel.roomList.observe(getActivity(), new Observer<List<RoomBean>>() {
            @Override
            public void onChanged(List<RoomBean> list) {
                if (list != null) {
                    if (pageNum == 1) {
                        roomAdapter.setNewInstance(list);
                        if (list.size() == 0) {
                            // The empty view is set only on page 1; an empty later page is handled
                            // by loadStatus instead.
                            roomAdapter.setEmptyView(R.layout.item_empty);
                        }
                    } else {
                        roomAdapter.addData(list);
                    }
                }
            }
        });
        //加载更多数据状态
        viewModel.loadStatus.observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {//0-加载数据为空 1-加载数据有数据
                if (status == 0) { //加载数据为空
                    // Marks that there are no more pages, so auto-load stops requesting further
                    // pages.
                    loadMore.loadMoreEnd(true);
                } else if (status == 1) { //加载数据有数据
                    loadMore.loadMoreComplete();
                }
            }
        });

        //刷新数据状态
        viewModel.refreshStatus.observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {//0-刷新数据为空 1-刷新数据有数据
                // Only a status of 1 stops the spinner, and only if a refresh is actually in
                // progress.
                if (status == 1 && binding.srlContent.isRefreshing()) {
                    binding.srlContent.setRefreshing(false);
                }
            }
        });

        //订阅状态改变
        viewModel.subStatus.observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status == 1) {
                    // Flips followStatus locally on the row stored by the last child click instead
                    // of reloading the list.
                    roomAdapter.getData().get(position).followStatus = !roomAdapter.getData().get(position).followStatus;
                    // Passing a payload to notifyItemChanged lets the adapter do a partial rebind
                    // instead of rebinding the whole row.
                    roomAdapter.notifyItemChanged(position, 10087);
                    // Resets the value to 0 so a later redelivery of the stored value does not
                    // toggle the same row a second time.
                    viewModel.subStatus.setValue(0);
                }
            }
        });
        //进入房间
        viewModel.roomPlayUrl.observe(getActivity(), new Observer<String>() {
            @Override
            public void onChanged(String rtmp) {
                if (!TextUtils.isEmpty(rtmp)) {

                    // The view model's roomId is passed as the pusher user id. The room is entered
                    // only after the blacklist check passes.
                    checkIsBlack(rtmp, viewModel.roomId.getValue(),
                            viewModel.planId.getValue(),
                            viewModel.pushImg.getValue(), viewModel.pushName.getValue(),
                            viewModel.forbiddenFlag.getValue());
                }
            }
        });
    }

    /**
     * Builds the audience screen intent; the group id is derived from the pusher id through
     * Constant.getRoomId.
     */
    private void intoRoom(String rtmp, String liveUserId, Integer livePlanId, String pushImg, String pushName, Boolean forbiddenFlag) {
        Intent intent = new Intent(getActivity(), TCAudienceActivity.class);
        intent.putExtra("pull_url", rtmp);
        intent.putExtra("group_id", Constant.getRoomId(liveUserId));
        intent.putExtra("pusher_id", liveUserId);
        intent.putExtra("BUNDLE_2", livePlanId);  // 预约计划主键
        intent.putExtra("BUNDLE_1", true); // 为 true  就是开播
        intent.putExtra("pusher_name", pushName);
        intent.putExtra("pusher_avatar", pushImg);
        intent.putExtra("FORBIDDEN_FLAG", forbiddenFlag);  //禁言标记位
        // Opens the audience screen with request code 100.
        startActivityForResult(intent, 100);
    }

    /**
     * 请求这个订单是否为黑名单
     */
    private void checkIsBlack(String rtmp, String liveUserId, Integer livePlanId, String pushImg, String pushName, Boolean forbiddenFlag) {
        // Fetches the blacklist for this plan id using the saved token. The response arrives on
        // the thread chosen by schedulersTransformer, and only then is the room opened or the user
        // told they are blocked.
        RetrofitClient.getInstance().create(ApiServer.class)
                .getBlackList(Constant.getToken(), String.valueOf(livePlanId), 2)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<BlackOrderBean>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<BlackOrderBean>> baseResponse) throws Exception {
                        if (baseResponse.isOk()) {
                            ArrayList<BlackOrderBean> orderBeans = baseResponse.getResult();
                            // A successful response with a null result neither opens the room nor
                            // shows a message.
                            if (orderBeans != null) {
                                if (!orderBeans.isEmpty()) {
                                    for (BlackOrderBean orderBean : orderBeans) {
                                        // Compares the stored IM user id with each entry's userId
                                        // as strings. The first match shows the message and
                                        // returns before intoRoom is reached.
                                        if (SPUtils.getInstance().getString(Constant.IM_USERID).equals(orderBean.getUserId().toString())) {
                                            ToastUtils.showLong("您已经被拉黑");
                                            return;
                                        }
                                    }
                                    // 不在黑名单中
                                    intoRoom(rtmp, liveUserId, livePlanId, pushImg, pushName, forbiddenFlag);
                                } else {  //  不是黑名单
                                    intoRoom(rtmp, liveUserId, livePlanId, pushImg, pushName, forbiddenFlag);
                                }
                            }
                        } else {
                            // A response that is not OK shows the server message and does not open
                            // the room.
                            ToastUtils.showLong(baseResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request only shows the error text; the room is not opened.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

}
