/*
 * Shows a paged list of topics, where page 1 replaces the adapter data and later pages are
 * appended, and opens TopicDetailActivity for a tapped item. The first page is fetched once, from
 * initAdapter, rather than on every resume. Observers use the fragment itself as lifecycle owner,
 * and pageNum must be set before each getDataList call because the dataList observer branches on
 * it.
 */
package com.brivitec.healthyelders.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.brivitec.databinding.FragmentTopicBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.activity.TopicDetailActivity;
import com.brivitec.healthyelders.adapter.TopicAdapter;
import com.brivitec.healthyelders.bean.TopicBean;
import com.brivitec.healthyelders.viewModel.TopicViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseFragment;

import java.util.List;

public class TopicFragment extends BaseFragment<FragmentTopicBinding, TopicViewModel> {

    private BaseLoadMoreModule mLoadMore;
    private TopicAdapter mAdapter;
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
                // Turns load-more off during the refresh so a scroll cannot request page 2 while
                // page 1 reloads.
                mLoadMore.setEnableLoadMore(false);
                pageNum = 1;
                viewModel.getDataList(pageNum);
                binding.srlContent.setRefreshing(false);
            }
        });

        viewModel.dataList.observe(this, new Observer<List<TopicBean>>() {
            @Override
            public void onChanged(@Nullable List<TopicBean> topicBeans) {
                if (topicBeans != null) {
                    // pageNum still holds the number of the page last requested, so a reply to a
                    // refresh or to the first load replaces the list and any other reply appends
                    // to it.
                    if (pageNum == 1) {
                        mAdapter.setNewInstance(topicBeans);
                    } else {
                        mAdapter.addData(topicBeans);
                    }
                }
            }
        });

        viewModel.loadStatus.observe(this, status -> {
            // 0 means no more pages and 1 means one page has finished loading; other values change
            // nothing.
            if (status == 0) {
                mLoadMore.loadMoreEnd(true);
            } else if (status == 1) {
                mLoadMore.loadMoreComplete();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new TopicAdapter(R.layout.item_topic_bean);
        mLoadMore = mAdapter.getLoadMoreModule();
        mLoadMore.setEnableLoadMore(true);
        mLoadMore.setAutoLoadMore(true);
        mLoadMore.setPreLoadNumber(1);
        mLoadMore.setEnableLoadMoreIfNotFullPage(true);
        mLoadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raises pageNum first so the reply is appended; for example, after page 1 this
                // asks for page 2.
                pageNum++;
                viewModel.getDataList(pageNum);
            }
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvContent.setAdapter(mAdapter);
        // pageNum is still 1 here, so this first reply replaces the adapter's data.
        viewModel.getDataList(pageNum);
        // Whole-row clicks do nothing; navigation is wired to the ll_item child view below.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

        mAdapter.addChildClickViewIds(R.id.ll_item);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();

            // Passes the tapped topic's id under the "topicId" key for TopicDetailActivity.
            bundle.putInt("topicId", mAdapter.getData().get(position).topicId);
            startActivity(TopicDetailActivity.class, bundle);
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_topic;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
