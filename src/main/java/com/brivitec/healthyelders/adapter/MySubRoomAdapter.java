/*
 * Binds RoomBean items into load-more rows for rooms the user has reserved. It reuses the item
 * layout and binding of MyRoomAdapter but labels the button as cancel reservation. The button and
 * the content area are registered as child click targets, so the host can tell the two taps apart.
 */
package com.brivitec.healthyelders.adapter;

import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivitec.databinding.ItemMyRoomBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.bean.RoomBean;

import org.jetbrains.annotations.NotNull;

public class MySubRoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> implements LoadMoreModule {

    public MySubRoomAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_start,R.id.ll_content);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RoomBean item) {
        ImageView ivRoom = holder.getView(R.id.iv_room);
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.drawable.bg_place)
                .into(ivRoom);
        // A fixed label: no per-item state changes it.
        holder.setText(R.id.tv_start,"取消预约");

        ItemMyRoomBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setViewModel(item);
        binding.executePendingBindings();
    }
}
