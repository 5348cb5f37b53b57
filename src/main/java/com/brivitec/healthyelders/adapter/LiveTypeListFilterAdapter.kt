/*
 * Shows a row of live-stream categories with one highlighted entry. The selection lives only in
 * selectPosition, which is compared against each row's adapter position while binding.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.LiveTypeBean

class LiveTypeListFilterAdapter(data: ArrayList<LiveTypeBean>) : BaseQuickAdapter<LiveTypeBean, BaseViewHolder>(R.layout.item_video_type, data) {

    var selectPosition = 0
        set(value) {
            // Assigning a new position redraws every row, so the old highlight turns gray and the
            // new one turns blue.
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: LiveTypeBean) {
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(
                R.id.tv_name,
                if (selectPosition == holder.adapterPosition) ContextCompat.getColor(context, R.color.blue_1456) else ContextCompat.getColor(context, R.color.gray_999)
            )
        // The one category with this fixed name uses a bundled image; every other category loads
        // its icon through Glide.
        if (item.name == "直播大厅") {
            holder.setImageResource(R.id.iv_image, R.mipmap.ic_live_room)
        } else {
            Glide.with(context).load(item.icon).placeholder(R.drawable.bg_dark).into(holder.getView<ImageView>(R.id.iv_image))
        }
    }
}
