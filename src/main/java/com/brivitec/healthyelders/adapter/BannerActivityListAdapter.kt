/*
 * Binds each ActivityItemBean to a banner row with only the begin time, name and image. The start
 * text is the raw beginTime string after a fixed prefix, with no parsing or status check.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.ActivityItemBean

class BannerActivityListAdapter(data: ArrayList<ActivityItemBean>) :
    BaseQuickAdapter<ActivityItemBean, BaseViewHolder>(
        R.layout.item_banner_activity, data
    ) {

    init {
        // Only the detail frame reports taps to the child-click listener.
        addChildClickViewIds(R.id.flActivityDetail)
    }

    override fun convert(holder: BaseViewHolder, item: ActivityItemBean) {
        holder.setText(R.id.tvStartTime, "开始时间${item.beginTime}")
            .setText(R.id.tvActivityTitle, item.name)
        //活动图片
        val ivActivityImg = holder.getView<ImageView>(R.id.ivActivityImg)
        Glide.with(context)
            .load(item.imgUrl)
            .placeholder(R.drawable.bg_dark)
            .into(ivActivityImg)
    }
}
