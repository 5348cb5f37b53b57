/*
 * Binds a row of video category filters per VideoTypeBean, each with a name and icon, and draws
 * the selected one's name in blue_1456 and the rest in gray_999. Selection is held only as
 * selectPosition, an index compared with each holder's adapter position.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.VideoTypeBean

class VideoListFilterAdapter(data: ArrayList<VideoTypeBean>) :
    BaseQuickAdapter<VideoTypeBean, BaseViewHolder>(R.layout.item_video_type, data) {
    /**
     * It starts at 0, so the first category shows as selected, and setting any value, even the
     * same one, rebinds every row so the old highlight clears.
     */
    var selectPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: VideoTypeBean) {
        holder.setText(R.id.tv_name, item.name).setTextColor(
            R.id.tv_name, if (selectPosition == holder.adapterPosition) {
                ContextCompat.getColor(context, R.color.blue_1456)
            } else ContextCompat.getColor(context, R.color.gray_999)
        )
        holder.getView<ImageView>(R.id.iv_image).let {
            Glide.with(context).load(item.icon).placeholder(R.drawable.bg_place).into(it)
        }
    }
}
