/*
 * Binds one talent card per TalentBean, with its title, like count and a rounded, center-cropped
 * cover. An edit mode, toggled through isEdit, shows or hides the delete controls on every card at
 * once, and taps on the tv_del view reach the host's child-click listener.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.TalentBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class TalentAdapter(data: ArrayList<TalentBean>) :
    BaseQuickAdapter<TalentBean, BaseViewHolder>(R.layout.item_talent, data) {

    init {
        addChildClickViewIds(R.id.tv_del)
    }
    /**
     * Setting it rebinds every row, because each card reads the flag only in convert.
     */
    var isEdit = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: TalentBean) {
        holder.setText(R.id.tv_name, item.title)
            .setText(R.id.tv_count, "点赞：${item.fabulousCount}")
            .setGone(R.id.view_del, !isEdit)
            .setGone(R.id.tv_del, !isEdit)

        holder.getView<ImageView>(R.id.iv_image).let {
            val requestOptions = RequestOptions()
                .placeholder(R.drawable.bg_place)
                .transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(16, 0)))
            Glide.with(context)
                .load(item.cover)
                .apply(requestOptions)
                .into(it)
        }
    }
}
