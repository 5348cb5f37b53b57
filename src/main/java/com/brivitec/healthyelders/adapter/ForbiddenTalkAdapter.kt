/*
 * Binds each BlackOrderBean to the item_black_order layout with the same fields as
 * BlackOrderAdapter: the nested user's nickname and avatar. The cancel view is registered for
 * child clicks.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.BlackOrderBean

class ForbiddenTalkAdapter(data: ArrayList<BlackOrderBean>) :
    BaseQuickAdapter<BlackOrderBean, BaseViewHolder>(R.layout.item_black_order, data) {

    init {
        addChildClickViewIds(R.id.tv_cancel_black)
    }

    override fun convert(holder: BaseViewHolder, item: BlackOrderBean) {
        // The ?. chain hands null onward instead of throwing when user is absent.
        holder.setText(R.id.tv_black_name, item.user?.nickname)
        val iv_black_avatar = holder.getView<ImageView>(R.id.iv_black_avatar)
        Glide.with(context)
            .load(item.user?.headPortrait)
            .placeholder(R.drawable.bg_dark)
            .into(iv_black_avatar)
    }
}
