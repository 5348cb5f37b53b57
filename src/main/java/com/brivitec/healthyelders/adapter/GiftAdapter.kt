/*
 * Binds each GiftBean to a tile with its name, its goldCoin value with a suffix, and its icon from
 * Glide. The tile is highlighted when isSelected is set, and ll_gift is the child-click view.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.GiftBean

class GiftAdapter(data: ArrayList<GiftBean>) :
    BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_gift, data) {

    init {
        addChildClickViewIds(R.id.ll_gift)
    }

    override fun convert(holder: BaseViewHolder, item: GiftBean) {
        holder.setText(R.id.tv_gift_name, item.name)
            .setText(R.id.tv_gift_value, "${item.goldCoin}金币")
        val iv_gift_img = holder.getView<ImageView>(R.id.iv_gift_img)
        Glide.with(context)
            .load(item.icon)
            .placeholder(R.drawable.bg_dark)
            .into(iv_gift_img)
        // The stroked background replaces the dark one for the selected gift; both branches run on
        // each bind so reused tiles lose old highlights.
        if (item.isSelected) {
            holder.setBackgroundResource(
                R.id.ll_gift,
                R.drawable.shape_color_primary_2_stroke
            )
        } else {
            holder.setBackgroundResource(
                R.id.ll_gift,
                R.drawable.shape_color_black33_2
            )
        }
    }
}
