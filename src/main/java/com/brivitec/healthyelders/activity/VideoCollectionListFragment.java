/*
 * Lists the user's collected videos in a two-column grid with pull-to-refresh and automatic
 * load-more, sharing one pageNum between every request path. viewModel.getDataList(pageNum)
 * fetches a page. The dataList observer replaces the adapter data when pageNum is 1 and appends it
 * otherwise, while loadStatus ends or completes the load-more state. A true toRush value and
 * autoRefreshData both reload from page 1.
 */
package com.brivitec.healthyelders.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.brivitec.databinding.FragmentVideoCollectionListBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.adapter.VideoCollectionAdapter;
import com.brivitec.healthyelders.viewModel.VideoCollectionListViewModel;
import com.brivitec.healthyelders.widget.Grid2ItemDecoration;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseFragment;

/**
 * 视频收藏列表
 */
public class VideoCollectionListFragment extends BaseFragment<FragmentVideoCollectionListBinding, VideoCollectionListViewModel> {

    private VideoCollectionAdapter mAdapter;
    private BaseLoadMoreModule mLoadMore;
    /**
     * Must be set before each request, because the dataList observer reads it to choose between
     * replacing and appending.
     */
    private int pageNum = 1;

    @Override
    public void initData() {
        initAdapter();
    }

    @Override
    public void initViewObservable() {
        binding.srlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while page 1 is being reloaded.
                mLoadMore.setEnableLoadMore(false);
                pageNum = 1;
                viewModel.getDataList(pageNum);
                // The spinner stops at once rather than when the data arrives.
                binding.srlContent.setRefreshing(false);
            }
        });
        viewModel.dataList.observe(this, list -> {
            if(list != null){
                if(pageNum == 1){
                    mAdapter.setNewInstance(list);
                }else{
                    mAdapter.addData(list);
                }
            }
        });
        viewModel.loadStatus.observe(this, status -> {
            // A status of 0 marks that there is no more data and 1 finishes the current load. Any
            // other value is ignored.
            if(status == 0){
                mLoadMore.loadMoreEnd(true);
            }else if(status == 1){
                mLoadMore.loadMoreComplete();
            }
        });
        viewModel.toRush.observe(this, status -> {
            // Reloads from page 1, so the next result replaces the list.
            if(status){
                pageNum = 1;
                viewModel.getDataList(pageNum);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new VideoCollectionAdapter(R.layout.item_collect_video);
        mLoadMore = mAdapter.getLoadMoreModule();
        mLoadMore.setEnableLoadMore(true);
        mLoadMore.setAutoLoadMore(true);
        //当前设置为自动加载，当RecyclerView显示到倒数第1个Item的时候自动加载更多
        mLoadMore.setPreLoadNumber(1);
        //不满一屏时也能触发加载更多
        mLoadMore.setEnableLoadMoreIfNotFullPage(true);
        mLoadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, pageNum goes from 2 to 3, so the result is appended below the
                // existing cards.
                pageNum++;
                viewModel.getDataList(pageNum);
            }
        });
        // Spacing between grid cells is added before the two-column layout manager is set.
        binding.rvContent.addItemDecoration(new Grid2ItemDecoration(getActivity(), 6f, true));
        binding.rvContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rvContent.setAdapter(mAdapter);
        // This is the first request, made with pageNum 1, so its result replaces the empty adapter
        // data.
        viewModel.getDataList(pageNum);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        mAdapter.addChildClickViewIds(R.id.tv_qxsc);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
    }

    /**
     * Lets callers reload from page 1, so the next result replaces the grid contents.
     */
    public void autoRefreshData(){
        pageNum = 1;
        viewModel.getDataList(pageNum);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_video_collection_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


}
