/*
 * Shows each HealthLabelBean's name as a single text label; no click views are registered and no
 * other fields are read.
 */
package com.brivitec.healthyelders.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.HealthLabelBean

class HealthLabelAdapter(data: ArrayList<HealthLabelBean>) :
    BaseQuickAdapter<HealthLabelBean, BaseViewHolder>(R.layout.item_health_label, data) {

    override fun convert(holder: BaseViewHolder, item: HealthLabelBean) {
        holder.setText(R.id.tv_health, item.name)
    }
}
