/*
 * Binds each GoodsBean like the plain goods list, but the show button's label switches on
 * explainStatus. tv_show and the row are the child-click views.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.GoodsBean

class GoodsShowAdapter(data: ArrayList<GoodsBean>) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_goods_show, data) {

    init {
        addChildClickViewIds(R.id.tv_show, R.id.rl_goods)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_price, item.curPrice?.toString())
        // explainStatus is compared as a string, so only exactly "1" selects the first label; null
        // or any other value gives the second.
        if (item.explainStatus == "1") {
            holder.setText(R.id.tv_show, "取消讲解")
        } else {
            holder.setText(R.id.tv_show, "立即讲解")
        }

        val iv_image = holder.getView<ImageView>(R.id.iv_image)
        Glide.with(context)
            .load(item.cover)
            .placeholder(R.drawable.bg_place)
            .into(iv_image)
    }
}
