/*
 * Renders selectable key/value chips whose text color and background follow each bean's isCheck
 * flag. Callers can mark chips as checked from a dash-joined key string.
 */
package com.brivitec.healthyelders.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.KeyValueBean

class KeyValueAdapter(data: ArrayList<KeyValueBean>) : BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.item_key_value, data) {

    override fun convert(holder: BaseViewHolder, item: KeyValueBean) {
        holder.setText(R.id.tv_key_value, item.value)
            .setTextColor(R.id.tv_key_value, ContextCompat.getColor(context, if (item.isCheck) R.color.white else R.color.colorPrimary))
            .setBackgroundResource(R.id.tv_key_value, if (item.isCheck) R.drawable.bg_0183d1_radius_3 else R.drawable.bg_white_line_0183d1_radius_3)
    }

    // input holds the selected keys joined by "-"
    fun setSelected(input: String) {
        // Every part is compared against every bean key, so "a-c" checks the beans keyed a and c;
        // checks that are already set are never cleared here.
        val array = input.split("-")
        array.forEach {
            data.forEachIndexed { index, keyValueBean ->
                if (it == keyValueBean.key) data[index].isCheck = true
            }
        }
        // Redraws all rows so the new flags reach convert.
        notifyDataSetChanged()
    }
}
