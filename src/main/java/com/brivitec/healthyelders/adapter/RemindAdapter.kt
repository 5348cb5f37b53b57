/*
 * Binds one reminder row per LifeRemindBean, showing its name and a schedule line.
 */
package com.brivitec.healthyelders.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.LifeRemindBean

class RemindAdapter(data: ArrayList<LifeRemindBean>) :
    BaseQuickAdapter<LifeRemindBean, BaseViewHolder>(R.layout.item_remind, data) {

    init {
        // The delete view is registered for child clicks, so the host's child-click listener
        // decides what deleting a reminder does.
        addChildClickViewIds(R.id.tv_remind_del)
    }

    override fun convert(holder: BaseViewHolder, item: LifeRemindBean) {
        // The schedule joins remindCycle and remindTime with one space.
        holder.setText(R.id.tv_remind_title, item.name)
            .setText(R.id.tv_remind_date, "${item.remindCycle} ${item.remindTime}")
    }
}
