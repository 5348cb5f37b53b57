/*
 * Builds the home screen: a banner carousel, a row of category menu buttons, a search box, and a
 * two-column paged video grid. The grid can carry a header that plays a timed channel stream.
 * initData wires the adapter and makes the first view-model requests. initViewObservable then
 * reacts to each LiveData result: it fills the banner, menu and grid, toggles the header and its
 * item decoration, and positions the stream. pageNum is shared by load-more, pull-to-refresh, the
 * RxBus favourite event and the videoList observer, which replaces the grid on page 1 and appends
 * otherwise. Playback is released in onPause, and the RxBus subscription is disposed in onDestroy.
 */
package com.brivitec.healthyelders.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videoplayer.player.VideoView;
import com.brivitec.databinding.FragmentHomeBinding;
import com.brivitec.databinding.ItemHomeMenuBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.activity.BannerActivityList;
import com.brivitec.healthyelders.activity.TikTokActivity;
import com.brivitec.healthyelders.activity.VideoListActivity;
import com.brivitec.healthyelders.activity.VideoSearchResultActivity;
import com.brivitec.healthyelders.activity.friend.FriendMatchActivity;
import com.brivitec.healthyelders.adapter.ArticleAdapter;
import com.brivitec.healthyelders.adapter.VideoAdapter;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.BannerBean;
import com.brivitec.healthyelders.bean.TikTokOptionEvent;
import com.brivitec.healthyelders.bean.VideoListBean;
import com.brivitec.healthyelders.bean.VideoTypeBean;
import com.brivitec.healthyelders.tikTok.Utils;
import com.brivitec.healthyelders.utils.CommonExtKt;
import com.brivitec.healthyelders.viewModel.FHomeViewModel;
import com.brivitec.healthyelders.widget.Grid2ItemDecoration;
import com.brivitec.healthyelders.widget.HomeVideoControlView;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseFragment;
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, FHomeViewModel> {
    private Disposable disposable;
    /**
     * Page of the video list last requested. Refresh and the favourite event reset it to 1, and
     * load-more increments it. The videoList observer reads it to choose between replacing and
     * appending, so it must be set before each request.
     */
    private int pageNum = 1;
    /**
     * recommend and typeId are passed unchanged to every getVideoList call and to the search and
     * TikTok intents; typeId stays empty in this class.
     */
    private String recommend = "1";//默认推荐
    private String typeId = "";
    /**
     * URL of the first channel whose stop time is still ahead, set by the channelList observer;
     * empty until then, and the header click plays whatever it holds.
     */
    private String videoUrl = "";

    private ArticleAdapter articleAdapter;
    private VideoAdapter videoAdapter;
    private BaseLoadMoreModule loadMore;

    private View headView;
    private FrameLayout playerContainer;
    private StandardVideoController mController;
    private PrepareView mPrepareView;
    private ImageView mThumb;
    /**
     * Exactly one of these two decorations is on the grid at a time, chosen by whether the header
     * is attached.
     */
    private Grid2ItemDecoration grid2ItemHasHead;
    private Grid2ItemDecoration grid2ItemNoHead;

    VideoView mVideoView;
    //关键字
    private static final String KEY_WORD = "keyWord";
    //页码
    private static final String KEY_PAGE = "pageNum";
    //类型
    private static final String KEY_TYPE = "typeId";
    //是否推荐
    private static final String KEY_RECOMMEND = "recommend";
    /**
     * Extra keys read by TikTokActivity along with KEY_PAGE, KEY_TYPE and KEY_RECOMMEND.
     */
    private static final String KEY_INDEX = "index";
    private static final String KEY_LIST = "list";

    //banner类型
    private int bannerType = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
        // Must run first: it creates loadMore, which the RxBus subscriber below uses, and it sends
        // the first video list and channel requests.
        initAdapter();

        // Results of these two requests arrive through the bannerList and videoTypeList observers
        // in initViewObservable.
        viewModel.getBannerList(bannerType);

        viewModel.getVideoTypeList(0);

        binding.llSearch.requestFocus();
        binding.banner.setIndicatorRes(R.drawable.shape_banner_indicator_1, R.drawable.shape_banner_indicator_0);
        binding.tvSearch.setOnClickListener(it -> {
            // Only a truly empty box is rejected; text made only of spaces is sent as the keyword.
            if (binding.etSearch.getText().toString().isEmpty()) {
                ToastUtils.showShort("搜索内容不能为空");
                return;
            }

            Intent intent = new Intent(getActivity(), VideoSearchResultActivity.class);
            intent.putExtra(KEY_PAGE, pageNum);
            intent.putExtra(KEY_TYPE, typeId);
            intent.putExtra(KEY_RECOMMEND, recommend);
            intent.putExtra(KEY_WORD, binding.etSearch.getText().toString());
            startActivity(intent);
        });

        // Only events whose from equals "favor" act: they switch load-more off, reset to page 1
        // and reload, so the observer replaces the grid.
        disposable = RxBus.getDefault().toObservable(TikTokOptionEvent.class)
                .subscribe(bean -> {
                    if (bean.getFrom().equals("favor")) {
                        //收藏
                        loadMore.setEnableLoadMore(false);
                        pageNum = 1;
                        viewModel.getVideoList(pageNum, typeId, recommend, "");
                    }
                });
    }

    /**
     * Appends one button per type to llMenu; width 0 with weight 1 splits the row evenly, so four
     * types each take a quarter. Views are added to whatever llMenu already holds.
     */
    private void initMenu(List<VideoTypeBean> list) {
        for (VideoTypeBean bean : list) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            View menuView = getLayoutInflater().inflate(R.layout.item_home_menu, null, false);
            menuView.setLayoutParams(lp);
            ItemHomeMenuBinding menuBinding = DataBindingUtil.bind(menuView);
            menuBinding.tvName.setText(bean.name);
            // With no icon URL, a bundled drawable is set as the background; otherwise Glide loads
            // the icon into the image.
            if (TextUtils.isEmpty(bean.icon)) {
                menuBinding.ivIcon.setBackground(getResources().getDrawable(R.mipmap.icon_home_menu4));
            } else {
                Glide.with(this).load(bean.icon).into(menuBinding.ivIcon);
            }
            binding.llMenu.addView(menuView);

            menuView.setOnClickListener(it -> {
                // A type id of -1 opens FriendMatchActivity; any other id opens VideoListActivity
                // with that id and name.
                if (bean.videoTypeId != -1) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), VideoListActivity.class);
                    intent.putExtra(Constant.VIDEO_PARENTID, bean.videoTypeId);
                    intent.putExtra(Constant.VIDEO_PARENT_NAME, bean.name);
                    startActivity(intent);
                } else {
                    startActivity(FriendMatchActivity.class);
                }
            });
        }

    }


    /**
     * Creates the one player reused by the header. Its idle listener detaches the player from its
     * container, and startPlay re-adds it on the next click.
     */
    private void initVideoView() {
        mVideoView = new VideoView(getActivity());
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //空闲时从父布局移除
                if (playState == VideoView.STATE_IDLE) {
                    Utils.removeViewFormParent(mVideoView);
                }
            }
        });
        mController = new StandardVideoController(getActivity());
        mController.addControlComponent(new HomeVideoControlView(getActivity()));
        //关闭根据屏幕方向自动进入/退出全屏
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);
    }

    /**
     * Releases playback, leaves full screen if it was entered, and restores portrait if the
     * activity was left in another orientation.
     */
    private void releaseVideoView() {
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Re-attaches the prepare view, detaches the player from any previous parent, and inserts it
     * at index 0 of the FrameLayout, so it draws beneath the container's other children.
     */
    private void startPlay(String videoUrl) {
        mVideoView.setUrl(videoUrl); //设置视频地址
        mController.addControlComponent(mPrepareView, true);
        Utils.removeViewFormParent(mVideoView);
        playerContainer.addView(mVideoView, 0);
        mVideoView.start(); //开始播放，不调用则不自动播放
    }


    /**
     * Inflates the header (player container, prepare view, thumbnail) once and keeps it detached;
     * the channelList observer decides whether to attach it to the adapter.
     */
    private void initAdapter() {
        videoAdapter = new VideoAdapter(R.layout.item_video);

        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_home_video, null, false);
        mPrepareView = headView.findViewById(R.id.prepare_view);
        mThumb = mPrepareView.findViewById(R.id.thumb);
        playerContainer = headView.findViewById(R.id.player_container);

        initVideoView();

        // Plays the current videoUrl, which is still empty if the channel list has not yet set it.
        playerContainer.setOnClickListener(it -> {
            startPlay(videoUrl);
        });


        loadMore = videoAdapter.getLoadMoreModule();
        loadMore.setEnableLoadMore(true);
        loadMore.setAutoLoadMore(true);
        // Automatic loading fires when the last item is within one position of the bottom, even if
        // the first page does not fill the screen.
        loadMore.setPreLoadNumber(1);//距离最底部item为1时进行加载更多
        loadMore.setEnableLoadMoreIfNotFullPage(true);//不满一页展示上啦加载
        loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incrementing before the request makes pageNum greater than 1, so the observer
                // appends rather than replaces.
                pageNum++;
                viewModel.getVideoList(pageNum, typeId, recommend, "");

            }
        });

        binding.rvContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        grid2ItemHasHead = new Grid2ItemDecoration(getActivity(), 6, true);
        // Two columns with spacing 6. The no-head decoration is added first because the header is
        // not attached yet.
        grid2ItemNoHead = new Grid2ItemDecoration(getActivity(), 6, false);
        binding.rvContent.addItemDecoration(grid2ItemNoHead);
        binding.rvContent.setAdapter(videoAdapter);


        // pageNum is still 1 here, so this result replaces the grid contents.
        viewModel.getVideoList(pageNum, typeId, recommend, "");
        viewModel.getChannel();

        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Passes the whole loaded list, the tapped position, and the current page, type
                // and recommend values to TikTokActivity.
                VideoListBean videoListBean = new VideoListBean();
                videoListBean.list = videoAdapter.getData();
                Intent intent = new Intent(getActivity(), TikTokActivity.class);
                intent.putExtra(KEY_INDEX, position);
                intent.putExtra(KEY_PAGE, pageNum);
                intent.putExtra(KEY_TYPE, typeId);
                intent.putExtra(KEY_RECOMMEND, recommend);
                intent.putExtra(KEY_LIST, videoListBean);
                startActivity(intent);
            }
        });
    }


    /**
     * Written from inside the anonymous seek listener, which is why it is a field rather than a
     * local.
     */
    long duration = 0;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only banners with linkType 0 respond to a click, by opening BannerActivityList; other
        // link types do nothing.
        viewModel.bannerList.observe(getActivity(), list -> {
            if (list != null) {
                binding.banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        if (list.get(position).linkType == 0) {
                            startActivity(new Intent(getActivity(), BannerActivityList.class));
                        }

                    }
                });

                binding.banner.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
                binding.banner.start();
            }
        });

        binding.srlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as the favourite event, plus a channel reload; the spinner stops in
                // the refreshStatus observer.
                loadMore.setEnableLoadMore(false);
                pageNum = 1;
                viewModel.getVideoList(pageNum, typeId, recommend, "");
                viewModel.getChannel();
            }
        });


        viewModel.videoList.observe(getActivity(), list -> {
            if (list != null) {
                // Page 1 replaces the data, and an empty first page shows the empty layout. After
                // a refresh, pageNum is 1 and the grid is replaced; after load-more raises it to
                // 3, that page is appended.
                if (pageNum == 1) {
                    videoAdapter.setNewInstance(list);
                    if (list.size() == 0) {
                        videoAdapter.setEmptyView(R.layout.item_empty);
                    }
                } else {
                    videoAdapter.addData(list);
                }

            }
        });
        viewModel.videoTypeList.observe(getActivity(), list -> {
            if (list != null) {
                initMenu(list);
            }
        });

        viewModel.loadStatus.observe(getActivity(), status -> {
            // 0 marks the list as finished; 1 marks one page loaded so further loads may follow;
            // other values are ignored.
            if (status == 0) {
                loadMore.loadMoreEnd(true);
            } else if (status == 1) {
                loadMore.loadMoreComplete();
            }
        });

        viewModel.refreshStatus.observe(getActivity(), status -> {
            if (status == 1) {
                if (binding.srlContent.isRefreshing()) {
                    binding.srlContent.setRefreshing(false);
                }

            }
        });

        viewModel.channelList.observe(getActivity(), list -> {
            // An empty list removes the header; a non-empty list adds it only if absent. Both
            // decorations are removed before one is added, so exactly one remains whatever was
            // present.
            if (list.isEmpty()) {
                videoAdapter.removeHeaderView(headView);
                binding.rvContent.removeItemDecoration(grid2ItemNoHead);
                binding.rvContent.removeItemDecoration(grid2ItemHasHead);

                binding.rvContent.addItemDecoration(grid2ItemNoHead);
            } else if (!videoAdapter.hasHeaderLayout()) {
                videoAdapter.addHeaderView(headView);
                binding.rvContent.removeItemDecoration(grid2ItemHasHead);
                binding.rvContent.removeItemDecoration(grid2ItemNoHead);

                binding.rvContent.addItemDecoration(grid2ItemHasHead);
            }
            for (int i = 0; i < list.size(); i++) {
                // timeLeft is the milliseconds until the channel's stop time; the loop takes the
                // first channel still running.
                long timeLeft = CommonExtKt.time2Timestamp("yyyy-MM-dd HH:mm:ss", list.get(i).getStopTime()) - System.currentTimeMillis();
                if (timeLeft > 0) {
                    Glide.with(this).load(list.get(i).getCover()).placeholder(R.drawable.bg_place).into(mThumb);
                    videoUrl = list.get(i).getUrl();
                    mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                        @Override
                        public void onPlayerStateChanged(int playerState) {

                        }

                        @Override
                        public void onPlayStateChanged(int playState) {
                            // Waits until playback has started and a duration is known, then
                            // removes itself so the seek happens once. Example: with a duration of
                            // 3,600,000 ms and 600,000 ms left, it seeks to 3,000,000, so the
                            // video ends at the stop time.
                            if (mVideoView.isPlaying()) {
                                duration = mVideoView.getDuration();
                                if (duration > 0) {
                                    mVideoView.removeOnStateChangeListener(this);
                                    mVideoView.seekTo(duration - timeLeft);
                                }
                            }
                        }
                    });
                    break;
                }
            }


        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is fully released on pause; onResume restarts the banner and resumes the
        // player.
        binding.banner.pause();
        releaseVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.banner.start();
        mVideoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁视频缓冲
        mVideoView.release();
        // The subscription was created in initData; disposing it stops favourite events reaching
        // this fragment.
        disposable.dispose();
    }

    /**
     * Banner page holder: createView inflates item_banner and keeps its image view, and onBind
     * loads that banner's url into it with a placeholder.
     */
    public class BannerViewHolder implements MZViewHolder<BannerBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            mImageView = view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            Glide.with(context).load(data.url).placeholder(R.drawable.bg_place).into(mImageView);
        }
    }
}
