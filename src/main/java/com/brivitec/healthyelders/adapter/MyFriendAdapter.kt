/*
 * Lists IM conversations, showing the partner's name, the time and text of the last message, and a
 * circular avatar. Taps on the avatar and on the info area are forwarded as child clicks.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.imsdk.v2.V2TIMConversation
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.utils.timestampFormat

class MyFriendAdapter(data: ArrayList<V2TIMConversation>) : BaseQuickAdapter<V2TIMConversation, BaseViewHolder>(R.layout.item_my_friend, data) {

    init {
        addChildClickViewIds(R.id.iv_avatar, R.id.rl_friend_info)
    }

    override fun convert(holder: BaseViewHolder, item: V2TIMConversation) {
        holder.setText(R.id.tv_friend_name, item.showName)
            .setText(R.id.tv_date, item.lastMessage?.let { (it.timestamp * 1000).timestampFormat("yyyy-MM-dd HH:mm:ss") })
            .setText(R.id.tv_message, item.lastMessage?.textElem?.text)
        Glide.with(context).load(item.faceUrl).placeholder(R.mipmap.ic_match_avatar).apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.getView<ImageView>(R.id.iv_avatar))
    }
}
