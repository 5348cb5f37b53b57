/*
 * Shows a paged list of live rooms for one category and opens a room's stream when a row is
 * tapped. Page 1 is requested on resume and on pull-to-refresh, and the next page is requested
 * when the list scrolls near its end. The pageNum field links each request to its reply: the
 * roomList observer replaces the adapter data when pageNum is 1 and appends otherwise, so pageNum
 * must be set before each getRoomList call. A follow tap stores its row in the position field for
 * the subStatus observer. A non-empty roomPlayUrl starts TCAudienceActivity with that URL and the
 * view model's roomId.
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
import com.brivitec.databinding.FragmentRoomListBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.adapter.RoomAdapter;
import com.brivitec.healthyelders.bean.RoomBean;
import com.brivitec.healthyelders.viewModel.RoomListViewModel;
import com.brivitec.healthyelders.zhibo.audience.TCAudienceActivity;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseFragment;

import java.util.List;

public class RoomListFragment extends BaseFragment<FragmentRoomListBinding, RoomListViewModel> {
    private int pageNum = 1;           //当前的页码
    private int typeId;       //区分不同的请求数据

    private RoomAdapter roomAdapter;
    private BaseLoadMoreModule loadMore;

    @Override
    public void initData() {
        super.initData();
        // Builds roomAdapter and loadMore here because the listeners set up in initViewObservable
        // read both when they fire.
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again at page 1, so the roomList observer replaces the list rather than appending
        // a page it already holds.
        pageNum = 1;
        viewModel.getRoomList(typeId, pageNum);
    }

    private void initAdapter(){
        roomAdapter = new RoomAdapter(R.layout.item_room);

        loadMore = roomAdapter.getLoadMoreModule();
        // Auto load-more with a preload number of 1 asks for the next page as the scroll nears the
        // last row. The not-full-page setting lets it fire even when the first page does not fill
        // the screen.
        loadMore.setEnableLoadMore(true);
        loadMore.setAutoLoadMore(true);
        loadMore.setPreLoadNumber(1);
        loadMore.setEnableLoadMoreIfNotFullPage(true);
        loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raises pageNum before the request so the reply takes the append branch of the
                // roomList observer. For example, after page 1 has loaded, reaching the end asks
                // for page 2.
                pageNum++;
                viewModel.getRoomList(typeId, pageNum);
            }
        });

        binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvContent.setAdapter(roomAdapter);

        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only asks the view model to enter the room by livePlanId; the result arrives later
            // through roomPlayUrl and roomId.
            viewModel.toInRoom(roomAdapter.getData().get(position).livePlanId);
        });

        roomAdapter.addChildClickViewIds(R.id.tv_sub);
        roomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Remembers the tapped row so the subStatus observer knows which row to flip when the
            // reply arrives. A second tap before that reply moves the target.
            this.position = position;
            viewModel.toSubRoom(roomAdapter.getData().get(position).livePlanId);
        });
    }

    /**
     * Row of the most recent follow tap, shared between the child click listener and the subStatus
     * observer.
     */
    private int position;
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.srlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //这里的作用是防止下拉刷新的时候还可以上拉加载
                loadMore.setEnableLoadMore(false);
                // Resets to page 1 so the reply replaces the whole list instead of being appended.
                pageNum = 1;
                viewModel.getRoomList(typeId, pageNum);
                // Hides the spinner at once rather than waiting for the reply.
                binding.srlContent.setRefreshing(false);
            }
        });

        viewModel.roomList.observe(getViewLifecycleOwner(), new Observer<List<RoomBean>>() {
            @Override
            public void onChanged(@Nullable List<RoomBean> roomBeans) {
                if (roomBeans != null){
                    if (pageNum == 1){
                        // An empty first page clears the list and shows the item_empty layout; an
                        // empty later page appends nothing.
                        roomAdapter.setNewInstance(roomBeans);
                        if (roomBeans.size() == 0){
                            roomAdapter.setEmptyView(R.layout.item_empty);
                        }
                    } else {
                        roomAdapter.addData(roomBeans);
                    }
                }
            }
        });

        viewModel.loadStatus.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {
                // 0 ends load-more for good and 1 marks one page as done so load-more can fire
                // again; any other value is ignored.
                if (status == 0){
                    loadMore.loadMoreEnd(true);
                } else if (status == 1){
                    loadMore.loadMoreComplete();
                }
            }
        });

        viewModel.subStatus.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {
                if (status == 1){
                    // Flips followStatus on the stored row and redraws only that row with a change
                    // payload instead of rebinding the whole list.
                    roomAdapter.getData().get(position).followStatus = !roomAdapter.getData().get(position).followStatus;
                    roomAdapter.notifyItemChanged(position, 10087);
                    // Resets subStatus to 0 so the same 1 is not applied twice, for example when
                    // LiveData redelivers its last value to a new view lifecycle.
                    viewModel.subStatus.setValue(0);
                }
            }
        });

        viewModel.roomPlayUrl.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String playUrl) {
                // Null or empty URLs are ignored, so only a real play URL opens the room.
                if (!TextUtils.isEmpty(playUrl)){
                    intoRoom(playUrl, viewModel.roomId.getValue());
                }
            }
        });
    }

    private void intoRoom(String playUrl, String groupId){
        Intent rtmpIntent = new Intent(getActivity(), TCAudienceActivity.class);
        rtmpIntent.putExtra("pull_url", playUrl);
        rtmpIntent.putExtra("group_id", groupId);

        // Request code 100; onActivityResult here only passes the result on to super.
        startActivityForResult(rtmpIntent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_room_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
