/*
 * Binds one comment row per CommentBean: the commenter's name, the date and the content text set
 * as given, and the avatar loaded through Glide.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.CommentBean

class TikTokCommentAdapter(data:ArrayList<CommentBean>):BaseQuickAdapter<CommentBean,BaseViewHolder>(R.layout.item_tik_tok_comment,data) {

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        holder.setText(R.id.tv_nickname,item.userName)
            .setText(R.id.tv_date,item.createTime)
            .setText(R.id.tv_comment,item.content)

        holder.getView<ImageView>(R.id.iv_avatar).let {
            // The avatar is cropped to a circle, and ic_match_avatar fills the view while the
            // headPortrait image loads.
            Glide.with(context).load(item.headPortrait).placeholder(R.mipmap.ic_match_avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(it)
        }
    }

}
