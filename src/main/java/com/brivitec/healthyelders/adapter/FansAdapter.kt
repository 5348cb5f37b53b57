/*
 * Binds each UserInfoBean to a fan row with nickname, level plus a suffix, and the head portrait
 * via Glide. The whole row is registered for child clicks.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.UserInfoBean

class FansAdapter(data: MutableList<UserInfoBean>) :
    BaseQuickAdapter<UserInfoBean, BaseViewHolder>(
        R.layout.item_fans,
        data
    ) {
    init {
        addChildClickViewIds(R.id.ll_fans)
    }

    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        holder.setText(R.id.tv_fans_name, item.nickname)
            .setText(R.id.tv_fans_level, "${item.level}级")
        val iv_avatar = holder.getView<ImageView>(R.id.iv_avatar)
        // bg_dark shows until the head portrait loads.
        Glide.with(context)
            .load(item.headPortrait)
            .placeholder(R.drawable.bg_dark)
            .into(iv_avatar)
    }
}
