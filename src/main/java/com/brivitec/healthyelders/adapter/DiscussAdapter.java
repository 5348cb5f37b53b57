/*
 * Binds DiscussBean items into list rows by handing each bean to the row's generated data binding
 * and applying it immediately. It is the only adapter here that does not implement LoadMoreModule,
 * so it gets no load-more paging.
 */
package com.brivitec.healthyelders.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivitec.databinding.ItemDiscussBinding;
import com.brivitec.healthyelders.bean.DiscussBean;

import org.jetbrains.annotations.NotNull;

public class DiscussAdapter extends BaseQuickAdapter<DiscussBean, BaseViewHolder> {

    public DiscussAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DiscussBean item) {
        ItemDiscussBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setViewModel(item);
        binding.executePendingBindings();
    }
}
