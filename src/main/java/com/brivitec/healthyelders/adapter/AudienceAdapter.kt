/*
 * Binds each TCSimpleUserInfo to an audience row with nickname, an avatar loaded by Glide, and a
 * talk button whose label follows isForbidden. The talk and tv_put_black views only register for
 * child clicks; the listener set on the adapter decides what a tap does.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.zhibo.common.msg.TCSimpleUserInfo
import java.util.LinkedList

class AudienceAdapter(data: LinkedList<TCSimpleUserInfo>) :
    BaseQuickAdapter<TCSimpleUserInfo, BaseViewHolder>(
        R.layout.item_audience,
        data
    ) {
    init {
        addChildClickViewIds(R.id.tv_forbidden_talk, R.id.tv_put_black)
    }

    override fun convert(holder: BaseViewHolder, item: TCSimpleUserInfo) {
        holder.setText(R.id.tv_audience_name, item.nickname)
        // The label is set in both branches because rows are reused for other users.
        if (item.isForbidden) {
            holder.setText(R.id.tv_forbidden_talk, "取消禁言")
        } else {
            holder.setText(R.id.tv_forbidden_talk, "禁言")
        }
        val iv_avatar = holder.getView<ImageView>(R.id.iv_avatar)
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.drawable.bg_dark)
            .into(iv_avatar)
    }
}
