/*
 * Shows a health test's score and evaluation from the HealthResult passed in the intent. rlRoot is
 * hidden and the screen's own back button closes it.
 */
package com.brivitec.healthyelders.activity.healtytest

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.brivitec.databinding.ActivityHealthResultBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.HealthResult
import com.brivitec.healthyelders.viewModel.HealthResultViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

class HealthResultActivity : BaseActivity<ActivityHealthResultBinding, HealthResultViewModel>() {
    override fun initVariableId(): Int {
        return 1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_health_result
    }

    override fun initData() {
        super.initData()
        setStatusBar(ContextCompat.getColor(this, R.color.yellow_fa8))
        rlRoot.visibility = View.GONE
        // The cast is to a non-null type, so a missing result extra throws here before any view is
        // filled.
        val result = intent.extras?.getSerializable("result") as HealthResult
        binding.tvScore.text = result.score
        binding.tvContent.text = result.evaluate
        binding.ivBack.setOnClickListener {
            finish()
        }

    }
}
