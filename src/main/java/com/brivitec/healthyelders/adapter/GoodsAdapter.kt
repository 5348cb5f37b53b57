/*
 * Binds each GoodsBean to a product row with name, current price and cover image. The buy button
 * and the whole row report taps separately through child clicks, so the listener can tell them
 * apart by view id.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.GoodsBean

class GoodsAdapter(data: ArrayList<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods, data) {

    init {
        addChildClickViewIds(R.id.tv_buy, R.id.rl_goods)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_price, item.curPrice?.toString())

        val iv_image = holder.getView<ImageView>(R.id.iv_image)
        Glide.with(context)
            .load(item.cover)
            .placeholder(R.drawable.bg_place)
            .into(iv_image)
    }
}
