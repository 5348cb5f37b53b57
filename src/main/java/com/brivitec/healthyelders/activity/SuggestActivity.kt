/*
 * Sends user feedback. Tapping submit reads the text field, and if the text is empty it shows a
 * toast and stops. Otherwise it passes the text to viewModel.suggest, and nothing here observes
 * the outcome.
 */
package com.brivitec.healthyelders.activity

import android.os.Bundle
import android.view.View
import com.brivitec.databinding.ActivitySuggestBinding
import com.brivitec.healthyelders.viewModel.SuggestViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_suggest.*

class SuggestActivity : BaseActivity<ActivitySuggestBinding, SuggestViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_suggest
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "意见反馈"

        tv_submit.setOnClickListener{
            var content = et_content.text.toString()
            // isEmpty rejects only a zero-length string, so text made only of spaces or newlines
            // still goes to suggest.
            if(content.isEmpty()){
                ToastUtils.showShort("请填写反馈信息")
                return@setOnClickListener
            }
            viewModel.suggest(et_content.text.toString())
        }


    }
}
