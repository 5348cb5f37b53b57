/*
 * Binds TiktokBean items into load-more list rows: data binding fills the text fields first, then
 * Glide loads the bean's cover into the rounded image view with a placeholder. Either constructor
 * works; the single-argument one leaves the adapter empty until data is supplied later.
 */
package com.brivitec.healthyelders.adapter;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.brivitec.databinding.ItemVideoBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.bean.TiktokBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<TiktokBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The given list, which may be null, becomes the adapter's initial data.
     */
    public VideoAdapter(int layoutResId, @Nullable List<TiktokBean> data) {
        super(layoutResId, data);
    }

    public VideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TiktokBean item) {
        ItemVideoBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setViewModel(item);
        binding.executePendingBindings();

        // Glide loads asynchronously, so the placeholder shows until the image arrives.
        QMUIRadiusImageView ivCover = holder.getView(R.id.riv_video);
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.drawable.bg_place)
                .into(ivCover);
    }

}
