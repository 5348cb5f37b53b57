/*
 * Binds UserInfoBean items into load-more list rows through data binding. It registers three child
 * views as click targets, so the hosting screen can tell apart an avatar tap, a cancel tap and a
 * tap on the row body through the adapter's child click listener.
 */
package com.brivitec.healthyelders.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivitec.databinding.ItemUserInfoBeanBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.bean.UserInfoBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyFollowListAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> implements LoadMoreModule {

    public MyFollowListAdapter(int layoutResId) {
        super(layoutResId);
        // The ids are attached to each holder when it is created, so registering them in the
        // constructor covers every row.
        addChildClickViewIds(R.id.iv_avatar,R.id.tv_cancel,R.id.ll_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, UserInfoBean item) {
        ItemUserInfoBeanBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setViewModel(item);
        binding.executePendingBindings();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, UserInfoBean item, @NotNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (payloads.size() > 0) {
            if (payloads.get(0) instanceof Integer) {
                int payloadType = (int) payloads.get(0);
            }
        }
    }
}
