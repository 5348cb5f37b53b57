/*
 * Binds VideoCollectBean items into load-more rows by setting each view directly rather than
 * through data binding. Counts, title and cover come from the nested video, and the collection
 * time comes from the bean itself. Every bind reads item.getVideo(), so each item must carry a
 * video.
 */
package com.brivitec.healthyelders.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.bean.VideoCollectBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class VideoCollectionAdapter extends BaseQuickAdapter<VideoCollectBean, BaseViewHolder> implements LoadMoreModule {

    public VideoCollectionAdapter(int layoutResId, @Nullable List<VideoCollectBean> data) {
        super(layoutResId, data);
    }

    public VideoCollectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, VideoCollectBean item) {

        // A missing like count is shown as 0 so that string concatenation never prints null: a
        // null count gives "点赞 0" and a count of 12 gives "点赞 12".
        if (item.getVideo().getZanCount() == null){
            holder.setText(R.id.tvPraiseCount,"点赞 0");
        }else {
            holder.setText(R.id.tvPraiseCount,"点赞 " + item.getVideo().getZanCount());
        }

        // The play count follows the same rule as the like count.
        if (item.getVideo().getReadAmount() == null){
            holder.setText(R.id.tvPlayCount,"已播放 0");
        }else {
            holder.setText(R.id.tvPlayCount,"已播放 " + item.getVideo().getReadAmount());
        }

        holder.setText(R.id.tvTitle,item.getVideo().getTitle())
                .setText(R.id.tvCreateTime,item.getCreateTime());

        QMUIRadiusImageView ivCover = holder.getView(R.id.riv_video);
        Glide.with(getContext())
                .load(item.getVideo().getCover())
                .placeholder(R.drawable.bg_place)
                .into(ivCover);
    }
}
