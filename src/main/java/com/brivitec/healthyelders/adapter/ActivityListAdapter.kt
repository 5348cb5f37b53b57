/*
 * Binds each ActivityItemBean to a row, comparing its parsed begin and end times with the clock at
 * bind time to choose between a cancel button and a status icon and which status image shows, then
 * fills the text fields and loads the image with Glide.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.ActivityItemBean
import java.text.SimpleDateFormat
import java.util.Date

class ActivityListAdapter(data: ArrayList<ActivityItemBean>) :
    BaseQuickAdapter<ActivityItemBean, BaseViewHolder>(
        R.layout.item_activity, data
    ) {

    init {
        // Taps on these views go to the base adapter's child-click listener, not to a handler in
        // this class.
        addChildClickViewIds(R.id.tvCancelSign, R.id.flActivityDetail)
    }

    override fun convert(holder: BaseViewHolder, item: ActivityItemBean) {
        // Begin and end are compared with the current time to the second.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Both strings must match the pattern above; a value that does not parse makes parse throw
        // during the bind.
        val beginTime = dateFormat.parse(item.beginTime)
        val endTime = dateFormat.parse(item.endTime)
        val currentTime: Date = Date()
        // Rows are reused, so each bind sets both views; with begin 10:00 and now 11:00 the cancel
        // button is hidden and the icon shown, while at now 09:00 it is the reverse.
        if (beginTime.compareTo(currentTime) < 0) {
            holder.setGone(R.id.tvCancelSign, true)
            holder.setGone(R.id.ivActivityStatus, false)
        } else {
            holder.setGone(R.id.tvCancelSign, false)
            holder.setGone(R.id.ivActivityStatus, true)
        }
        // With begin 10:00 and end 12:00, now 11:00 gives the ongoing image and now 13:00 gives
        // the ended image from the next check.
        if (beginTime.compareTo(currentTime) < 0 && endTime.compareTo(currentTime) > 0) {
            holder.setImageResource(R.id.ivActivityStatus, R.drawable.ic_activity_ongoing)
        }
        if (currentTime.compareTo(endTime) > 0) {
            holder.setImageResource(R.id.ivActivityStatus, R.drawable.ic_activity_end)
        }

        holder.setText(R.id.tvStartTime, item.beginTime)
            .setText(R.id.tvEndTime, item.endTime)
            .setText(R.id.tvLocation, item.address)
            .setText(R.id.tvActivityTitle, item.name)
        //活动图片
        val ivActivityImg = holder.getView<ImageView>(R.id.ivActivityImg)
        Glide.with(context)
            .load(item.imgUrl)
            .placeholder(R.drawable.bg_place)
            .into(ivActivityImg)
    }
}
