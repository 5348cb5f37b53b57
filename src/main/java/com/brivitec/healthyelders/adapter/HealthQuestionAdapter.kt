/*
 * Binds each single-choice health question to a row with a numbered title and a nested list of its
 * options, shown through HealthAnswerAdapter. Tapping an option rewrites the isChecked flags on
 * that question's own option objects so only the tapped one stays checked. The nested adapter is
 * then reloaded with those same objects.
 */
package com.brivitec.healthyelders.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.QuestionsSingle
import com.brivitec.healthyelders.bean.QuestionsSingleOption

class HealthQuestionAdapter(data: ArrayList<QuestionsSingle>) : BaseQuickAdapter<QuestionsSingle, BaseViewHolder>(R.layout.item_health_question, data) {

    override fun convert(holder: BaseViewHolder, item: QuestionsSingle) {
        // Numbering follows the row's adapter position, so position 0 shows "1. " before the stem.
        holder.setText(R.id.tv_question_title, (holder.adapterPosition + 1).toString() + ". " + item.stem)
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_answer)
        item.questionsSingleOptions?.let {
            recyclerView.layoutManager = LinearLayoutManager(context)
            val answerAdapter = HealthAnswerAdapter(it as ArrayList<QuestionsSingleOption>)
            recyclerView.adapter = answerAdapter
            answerAdapter.setOnItemClickListener { _, _, position ->
                // Only the tapped option stays checked
                val newList: ArrayList<QuestionsSingleOption> = ArrayList()
                // The question is looked up at click time through holder.adapterPosition, not
                // taken from the bound item; tapping index 1 of three options gives flags false,
                // true, false.
                data[holder.adapterPosition].questionsSingleOptions?.forEachIndexed { index, questionsSingleOption ->
                    run {
                        questionsSingleOption.isChecked = index == position
                        newList.add(questionsSingleOption)
                    }
                }
                answerAdapter.setNewInstance(newList)
            }
        }

    }
}
