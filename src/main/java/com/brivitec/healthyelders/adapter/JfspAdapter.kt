/*
 * Shows point-shop products with name, price and cover image. Taps on the buy button and on the
 * whole row go to the adapter's child click listener.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.JfspBean

class JfspAdapter(data: ArrayList<JfspBean>) : BaseQuickAdapter<JfspBean, BaseViewHolder>(R.layout.item_jfsp, data) {

    init {
        addChildClickViewIds(R.id.tv_jfsp_buy, R.id.rl_jfsp)
    }

    override fun convert(holder: BaseViewHolder, item: JfspBean) {
        holder.setText(R.id.tv_jfsp_name, item.name)
            .setText(R.id.tv_jfsp_count, item.curPrice?.toInt().toString())
        Glide.with(context).load(item.cover).placeholder(R.drawable.bg_place).into(holder.getView<ImageView>(R.id.iv_jfsp))
    }
}
