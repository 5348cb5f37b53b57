/*
 * Runs one test's questions one at a time in a horizontal list, which is moved only by the
 * previous and next buttons. It reads `questionId` from the intent and asks the view model for the
 * questions. The `questionsSingle` observer then installs the adapter and sets `totalQuestion` to
 * the last index. `curQuestion` is the index on show: next and submit go ahead only when an option
 * of that question is checked, and `btnStatus` restyles the buttons and shows submit only at the
 * last index. Submit sends the id and the adapter's whole question list to the view model.
 */
package com.brivitec.healthyelders.activity.healtytest

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivitec.databinding.ActivityHealthTestStartBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.HealthQuestionAdapter
import com.brivitec.healthyelders.viewModel.HealthTestStartViewModel
import com.brivitec.healthyelders.widget.CustomerLinearLayoutManager
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_health_test_start.*

/**
 * 立即测试
 */
class HealthTestStartActivity : BaseActivity<ActivityHealthTestStartBinding, HealthTestStartViewModel>() {

    // Holds -1 until `initData` reads the extra. If the extra is missing it becomes 0.
    private var questionId: Int = -1
    private var healthQuestionAdapter: HealthQuestionAdapter? = null
    // The index of the last question, not the count. Five questions give 4, and an empty list
    // gives -1.
    private var totalQuestion = 0
    // Zero-based index of the question on show.
    private var curQuestion = 0

    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "我的测试"
        recycler.layoutManager = CustomerLinearLayoutManager(this, RecyclerView.HORIZONTAL, false, false)

        questionId = intent.extras?.getInt("questionId")?:0
        viewModel.healthTestStart(questionId)

        tv_pre.setOnClickListener {
            // Going back stops at the first question.
            if (curQuestion != 0) {
                curQuestion--
                recycler.scrollToPosition(curQuestion)
                btnStatus()
            }
        }
        tv_next.setOnClickListener {
            // Moving forward is blocked until the current question has a checked option.
            if(!checkAnswer()){
                ToastUtils.showLong("请选择一个答案")
                return@setOnClickListener
            }
            // With five questions `totalQuestion` is 4. Next from index 3 moves to 4, where
            // `btnStatus` reveals submit. At 4, a further tap moves nothing.
            if (curQuestion != totalQuestion) {
                curQuestion++
                recycler.scrollToPosition(curQuestion)
                btnStatus()
            }
        }
        tv_submit.setOnClickListener {
            if (!checkAnswer()) {
                ToastUtils.showLong("请选择一个答案")
                return@setOnClickListener
            }
            // The list holds every question's option `isChecked` flags, which are the answers
            // sent. `checkAnswer` has only confirmed the current question.
            healthQuestionAdapter?.data?.let { list ->
                viewModel.healthTestSubmit(questionId, list)
            }
        }
    }

    // Returns true at the first checked option of the current question. It returns false when
    // there is no adapter or data, or when no option is checked.
    private fun checkAnswer(): Boolean {
        healthQuestionAdapter?.data?.get(curQuestion)?.questionsSingleOptions?.forEach { questionsSingleOption ->
            if (questionsSingleOption.isChecked) {
                return true
            }
        }
        return false
    }

    private fun btnStatus() {
        // At the first question, the previous button gets the dimmed colour and border to show it
        // does nothing.
        if (curQuestion == 0) {
            tv_pre.setTextColor(ContextCompat.getColor(this, R.color.color_fa8b00_30))
            tv_pre.setBackgroundResource(R.drawable.bg_white_line_30_fa8b00_radius_3)
        } else {
            tv_pre.setTextColor(ContextCompat.getColor(this, R.color.yellow_fa8))
            tv_pre.setBackgroundResource(R.drawable.bg_white_line_fa8b00_radius_3)
        }
        // At the last index, next is dimmed and submit is shown. Elsewhere submit is hidden.
        if (totalQuestion == curQuestion) {
            tv_next.setTextColor(ContextCompat.getColor(this, R.color.color_fa8b00_30))
            tv_next.setBackgroundResource(R.drawable.bg_white_line_30_fa8b00_radius_3)
            tv_submit.visibility = View.VISIBLE
        } else {
            tv_next.setTextColor(ContextCompat.getColor(this, R.color.yellow_fa8))
            tv_next.setBackgroundResource(R.drawable.bg_white_line_fa8b00_radius_3)
            tv_submit.visibility = View.GONE
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_health_test_start
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.questionsSingle.observe(this){
            it?.let {
                // A new list replaces the adapter but leaves curQuestion unchanged. The buttons are
                // set for it at once, so a one-question test shows submit.
                totalQuestion = it.size -1
                healthQuestionAdapter = HealthQuestionAdapter(it)
                recycler.adapter = healthQuestionAdapter
                btnStatus()
            }
        }
    }
}
