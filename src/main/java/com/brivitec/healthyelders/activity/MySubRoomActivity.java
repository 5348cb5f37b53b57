/*
 * Lists the live plans the user has booked, using the same paging and swipe refresh as the
 * own-rooms list, plus a reload the view model can trigger. Tapping a row passes the plan id to
 * toInRoom. When roomPlayUrl later delivers a non-empty URL, the plan's block list is fetched. The
 * audience screen opens only if the stored IM user id is not on that list. The tv_start button
 * instead passes the plan id to deleteSubscribe.
 */
package com.brivitec.healthyelders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.brivitec.databinding.ActivityMySubRoomBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.adapter.MySubRoomAdapter;
import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.BlackOrderBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.viewModel.MySubRoomViewModel;
import com.brivitec.healthyelders.zhibo.audience.TCAudienceActivity;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MySubRoomActivity extends BaseActivity<ActivityMySubRoomBinding, MySubRoomViewModel> {

    /**
     * 1-based page index shared by load-more, both reload paths and the roomList observer.
     */
    private int pageNum = 1;

    private MySubRoomAdapter mAdapter;

    private BaseLoadMoreModule loadMore;

    @Override
    public void initData() {

        tv_title.setText("我的预约");
        rlLeft.setVisibility(View.VISIBLE);

        initAdapter();

        viewModel.getRoomList(pageNum);
    }

    private void initAdapter() {
        mAdapter = new MySubRoomAdapter(R.layout.item_my_room);

        loadMore = mAdapter.getLoadMoreModule();
        loadMore.setEnableLoadMore(true);
        loadMore.setAutoLoadMore(true);
        // The next page loads once the item one from the end comes into view, even when the first
        // page is shorter than the screen.
        loadMore.setPreLoadNumber(1);
        loadMore.setEnableLoadMoreIfNotFullPage(true);
        loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                viewModel.getRoomList(pageNum);
            }
        });

        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> viewModel.toInRoom(mAdapter.getData().get(position).livePlanId));

        // Only tv_start is registered, so the child-click listener below is reached from that view
        // alone.
        mAdapter.addChildClickViewIds(R.id.tv_start);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // tv_start passes the plan id to deleteSubscribe; any other child view would open the
            // room like a row tap.
            if (view.getId() == R.id.tv_start) {

                viewModel.deleteSubscribe(mAdapter.getData().get(position).livePlanId);

            } else {
                viewModel.toInRoom(mAdapter.getData().get(position).livePlanId);
            }

        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.srlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadMore.setEnableLoadMore(false);

                pageNum = 1;
                viewModel.getRoomList(pageNum);
                binding.srlContent.setRefreshing(false);
            }
        });

        // Lets the view model force a reload of page 1, with load-more off and the spinner cleared
        // exactly as in a swipe refresh.
        viewModel.refreshList.observe(this, s -> {
            loadMore.setEnableLoadMore(false);

            pageNum = 1;
            viewModel.getRoomList(pageNum);
            binding.srlContent.setRefreshing(false);
        });

        viewModel.roomList.observe(this, roomBeans -> {

            if (null != roomBeans) {
                // Page 1 replaces the list, later pages append, and an empty first page shows
                // item_empty.
                if (pageNum == 1) {
                    mAdapter.setNewInstance(roomBeans);
                    if (roomBeans.size() == 0) {
                        mAdapter.setEmptyView(R.layout.item_empty);
                    }
                } else {
                    mAdapter.addData(roomBeans);
                }
            }
        });

        viewModel.loadStatus.observe(this, integer -> {
            // Status 0 ends paging and 1 completes the current page; other values are ignored.
            if (integer == 0) {
                loadMore.loadMoreEnd(true);
            } else if (integer == 1) {
                loadMore.loadMoreComplete();
            }
        });

        viewModel.roomPlayUrl.observe(this, s -> {

            // Room id, plan id, avatar, name and forbidden flag are read from the view model at
            // this moment, so they must already describe the same room as the URL.
            if (!TextUtils.isEmpty(s))
                checkIsBlack(s, viewModel.roomId.getValue(), viewModel.planId.getValue(), viewModel.pushImg.getValue(), viewModel.pushName.getValue(), viewModel.forbiddenFlag.getValue());
        });

    }

    /**
     * Opens the room only if the stored IM user id is absent from the plan's block list. A not-ok
     * response or a failed request shows its message, and a null result does nothing.
     */
    private void checkIsBlack(String playUrl, String roomId, Integer planId, String img, String name, Boolean forbiddenFlag) {

        // planId is sent as text, so a null planId is sent as "null".
        RetrofitClient.getInstance().create(ApiServer.class)
                .getBlackList(Constant.getToken(), String.valueOf(planId), 2)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<ArrayList<BlackOrderBean>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<BlackOrderBean>> response) throws Exception {

                        if (response.isOk()) {

                            ArrayList<BlackOrderBean> result = response.getResult();

                            if (null != result) {
                                if (!result.isEmpty()) {

                                    for (BlackOrderBean bean : result) {

                                        // The stored IM user id is compared with each entry's user
                                        // id as text; the first match shows a toast and returns,
                                        // so the room is not opened.
                                        if (SPUtils.getInstance().getString(Constant.IM_USERID).equals(bean.getUserId().toString())) {

                                            ToastUtils.showLong("您已经被拉黑");

                                            return;
                                        }

                                    }

                                    // Reached only when no entry matched the stored id.
                                    intoRoom(playUrl, roomId, planId, img, name, forbiddenFlag);

                                } else {

                                    // An empty block list opens the room directly.
                                    intoRoom(playUrl, roomId, planId, img, name, forbiddenFlag);
                                }
                            }


                        } else {

                            ToastUtils.showLong(response.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request shows the throwable's message briefly and does not open
                        // the room.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });

    }

    /**
     * Opens the audience screen. group_id is derived from roomId by Constant.getRoomId, while
     * pusher_id carries roomId unchanged. The screen is started with request code 100.
     */
    private void intoRoom(String playUrl, String roomId, Integer planId, String img, String name, Boolean forbiddenFlag) {

        Intent intent = new Intent(MySubRoomActivity.this, TCAudienceActivity.class);

        intent.putExtra("pull_url", playUrl);
        intent.putExtra("group_id", Constant.getRoomId(roomId));
        intent.putExtra("pusher_id", roomId);
        intent.putExtra("BUNDLE_2", planId);
        intent.putExtra("BUNDLE_1", true);
        intent.putExtra("pusher_name", name);
        intent.putExtra("pusher_avatar", img);
        intent.putExtra("FORBIDDEN_FLAG", forbiddenFlag);

        startActivityForResult(intent, 100);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_sub_room;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
