/*
 * Renders each QuestionsSingleOption as an answer row: key and value joined as "key. value", with
 * an on or off radio image taken from isChecked.
 */
package com.brivitec.healthyelders.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.QuestionsSingleOption

class HealthAnswerAdapter(data: ArrayList<QuestionsSingleOption>) : BaseQuickAdapter<QuestionsSingleOption, BaseViewHolder>(R.layout.item_health_answer, data) {

    override fun convert(holder: BaseViewHolder, item: QuestionsSingleOption) {
        // For example, qsKey A and qsValue Yes show as "A. Yes".
        holder.setText(R.id.tv_answer_title, "${item.qsKey}. ${item.qsValue}")
            .setImageResource(R.id.iv_check,if (item.isChecked) R.mipmap.radio_on else R.mipmap.radio_off)
    }
}
