/*
 * Supplies full-screen video pages to a ViewPager from a list of TiktokBean, binding the cover,
 * title, like, favorite, comment, save and share controls for each page. Page views are recycled
 * through mViewPool, which destroyItem pushes onto and instantiateItem pops from. Each page
 * registers its video URL with PreloadManager when it is created and removes it when it is
 * destroyed, so preloading follows the pages the pager keeps alive. Like and favorite taps go to
 * VideoListViewModel with the page position; setZan and setFavor then update the bean at that
 * position. notifyDataSetChanged then rebuilds only the current page, because getItemPosition
 * reports only that page as changed. One comment popup and one download dialog are created on
 * first use and shared by all pages.
 */
package com.brivitec.healthyelders.tikTok;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.bean.OptionItem;
import com.brivitec.healthyelders.bean.TiktokBean;
import com.brivitec.healthyelders.tikTok.videoCache.PreloadManager;
import com.brivitec.healthyelders.tikTok.widget.TikTokView;
import com.brivitec.healthyelders.utils.CommonExtKt;
import com.brivitec.healthyelders.utils.DownloadUtil;
import com.brivitec.healthyelders.utils.StringUtil;
import com.brivitec.healthyelders.viewModel.VideoListViewModel;
import com.brivitec.healthyelders.widget.DownLoadProgressDialog;
import com.brivitec.healthyelders.widget.TikTokCommentPop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TiktokAdapter extends PagerAdapter {

    private List<TiktokBean> mVideoBeans;
    /**
     * Used as a stack: the last view destroyed is the first one reused.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * Page set by setPrimaryItem; it is the only page that getItemPosition reports as changed.
     */
    private View curView;
    private TikTokCommentPop tikTokCommentPop = null;
    // page whose comments the shared comment pop currently shows
    private int commentPosition;
    /**
     * Shared progress dialog, created on the first save tap and reused after that.
     */
    DownLoadProgressDialog downloadProgress = null;

    private VideoListViewModel viewModel;

    public TiktokAdapter(List<TiktokBean> videoBeans, VideoListViewModel viewModel) {
        this.mVideoBeans = videoBeans;
        this.viewModel = viewModel;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key object is its own view, as returned by instantiateItem.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View view = null;

        // Reuses the most recently destroyed page view when one is pooled, so a page that
        // notifyDataSetChanged rebuilds (see getItemPosition) gets its own view back, with the
        // playing video still in it.
        if (mViewPool.size() > 0) {
            view = mViewPool.remove(mViewPool.size() - 1);
        }

        ViewHolder mViewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            mViewHolder = new ViewHolder(view);
        } else {
            // A pooled view already carries its ViewHolder in its tag, set in the ViewHolder
            // constructor, so no view lookups are repeated.
            mViewHolder = (ViewHolder) view.getTag();
        }

        TiktokBean bean = mVideoBeans.get(position);
        // Registers this video's URL under its page index; destroyItem removes it by URL.
        PreloadManager.getInstance(context).addPreloadTask(bean.url, position);

        //初始化视频封面图
        Glide.with(context)
                .load(bean.cover)
                .placeholder(R.color.white)
                .into(mViewHolder.mThumb);
        mViewHolder.mTitle.setText(bean.title);
        mViewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mViewHolder.tvLike.setText(String.valueOf(bean.zanCount));
        mViewHolder.tvMsg.setText(String.valueOf(bean.commentCount));
        // Only isZan 1 shows the selected icon; any other value shows the plain one. isCollection
        // below follows the same rule.
        if (bean.isZan == 1){
            mViewHolder.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_tik_tok_like_selected, 0, 0);
        } else {
            mViewHolder.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_tik_tok_like, 0, 0);
        }
        if (bean.isCollection == 1){
            mViewHolder.tvFavor.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_tik_tok_favor_selected, 0, 0);
        } else {
            mViewHolder.tvFavor.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_tik_tok_favor, 0, 0);
        }
        mViewHolder.tvFavor.setSelected(true);
        mViewHolder.tvLike.setOnClickListener(v -> {
            // Sends the bean's current isZan with the page index; setZan expects an OptionItem
            // that carries the same index back.
            viewModel.likeVideo(bean.videoId, bean.isZan, position, 1);
        });
        mViewHolder.tvMsg.setOnClickListener(v -> {
            // Set before the popup is shown so the count callback writes to the page whose
            // comments are showing now.
            commentPosition = position;
            if (tikTokCommentPop == null){
                // The popup is built once, and its listener reads commentPosition instead of
                // capturing position because the popup outlives this page.
                tikTokCommentPop = new TikTokCommentPop(context, bean.videoId);
                tikTokCommentPop.setTikTopCommentPopListener(new TikTokCommentPop.TikTopCommentPopListener() {
                    @Override
                    public void commentCount(int count) {
                        mVideoBeans.get(commentPosition).commentCount = count;
                        // Rebuilds the current page so the new comment count shows.
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Later taps point the shared popup at this video and reload page 1 of its
                // comments with StringUtil.PAGE_SIZE items.
                tikTokCommentPop.setMVideoId(bean.videoId);
                tikTokCommentPop.requestData(1,StringUtil.PAGE_SIZE, bean.videoId);
            }
            tikTokCommentPop.showPopupWindow();
        });
        mViewHolder.tvFavor.setOnClickListener(v -> {
            viewModel.favorVideo(bean.videoId, bean.isCollection, position);
        });
        mViewHolder.tvSave.setOnClickListener(v -> {
            // Works out the destination file from the URL under a "video" folder before the
            // download starts.
            File saveFileFromUrl = DownloadUtil.get().getSaveFileFromUrl(bean.url, context, "video");

            if (downloadProgress == null) {
                downloadProgress = new DownLoadProgressDialog(context);
                downloadProgress.setICancelDownLoad(new DownLoadProgressDialog.ICancelDownLoad() {
                    @Override
                    public void call() {
                        DownloadUtil.get().cancelDownload();
                    }
                });
            }
            downloadProgress.show();
            // Both success and failure dismiss the dialog; success also shows a toast with the
            // saved path, and each progress update moves the dialog's bar.
            DownloadUtil.get().download(bean.url, saveFileFromUrl, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    ToastUtil.toastLongMessage("视频已下载至：" + saveFileFromUrl.getPath());
                    downloadProgress.dismiss();
                }

                @Override
                public void onDownloading(int progress) {
                    Log.e("+++", progress + "");
                    downloadProgress.setProgress(progress);
                }

                @Override
                public void onDownloadFailed() {
                    downloadProgress.dismiss();
                }
            });
        });
        mViewHolder.tvShare.setOnClickListener(v -> {
            CommonExtKt.shareWebPage(context, 2, bean.videoId, bean.title, bean.cover, "");
        });

        mViewHolder.mPosition = position;

        // The view is both added to the pager and returned as its key, which matches
        // isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);

        // Looks up the bean by position to find the URL whose preload task should be dropped; the
        // position must still be valid in mVideoBeans.
        TiktokBean bean = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(bean.url);

        // Keeps the removed view so the next instantiateItem can reuse it.
        mViewPool.add(view);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        curView = (View) object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate only the current page on
        // notifyDataSetChanged, which shows its new counts and icons. Other pages keep their
        // current bindings until the pager recreates them.
        if (object == curView) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    public void setFavor(OptionItem item) {
        // Sets the flag from the result instead of toggling it: success gives 1 and failure gives
        // 0.
        if (item.success){
            mVideoBeans.get(item.position).isCollection = 1;
        } else {
            mVideoBeans.get(item.position).isCollection = 0;
        }
        notifyDataSetChanged();
    }

    public void setZan(OptionItem item) {
        // Success marks the video liked and adds one, for example 5 becomes 6; failure marks it
        // not liked and takes one away, so 5 becomes 4.
        if (item.success){
            mVideoBeans.get(item.position).isZan = 1;
            mVideoBeans.get(item.position).zanCount = mVideoBeans.get(item.position).zanCount + 1;
        } else {
            mVideoBeans.get(item.position).isZan = 0;
            mVideoBeans.get(item.position).zanCount = mVideoBeans.get(item.position).zanCount - 1;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up each page's child views once. The text and image controls are found inside
     * tiktok_View and the player container is found in the item view; the holder then stores
     * itself as the view's tag for reuse.
     */
    public static class ViewHolder {
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public TextView mTitle;
        public ImageView mThumb;
        public int mPosition;
        public TextView tvLike;
        public TextView tvFavor;
        public TextView tvMsg;
        public TextView tvShare;
        public TextView tvSave;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            tvLike = mTikTokView.findViewById(R.id.tv_like);
            tvFavor = mTikTokView.findViewById(R.id.tv_favor);
            tvMsg = mTikTokView.findViewById(R.id.tv_msg);
            tvShare = mTikTokView.findViewById(R.id.tv_share);
            tvSave = mTikTokView.findViewById(R.id.tv_save);
            itemView.setTag(this);
        }
    }
}
