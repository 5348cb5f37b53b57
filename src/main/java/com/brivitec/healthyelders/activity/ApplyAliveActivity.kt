/*
 * Shows the live-stream application intro screen: it sets the title text in code, makes the left
 * header button visible, and opens ApplyZBActivity when the confirm button is tapped.
 */
package com.brivitec.healthyelders.activity

import android.os.Bundle
import android.view.View

import com.brivitec.healthyelders.R
import com.brivitec.databinding.ActivityApplyAliveBinding
import com.brivitec.healthyelders.viewModel.ApplyZbViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

import kotlinx.android.synthetic.main.activity_apply_alive.*

class ApplyAliveActivity : BaseActivity<ActivityApplyAliveBinding, ApplyZbViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_apply_alive
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        tv_title.text = "申请直播"
        rlLeft.visibility = View.VISIBLE

        tvBeginConfirm.setOnClickListener {
            // Uses the startActivity(Class) overload that BaseActivity provides. This screen stays
            // on the back stack underneath the new one.
            startActivity(ApplyZBActivity::class.java)
        }
    }
}
