/*
 * Shows a paged list of topics in a RecyclerView, fed by MyTopicViewModel, with swipe-to-refresh
 * and automatic load-more. The pageNum field ties these together: refresh resets it to 1,
 * load-more increments it, and the dataList observer reads it to decide whether to replace or
 * append. Tapping an item's ll_item view opens TopicDetailActivity with that topic's topicId.
 */
package com.brivitec.healthyelders.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.brivitec.databinding.ActivityMyTopicBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.adapter.TopicAdapter;
import com.brivitec.healthyelders.bean.TopicBean;
import com.brivitec.healthyelders.viewModel.MyTopicViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;

import java.util.List;

/**
 * 我参与的话题
 */
public class MyTopicActivity extends BaseActivity<ActivityMyTopicBinding, MyTopicViewModel> {

    /**
     * Page last requested. It must be set before getDataList is called, because the dataList
     * observer reads it when the result arrives.
     */
    private int pageNum = 1;
    private TopicAdapter mAdapter;
    private BaseLoadMoreModule mLoadMore;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_topic;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        rlLeft.setVisibility(View.VISIBLE);
        tv_title.setText("参与话题");
        initAdapter();
    }

    @Override
    public void initViewObservable() {
        binding.srlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off first so it cannot raise pageNum to 2 while page 1 is
                // loading. Otherwise the refreshed page would be appended instead of replacing the
                // list.
                mLoadMore.setEnableLoadMore(false);
                pageNum = 1;
                viewModel.getDataList(pageNum);

                binding.srlContent.setRefreshing(false);
            }
        });

        //数据变化
        viewModel.dataList.observe(this, new Observer<List<TopicBean>>() {
            @Override
            public void onChanged(List<TopicBean> topicBeans) {
                if (topicBeans != null) {
                    // Page 1 replaces the whole list, so a refresh drops old items. A later page,
                    // for example pageNum 3, is appended after pages 1 and 2. A null list changes
                    // nothing.
                    if (pageNum == 1) {
                        mAdapter.setNewInstance(topicBeans);
                    } else {
                        mAdapter.addData(topicBeans);
                    }
                }
            }
        });
        //加载状态
        viewModel.loadStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0 means no further pages and hides the end footer (argument true). 1 finishes
                // the current load so the next scroll can request another page. Other values
                // change nothing.
                if (integer == 0) {
                    mLoadMore.loadMoreEnd(true);
                } else if (integer == 1) {
                    mLoadMore.loadMoreComplete();
                }
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        mAdapter = new TopicAdapter(R.layout.item_topic_bean);
        mLoadMore = mAdapter.getLoadMoreModule();
        mLoadMore.setEnableLoadMore(true);
        // With preload number 1, the next page is requested when the list is one item from its
        // end. It is also requested when the items do not fill the screen.
        mLoadMore.setAutoLoadMore(true);
        mLoadMore.setPreLoadNumber(1);
        mLoadMore.setEnableLoadMoreIfNotFullPage(true);
        mLoadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so the result is appended, for example page 2
                // after page 1.
                pageNum += 1;
                viewModel.getDataList(pageNum);
            }
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(mAdapter);
        viewModel.getDataList(pageNum);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        mAdapter.addChildClickViewIds(R.id.ll_item);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The position indexes the adapter's current data, so it stays valid across appended
            // pages.
            bundle.putInt("topicId", mAdapter.getData().get(position).topicId);
            startActivity(TopicDetailActivity.class, bundle);
        });
    }
}
