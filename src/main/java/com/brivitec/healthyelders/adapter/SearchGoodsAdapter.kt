/*
 * Binds one search-result row per GoodsBean, with its name, price and cover image loaded through
 * Glide behind a bg_place placeholder.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.GoodsBean

class SearchGoodsAdapter(data: ArrayList<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_search_result, data) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        // curPrice is not a String here, so it is turned into text, and a null price passes null
        // rather than the word "null".
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_price, item.curPrice?.toString())
        holder.getView<ImageView>(R.id.iv_image).let {
            Glide.with(context).load(item.cover).placeholder(R.drawable.bg_place).into(it)
        }
    }
}
