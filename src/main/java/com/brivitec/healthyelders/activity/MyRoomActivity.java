/*
 * Lists the user's own live plans page by page and starts streaming one. initData loads page 1,
 * the load-more module fetches further pages, and swipe-to-refresh returns to page 1. The shared
 * pageNum decides in the roomList observer whether a result replaces or extends the list. Tapping
 * a row or its start button passes the plan id to toStartLive. A non-empty roomPushUrl then opens
 * the anchor screen.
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
import com.brivitec.databinding.ActivityMyRoomBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.adapter.MyRoomAdapter;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.viewModel.MyRoomViewModel;
import com.brivitec.healthyelders.zhibo.anchor.TCCameraAnchorActivity;
import com.brivitec.healthyelders.zhibo.login.TCUserMgr;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;

public class MyRoomActivity extends BaseActivity<ActivityMyRoomBinding, MyRoomViewModel> {

    /**
     * 1-based page index, incremented by load-more and reset to 1 by refresh.
     */
    private int pageNum = 1;

    private MyRoomAdapter mAdapter;

    private BaseLoadMoreModule loadMore;

    @Override
    public void initData() {

        tv_title.setText("我的直播");
        rlLeft.setVisibility(View.VISIBLE);

        initAdapter();

        viewModel.getRoomList(pageNum);
    }

    private void initAdapter() {
        mAdapter = new MyRoomAdapter(R.layout.item_my_room);

        loadMore = mAdapter.getLoadMoreModule();

        loadMore.setEnableLoadMore(true);
        loadMore.setAutoLoadMore(true);
        // Loading the next page starts automatically when the item one from the end comes into
        // view, even if the first page does not fill the screen.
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

        // Whole-row taps and the tv_start button both start the same plan's stream.
        mAdapter.setOnItemClickListener((adapter, view, position) -> viewModel.toStartLive(mAdapter.getData().get(position).livePlanId));

        mAdapter.addChildClickViewIds(R.id.tv_start);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            viewModel.toStartLive(mAdapter.getData().get(position).livePlanId);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.srlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Load-more is switched off so no further page is requested while page 1 reloads.
                loadMore.setEnableLoadMore(false);

                pageNum = 1;
                viewModel.getRoomList(pageNum);
                // The spinner is cleared right away rather than when the data arrives.
                binding.srlContent.setRefreshing(false);
            }
        });

        viewModel.roomList.observe(this, roomBeans -> {

            if (null != roomBeans) {
                // pageNum is read when the data arrives, so page 1 replaces the list and any later
                // page is appended; an empty first page shows item_empty.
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
            // 0 marks the last page and 1 a finished page; any other value leaves the load-more
            // state as it is.
            if (integer == 0) {
                loadMore.loadMoreEnd(true);
            } else if (integer == 1) {
                loadMore.loadMoreComplete();
            }
        });

        viewModel.roomPushUrl.observe(this, s -> {

            if (!TextUtils.isEmpty(s)) {
                startPublish(s);
            }
        });

    }

    /**
     * Packs the push URL with the stored IM user id and the view model's current scene id, name
     * and avatar; those LiveData values must already be set when roomPushUrl fires.
     */
    private void startPublish(String rtmURL) {
        Intent intent = new Intent(this, TCCameraAnchorActivity.class);

        String userId = SPUtils.getInstance().getString(Constant.IM_USERID);

        intent.putExtra("push_url", rtmURL);
        intent.putExtra("BUNDLE_2", viewModel.liveSceneId.getValue());
        intent.putExtra("room_title", "健康之谈");
        intent.putExtra("user_id", userId);
        intent.putExtra("user_nick", viewModel.name.getValue());
        intent.putExtra("user_headpic", viewModel.img.getValue());
        intent.putExtra("cover_pic", TCUserMgr.getInstance().getCoverPic());
        intent.putExtra("user_location", getString(R.string.text_live_close_lbs));
        intent.putExtra("BUNDLE_1", true);
        startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_room;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
