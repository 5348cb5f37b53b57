/*
 * Binds RoomBean items into load-more rows for the user's own rooms. Glide loads the cover into
 * the room image, and the action button gets a fixed start-broadcast label. Data binding fills the
 * remaining fields.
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

public class MyRoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> implements LoadMoreModule {

    public MyRoomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RoomBean item) {
        ImageView ivRoom = holder.getView(R.id.iv_room);
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.drawable.bg_place)
                .into(ivRoom);
        // This adapter and MySubRoomAdapter bind the same item layout, so this label is what sets
        // the two apart on screen.
        holder.setText(R.id.tv_start,"开播");

        ItemMyRoomBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setViewModel(item);
        binding.executePendingBindings();
    }
}
