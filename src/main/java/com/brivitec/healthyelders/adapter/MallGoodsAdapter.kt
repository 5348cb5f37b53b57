/*
 * Binds mall goods rows to name, price and a cover image loaded by Glide, with a placeholder shown
 * until the image arrives.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.GoodsBean

class MallGoodsAdapter(data: ArrayList<GoodsBean>) : BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_mall_goods, data) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_price, item.curPrice?.toString())
        Glide.with(context).load(item.cover).placeholder(R.drawable.bg_place).into(holder.getView<ImageView>(R.id.iv_image))
    }
}
