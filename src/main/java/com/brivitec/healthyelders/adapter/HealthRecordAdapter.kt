/*
 * Fills each health record row with its name, its score as text and its creation time, all taken
 * from the bean without further formatting.
 */
package com.brivitec.healthyelders.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.HealthRecordBean

class HealthRecordAdapter(data: ArrayList<HealthRecordBean>) :
    BaseQuickAdapter<HealthRecordBean, BaseViewHolder>(R.layout.item_health_record, data) {

    override fun convert(holder: BaseViewHolder, item: HealthRecordBean) {
        holder.setText(R.id.tv_health_name, item.name)
            .setText(R.id.tv_health_score, item.score.toString())
            .setText(R.id.tv_health_date, item.createTime)
    }
}
