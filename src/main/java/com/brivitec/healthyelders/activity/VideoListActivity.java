/*
 * Shows a two-column, paged grid of videos for the parent category named in the launching intent,
 * with a horizontal row of sub-type filters above it. initData sets up the views and adapters and
 * asks the view model for the types. When a non-empty type list arrives, the first type becomes
 * the filter and page 1 is requested. The video observer then replaces or appends items depending
 * on pageNum. pageNum, typeId and recommend are shared by every request and are passed on to the
 * search and player screens. The listeners and observers assume initAdapter has already created
 * videoAdapter and loadMore.
 */
package com.brivitec.healthyelders.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.brivitec.databinding.ActivityVideoListBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.adapter.VideoAdapter;
import com.brivitec.healthyelders.adapter.VideoListFilterAdapter;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.VideoListBean;
import com.brivitec.healthyelders.bean.VideoTypeBean;
import com.brivitec.healthyelders.utils.DensityUtil;
import com.brivitec.healthyelders.viewModel.VideoListViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity<ActivityVideoListBinding, VideoListViewModel>{
    /**
     * The search and player screens receive their extras under these keys, so they must read the
     * same names.
     */
    private static final String KEY_TYPE = "typeId";
    private static final String KEY_RECOMMEND = "recommend";
    private static final String KEY_PAGE = "pageNum";
    private static final String KEY_INDEX = "index";
    private static final String KEY_WORD = "keyWord";
    private static final String KEY_LIST = "list";

    private VideoListFilterAdapter videoListFilterAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Stays null until the type observer sets it from the first type.
     */
    private String typeId;
    /**
     * Not reassigned in this class, so every request and intent carries this initial value.
     */
    private String recommend = "";
    /**
     * Page 1 tells the list observer to replace the items, and higher pages tell it to append.
     * Refresh and a filter tap reset it to 1, and load-more increments it.
     */
    private int pageNum = 1;
    private BaseLoadMoreModule loadMore;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra(Constant.VIDEO_PARENT_NAME);
        // If the extra is missing, the types are requested for 0.
        int vtype = getIntent().getIntExtra(Constant.VIDEO_PARENTID,0);
        tv_title.setText(title);
        rlLeft.setVisibility(View.VISIBLE);
        // The filter adapter is attached later, in initTablayout, once the types arrive.
        binding.rvFilter.setLayoutManager(new LinearLayoutManager(VideoListActivity.this,RecyclerView.HORIZONTAL,false));
        initAdapter();
        // Only the types are requested here; the first video page follows from the type observer.
        viewModel.getVideoTypeList(vtype);

        binding.tvSearch.setOnClickListener(v -> {
            // The text is not trimmed, so input made only of spaces still passes this check.
            if (binding.etSearch.getText().toString().isEmpty()){
                ToastUtils.showShort("搜索内容不能为空");
                return;
            }
            Intent intent = new Intent(this,VideoSearchResultActivity.class);
            intent.putExtra(KEY_PAGE,pageNum);
            intent.putExtra(KEY_TYPE,typeId);
            intent.putExtra(KEY_RECOMMEND,recommend);
            intent.putExtra(KEY_WORD,binding.etSearch.getText().toString());
            startActivity(intent);
        });
    }

    @Override
    public void initViewObservable() {
        binding.srlContent.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // With load-more off, a scroll cannot raise pageNum while page 1 is
                        // reloading.
                        loadMore.setEnableLoadMore(false);
                        pageNum = 1;
                        viewModel.getVideoList(pageNum,typeId,recommend);
                    }
                }
        );
        viewModel.videoList.observe(this,  list-> {
            if (list != null) {
                // Example: after pages 1 to 3 are loaded, a refresh sets pageNum to 1, so the
                // response replaces all three pages instead of being appended.
                if (pageNum == 1) {
                    videoAdapter.setNewInstance(list);
                    // The empty view appears only when the first page is empty; an empty later
                    // page appends nothing.
                    if (list.size() == 0) {
                        videoAdapter.setEmptyView(R.layout.item_empty);
                    }
                }else {
                    videoAdapter.addData(list);
                }
            }
        });
        // 0 ends paging and 1 finishes the current load so the next one can trigger; other values
        // are ignored.
        viewModel.loadStatus.observe(this,  integer->{
            if (integer==0) {
                loadMore.loadMoreEnd(true);
            }else if (integer==1) {
                loadMore.loadMoreComplete();
            }
        });
        viewModel.videoTypeList.observe(this,  list-> {
            if (list != null && !list.isEmpty()) {
                initTablayout(list);
                // The first type becomes the initial filter. The first video page is requested
                // only once a non-empty type list has arrived, so typeId is set by then.
                typeId = String.valueOf(list.get(0).videoTypeId);
                viewModel.getVideoList(pageNum,typeId,recommend);
            }
        });
        // Only 1 stops the pull-to-refresh spinner, and only if it is showing.
        viewModel.refreshStatus.observe(this,  integer-> {
            if (integer==1) {
                if (binding.srlContent.isRefreshing()){
                    binding.srlContent.setRefreshing(false);
                }
            }
        });
    }

    private void initTablayout(List<VideoTypeBean> list){
        // This cast fails with ClassCastException if the observed list is not an ArrayList.
        videoListFilterAdapter = new VideoListFilterAdapter((ArrayList<VideoTypeBean>) list);
        binding.rvFilter.setAdapter(videoListFilterAdapter);

        // The same list instance the adapter shows is used to map the tapped position to its type
        // id, then paging restarts at page 1.
        videoListFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            videoListFilterAdapter.setSelectPosition(position);
            pageNum = 1;
            typeId = String.valueOf(list.get(position).videoTypeId);
            viewModel.getVideoList(pageNum,typeId,recommend);
        });
    }

    private void initAdapter(){
        // Converted once; every offset below is derived from this pixel value.
        int space = DensityUtil.dip2px(this,10);
        //分割线
        RecyclerView.ItemDecoration divider = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Both casts rely on the GridLayoutManager set on rvContent below.
                GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                //获取一行的item个数
                int spanCount = manager.getSpanCount();
                //获取item的下标位置
                int currentPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // Items spanning the full row get no side offsets, only the top gap.
                if(params.getSpanSize() != spanCount) {
                    // Example with space = 30 px: odd positions get left 15 and right 30, even
                    // positions get left 30 and right 15. The gap between the columns is then 15 +
                    // 15 = 30, the same as each outer margin.
                    if (currentPosition % 2 == 1) {//右列
                        outRect.left = space / 2;
                        outRect.right = space;
                    } else {//左列
                        outRect.left = space;
                        outRect.right = space / 2;
                    }
                }
                outRect.top = space;
            }
        };
        videoAdapter = new VideoAdapter(R.layout.item_video);
        // Loads trigger automatically one item before the end, even when the first page does not
        // fill the screen.
        loadMore = videoAdapter.getLoadMoreModule();
        loadMore.setEnableLoadMore(true);
        loadMore.setAutoLoadMore(true);
        loadMore.setPreLoadNumber(1);
        loadMore.setEnableLoadMoreIfNotFullPage(true);
        loadMore.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // pageNum is incremented before the request, so the list observer sees a
                        // page above 1 and appends.
                        pageNum++;
                        viewModel.getVideoList(pageNum,typeId,recommend);
                    }
                }
        );
        // The two spans match the odd/even column rule in the divider.
        binding.rvContent.setLayoutManager(new GridLayoutManager(this,2));
        binding.rvContent.addItemDecoration(divider);
        binding.rvContent.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The player receives every loaded item, the tapped index and the paging state, so
                // it can go on from the current page.
                VideoListBean videoListBean = new VideoListBean();
                videoListBean.list = videoAdapter.getData();
                Intent intent = new Intent(VideoListActivity.this, TikTokActivity.class);
                intent.putExtra(KEY_INDEX,position);
                intent.putExtra(KEY_PAGE,pageNum);
                intent.putExtra(KEY_TYPE,typeId);
                intent.putExtra(KEY_RECOMMEND,recommend);
                intent.putExtra(KEY_LIST, videoListBean);
                startActivity(intent);
            }
        });
    }
}
