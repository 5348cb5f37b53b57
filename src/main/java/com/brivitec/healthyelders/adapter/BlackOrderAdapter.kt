/*
 * Binds each BlackOrderBean to a row with the nested user's nickname and avatar. It registers the
 * cancel view for child clicks so the listener can act on the tapped entry.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.BlackOrderBean

class BlackOrderAdapter(data: ArrayList<BlackOrderBean>) :
    BaseQuickAdapter<BlackOrderBean, BaseViewHolder>(R.layout.item_black_order, data) {

    init {
        addChildClickViewIds(R.id.tv_cancel_black)
    }

    override fun convert(holder: BaseViewHolder, item: BlackOrderBean) {
        // user is nullable, so the ?. chain passes null onward instead of throwing when it is
        // absent.
        holder.setText(R.id.tv_black_name, item.user?.nickname)
        val iv_black_avatar = holder.getView<ImageView>(R.id.iv_black_avatar)
        Glide.with(context)
            .load(item.user?.headPortrait)
            .placeholder(R.drawable.bg_dark)
            .into(iv_black_avatar)
    }
}
