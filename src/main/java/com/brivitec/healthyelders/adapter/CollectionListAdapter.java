/*
 * Binds SCTopicBean items into load-more list rows purely through data binding: each row's
 * generated binding receives the bean and applies it at once. A payload-aware bind overload passes
 * the payload on to the base class.
 */
package com.brivitec.healthyelders.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivitec.databinding.ItemTopicScBinding;
import com.brivitec.healthyelders.bean.SCTopicBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CollectionListAdapter extends BaseQuickAdapter<SCTopicBean, BaseViewHolder> implements LoadMoreModule {

    public CollectionListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SCTopicBean item) {
        ItemTopicScBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setViewModel(item);
        binding.executePendingBindings();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SCTopicBean item, @NotNull List<?> payloads) {
        // BaseQuickAdapter calls this overload instead of the two-argument convert when a row is
        // refreshed with a non-empty payload list.
        super.convert(holder, item, payloads);
        if (payloads.size() > 0) {
            if (payloads.get(0) instanceof Integer) {
                int payloadType = (int) payloads.get(0);
            }
        }
    }
}
