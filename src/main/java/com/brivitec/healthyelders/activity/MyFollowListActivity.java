/*
 * Shows a paged list of followed users (type 0) or fans (type 1). A two-button tab switches the
 * list and restarts it at page 1. The view model's dataList either replaces the adapter data on
 * page 1 or appends it on later pages. Its loadStatus ends or resumes load-more. Tapping a row's
 * cancel button asks the view model to unfollow, and the row is removed when toRush turns true.
 * Other taps open the user's profile or a chat.
 */
package com.brivitec.healthyelders.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.brivitec.databinding.ActivityMyFollowListBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.adapter.MyFollowListAdapter;
import com.brivitec.healthyelders.viewModel.MyFollowListViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;

public class MyFollowListActivity extends BaseActivity<ActivityMyFollowListBinding, MyFollowListViewModel> {

   /**
    * Shared by refresh, load-more and the dataList observer. The observer reads it to decide
    * between replace and append, so it must already match the page being requested.
    */
   private int pageNum=1;
   /**
    * 0 selects the follow list and 1 the fan list. It comes from the "type" intent extra,
    * defaulting to 0.
    */
   private int type;
   private MyFollowListAdapter mAdapter;
   private BaseLoadMoreModule mLoadMore;
   /**
    * Remembered at tap time and used later when toRush fires.
    */
   private int cancelPosition;
    @Override
    public void initData() {
        rlLeft.setVisibility(View.VISIBLE);
        // Must run before initTabMenu, since that method clears the adapter and the observers rely
        // on mAdapter and mLoadMore.
        initAdapter();
        type=getIntent().getIntExtra("type",0);
        initTabMenu();
        binding.tvGz.setOnClickListener(view -> {
            type=0;
            initTabMenu();
        });
        binding.tvFs.setOnClickListener(view -> {
            type=1;
            initTabMenu();
        });
    }

    private void initTabMenu() {
        if (mAdapter!=null) {
            // Empties the visible list at once, so the old tab's rows do not show while the new
            // page loads.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        pageNum=1;
        if (type == 0) {
            tv_title.setText("我的关注");
            binding.tvGz.setTextColor(getResources().getColor(R.color.white));
            binding.tvGz.setBackground(getResources().getDrawable(R.drawable.btn_theme_left_select));
            binding.tvFs.setTextColor(getResources().getColor(R.color.black_33));
            binding.tvFs.setBackground(getResources().getDrawable(R.drawable.btn_theme_right_unselect));

        } else {
            tv_title.setText("我的粉丝");
            binding.tvGz.setTextColor(getResources().getColor(R.color.black_33));
            binding.tvGz.setBackground(getResources().getDrawable(R.drawable.btn_theme_left_unselect));
            binding.tvFs.setTextColor(getResources().getColor(R.color.white));
            binding.tvFs.setBackground(getResources().getDrawable(R.drawable.btn_theme_right_select));
        }
        viewModel.getDataList(type,pageNum);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_follow_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {
        binding.srlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is disabled here and not re-enabled in this code.
                mLoadMore.setEnableLoadMore(false); //刷新的时候禁止加载更多
                pageNum = 1;
                viewModel.getDataList(type,pageNum);
                // Hides the spinner right away instead of waiting for the response.
                binding.srlContent.setRefreshing(false);
            }
        });
        //监听数据变化
        viewModel.dataList.observe(this, users -> {
            if (users!=null) {
                // For example, a refresh sets pageNum to 1 and the result replaces the list. After
                // two load-more calls, pageNum is 3 and the result is appended.
                if (pageNum==1){
                    mAdapter.setNewInstance(users);
                }else {
                    mAdapter.addData(users);
                }
            }
        });
        viewModel.loadStatus.observe(this,integer -> {
            // 0 marks the end with loadMoreEnd(true), 1 lets loading continue, and other values
            // leave load-more waiting.
            if (integer == 0) {
                mLoadMore.loadMoreEnd(true);
            }else if (integer == 1) {
                mLoadMore.loadMoreComplete(); //继续加载
            }
        });
        viewModel.toRush.observe(this,toRush -> {
            if (toRush) {
                // Removes whatever row is at cancelPosition now, so a list changed since the tap
                // loses a different row.
                mAdapter.remove(cancelPosition);
            }
        });
    }
    private void initAdapter() {
        mAdapter = new MyFollowListAdapter(R.layout.item_user_info_bean);
        mLoadMore = mAdapter.getLoadMoreModule();
        mLoadMore.setEnableLoadMore(true);
        mLoadMore.setAutoLoadMore(true);   //自动加载下一页
        mLoadMore.setPreLoadNumber(1);  //距离倒数第1个Item
        mLoadMore.setEnableLoadMoreIfNotFullPage(true);   //是否在列表未充满时自动加载下一页
        mLoadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                 // Increments before the request, so the observer sees a page number above 1 and
                 // appends.
                 pageNum++;
                 viewModel.getDataList(type,pageNum);
            }
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.iv_avatar){
                Bundle bundle=new Bundle();
                // userId is turned into a String by concatenation for the profile screen.
                bundle.putString("userId",""+mAdapter.getData().get(position).userId);
                startActivity(FriendInfoActivity.class,bundle);
            }else if (view.getId()==R.id.tv_cancel){
                cancelPosition=position;
                // Only the request is sent here. The row is removed later by the toRush observer,
                // using cancelPosition.
                viewModel.toFollow(mAdapter.getData().get(position).userId);
            }else {
                Bundle bundle=new Bundle();
                bundle.putString("userId",""+mAdapter.getData().get(position).userId);
                bundle.putString("nickName",mAdapter.getData().get(position).nickname);
                // Passes the userId and nickName extras that ChatActivity reads to open the
                // conversation.
                startActivity(ChatActivity.class,bundle);
            }
        });
    }
}
