/*
 * Shows a full-screen vertical pager of videos in which only the selected page plays, using one
 * shared VideoView that is moved into that page's container. initData reads the starting list,
 * index and paging parameters from the launching Intent, fills the adapter, and posts startPlay so
 * that it runs after the pager has laid out its children. Each page change calls startPlay again,
 * which also requests the next page once the last loaded item is reached; the view model's list
 * observer appends that page. The scroll state pauses preloading while the pager moves and resumes
 * it when the pager is idle, and the lifecycle callbacks pause, resume and release the player.
 */
package com.brivitec.healthyelders.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.brivitec.databinding.ActivityTikTokBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.bean.TikTokOptionEvent;
import com.brivitec.healthyelders.bean.TiktokBean;
import com.brivitec.healthyelders.bean.VideoListBean;
import com.brivitec.healthyelders.tikTok.TikTokController;
import com.brivitec.healthyelders.tikTok.TikTokRenderViewFactory;
import com.brivitec.healthyelders.tikTok.TiktokAdapter;
import com.brivitec.healthyelders.tikTok.Utils;
import com.brivitec.healthyelders.tikTok.VerticalViewPager;
import com.brivitec.healthyelders.tikTok.videoCache.PreloadManager;
import com.brivitec.healthyelders.viewModel.VideoListViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class TikTokActivity extends BaseActivity<ActivityTikTokBinding, VideoListViewModel> {

    /**
     * Intent extra keys. The caller must put the starting list under KEY_LIST as a Serializable
     * VideoListBean.
     */
    private static final String KEY_LIST = "list";
    private static final String KEY_INDEX = "index";
    private static final String KEY_PAGE = "pageNum";
    private static final String KEY_TYPE = "typeId";
    private static final String KEY_RECOMMEND = "recommend";

    private List<TiktokBean> mVideoList = new ArrayList<>();
    private TiktokAdapter mTiktokAdapter;
    private VerticalViewPager mViewPager;
    private VideoView mVideoView;
    private TikTokController mController;
    /**
     * Position of the video now playing. onPageSelected compares against it so the playing video
     * is not restarted, and the preload calls use it as their anchor. It starts at 0.
     */
    private int mCurPos;

    private PreloadManager mPreloadManager;
    private int index;
    /**
     * Page number of the last request. It is raised before each request and lowered again when an
     * empty page comes back, so the same page is asked for the next time the end is reached.
     */
    private int pageNum;
    private String typeId;
    private String recommend;

    @Override
    public void initData() {
        setStatusBarTransparent();
        rlRoot.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(v -> finish());
        // initViewPager must run before notifyDataSetChanged below, because it creates
        // mTiktokAdapter over mVideoList.
        initVideoView();
        initViewPager();
        mPreloadManager = PreloadManager.getInstance(this);
        Intent intent = getIntent();
        index = intent.getIntExtra(KEY_INDEX, 0);
        pageNum = intent.getIntExtra(KEY_PAGE, 1);
        typeId = intent.getStringExtra(KEY_TYPE);
        recommend = intent.getStringExtra(KEY_RECOMMEND);
        // When the extra is missing the list stays empty, the pager has no children, and the
        // posted startPlay finds nothing to play.
        VideoListBean list = (VideoListBean) intent.getSerializableExtra(KEY_LIST);
        if (null != list) {
            mVideoList.addAll(list.list);
        }
        mTiktokAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);
        // Posting defers playback until after layout, so the pager's children and their ViewHolder
        // tags exist when startPlay searches them.
        mViewPager.post(new Runnable() {//开始播放选中的条目
            @Override
            public void run() {
                startPlay(index);
            }
        });
    }

    @Override
    public void initViewObservable() {
        // Every non-null result is appended, never replacing the list. An empty page only undoes
        // the pageNum increment made in startPlay, for example turning 3 back into 2.
        viewModel.videoList.observe(this, list -> {
            if(list != null){
                if(list.size() == 0){
                    pageNum--;
                }
                mVideoList.addAll(list);
                mTiktokAdapter.notifyDataSetChanged();
            }
        });
        // Favor and zan results both update the adapter and then post the same "favor" event on
        // RxBus.
        viewModel.favorOption.observe(this, item -> {
            mTiktokAdapter.setFavor(item);
            RxBus.getDefault().post(new TikTokOptionEvent("favor"));
        });
        viewModel.zanOption.observe(this, item -> {
            mTiktokAdapter.setZan(item);
            RxBus.getDefault().post(new TikTokOptionEvent("favor"));
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tik_tok;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    private void initVideoView() {
        mVideoView = new VideoView<>(this);
        // Looping keeps the current video repeating until the user swipes away.
        mVideoView.setLooping(true);

        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        // One controller is reused for every page; startPlay attaches each page's own view to it.
        mController = new TikTokController(this);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Keeping up to 4 pages on each side attached lets startPlay find the selected page among
        // the pager's children.
        mViewPager.setOffscreenPageLimit(4);
        mTiktokAdapter = new TiktokAdapter(mVideoList, viewModel);
        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // mCurItem is the item when the drag began. mIsReverseScroll is true when the scroll
            // heads toward lower positions; it is passed to the preload manager.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While the offset still reports the starting item, the last known direction is
                // kept.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the position already playing would otherwise release and restart its
                // video.
                if (position == mCurPos) return;

                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The current item is recorded at drag start so onPageScrolled can tell the
                // direction of the scroll.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //恢复当前任务
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    //暂停当前任务
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void startPlay(int position) {
        // Only attached children are searched, and each child's tag is cast to the adapter's
        // ViewHolder. If no child matches the position, nothing plays and mCurPos keeps its old
        // value.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                // The player is released and detached before it is reattached, since a view can
                // have only one parent.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                // The next page is requested when the last loaded video is played.
                if(position == mVideoList.size() - 1){
                    // For example, with 10 loaded items, playing position 9 raises pageNum from 1
                    // to 2 and requests page 2. The observer appends that page.
                    pageNum ++;
                    addData();
                }
                TiktokBean tiktokBean = mVideoList.get(position);

                // The preload manager supplies the URL to play for this item's original url.
                String playUrl = mPreloadManager.getPlayUrl(tiktokBean.url);
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);

                // The page's view is added to the controller before the controller is set on the
                // player.
                mController.addControlComponent(viewHolder.mTikTokView, true);
                mVideoView.setVideoController(mController);
                // Index 0 puts the player beneath the page's other children in the container.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                // Updated only after a match, so later page selections and the preload calls refer
                // to the video that actually started.
                mCurPos = position;
                break;
            }
        }
    }

    public void addData() {
        // Uses the current pageNum together with the typeId and recommend values read from the
        // launching Intent.
        viewModel.getVideoList(pageNum, typeId, recommend);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.release();
        // Clears every pending preload task so none outlives the activity.
        mPreloadManager.removeAllPreloadTask();
    }

    /**
     * 设置状态栏背景透明
     */
    public void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Applies the default insets, then zeroes the top inset so content draws under the
            // status bar while the left, right and bottom insets are kept.
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }
}
