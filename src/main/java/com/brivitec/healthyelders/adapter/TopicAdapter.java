/*
 * Binds TopicBean items into load-more list rows by giving each bean to the row's generated data
 * binding and applying it immediately. A payload-aware bind overload passes partial refreshes on
 * to the base class.
 */
package com.brivitec.healthyelders.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivitec.databinding.ItemTopicBeanBinding;
import com.brivitec.healthyelders.bean.TopicBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> implements LoadMoreModule {

    public TopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TopicBean item) {
        ItemTopicBeanBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setViewModel(item);
        binding.executePendingBindings();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TopicBean item, @NotNull List<?> payloads) {
        // BaseQuickAdapter routes binds that carry a non-empty payload list here instead of to the
        // two-argument convert.
        super.convert(holder, item, payloads);
        if (payloads.size() > 0) {
            if (payloads.get(0) instanceof Integer) {
                int payloadType = (int) payloads.get(0);
            }
        }
    }
}
