/*
 * Fills each message row with its content and creation time, both passed straight from the bean to
 * the text views.
 */
package com.brivitec.healthyelders.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.MessageBean

class MessageAdapter(data: ArrayList<MessageBean>) : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message, data) {

    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        holder.setText(R.id.tv_message_content, item.content)
            .setText(R.id.tv_message_date, item.createTime)
    }
}
