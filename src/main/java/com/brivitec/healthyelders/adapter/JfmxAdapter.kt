/*
 * Lists point detail entries, each showing its remark, its date and the change in points.
 */
package com.brivitec.healthyelders.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.JfmxBean

class JfmxAdapter(data: ArrayList<JfmxBean>) : BaseQuickAdapter<JfmxBean, BaseViewHolder>(R.layout.item_jfmx, data) {

    override fun convert(holder: BaseViewHolder, item: JfmxBean) {
        // The change is newIntegral minus oldIntegral, with a missing old value counted as 0. For
        // example, 120 and 100 give "+20", 80 and 100 give "-20", and a missing newIntegral leaves
        // count null.
        val count = item.newIntegral?.let {
            it - (item.oldIntegral ?: 0)
        }
        holder.setText(R.id.tv_name, item.remark)
            .setText(R.id.tv_date, item.createTime)
            .setText(R.id.tv_count,if ((count?:0) > 0) "+${count}" else (count?.toString()))
    }
}
