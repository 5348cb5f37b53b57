/*
 * Binds RoomBean items into load-more rows that take one of two shapes. A live item shows its
 * cover, with a dark placeholder, inside the live block and hides the category block. Any other
 * item shows the category block, an optional status badge, its own cover and a reservation button
 * styled from followStatus. Data binding fills the rest, and a payload overload restyles only the
 * reservation button when a row is refreshed with payload 10087, so toggling a reservation does
 * not rebind the whole row.
 */
package com.brivitec.healthyelders.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivitec.databinding.ItemRoomBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.bean.RoomBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> implements LoadMoreModule {

    public RoomAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_join_live, R.id.ll_live_category, R.id.tv_sub);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RoomBean item) {
        // Each branch sets visibility in both directions because a recycled row may still carry
        // the other shape's state.
        if (item.isLive) {
            ImageView ivLive = holder.getView(R.id.iv_live);
            Glide.with(getContext())
                    .load(item.cover)
                    .placeholder(R.drawable.bg_dark)
                    .into(ivLive);
            holder.getView(R.id.rl_alive).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_live_category).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_alive).setVisibility(View.GONE);
            holder.getView(R.id.ll_live_category).setVisibility(View.VISIBLE);
            // liveStatus is separate from isLive: it only toggles the status badge within a
            // non-live row.
            if (item.liveStatus) {
                holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_status).setVisibility(View.GONE);
            }

            ImageView ivRoom = holder.getView(R.id.iv_room);
            Glide.with(getContext())
                    .load(item.cover)
                    .placeholder(R.drawable.bg_place)
                    .into(ivRoom);
            TextView tv_sub = holder.getView(R.id.tv_sub);
            // The same button styling is repeated in the payload overload below, so the two must
            // be changed together.
            if (item.followStatus) {
                tv_sub.setText("已预约");
                tv_sub.setTextColor(getContext().getResources().getColor(R.color.gray_666));
                tv_sub.setBackground(getContext().getResources().getDrawable(R.drawable.btn_follow));
            } else {
                tv_sub.setText("预约");
                tv_sub.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_sub.setBackground(getContext().getResources().getDrawable(R.drawable.btn_follow_1));
            }
        }

        ItemRoomBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setViewModel(item);
        binding.executePendingBindings();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RoomBean item, @NotNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Only an Integer first payload equal to 10087 has an effect here. Callers trigger it by
        // notifying the item changed with that value after updating followStatus on the bean,
        // since the styling reads the bean's current value.
        if (payloads.size() > 0) {
            if (payloads.get(0) instanceof Integer) {
                int payloadType = (int) payloads.get(0);
                if (payloadType == 10087) {
                    // Only the button is touched: the cover, visibility and bound fields keep what
                    // the last full bind set.
                    TextView tv_sub = holder.getView(R.id.tv_sub);
                    if (item.followStatus) {
                        tv_sub.setText("已预约");
                        tv_sub.setTextColor(getContext().getResources().getColor(R.color.gray_666));
                        tv_sub.setBackground(getContext().getResources().getDrawable(R.drawable.btn_follow));
                    } else {
                        tv_sub.setText("预约");
                        tv_sub.setTextColor(getContext().getResources().getColor(R.color.white));
                        tv_sub.setBackground(getContext().getResources().getDrawable(R.drawable.btn_follow_1));
                    }
                }
            }
        }
    }
}
