/*
 * Shows one activity's detail, loaded by the id passed in the intent. initData asks the view model
 * for the detail and sets up the button and the bus subscription. initViewObservable then renders
 * each detail the view model publishes, so every reload redraws the whole screen, including one
 * after a sign event. The button's state is set only in that rendering step.
 */
package com.brivitec.healthyelders.activity.healtytest

import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.brivitec.healthyelders.R
import com.brivitec.databinding.ActivityDetailBinding
import com.brivitec.healthyelders.bean.StringEventBean
import com.brivitec.healthyelders.viewModel.ActivityDetailViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus
import com.zzhoujay.richtext.RichText

import io.reactivex.disposables.Disposable

class ActivityDetailActivity : BaseActivity<ActivityDetailBinding, ActivityDetailViewModel>() {
    private lateinit var disposable: Disposable


    override fun initData() {
        tv_title.text = "活动"
        rlLeft.visibility = View.VISIBLE
        // A missing extra becomes an empty string, and that string is still passed to every view
        // model call below.
        val activityId = intent.getStringExtra("BUNDLE_1") ?: ""
        viewModel.getActivityDetail(activityId)
        // Tapping the button calls cancelSign with the same id; the button is enabled or disabled
        // again only when the next detail reaches the observer.
        binding.tvSubmitJoin.setOnClickListener {
            viewModel.cancelSign(activityId)
        }
        // Any "signSuccess" event on the bus reloads this activity's detail so the join button
        // reflects the new state. The subscription is kept in disposable and disposed in
        // onDestroy.
        disposable = RxBus.getDefault().toObservable(StringEventBean::class.java).subscribe {
            if (it.eventString == "signSuccess") {
                //从新获取activity
                viewModel.getActivityDetail(activityId)
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        //观察活动详情
        viewModel.activityItemBean.observe(this, {
            Glide.with(this).load(it.imgUrl).placeholder(R.drawable.bg_dark)
                .into(binding.ivActivityImg)
            binding.tvTitle.text = it.name
            binding.tvSendTime.text = "发布时间：${it.beginTime}"
            binding.tvStartTime.text = "开始时间：${it.beginTime}"
            binding.tvEndTime.text = "结束时间：${it.endTime}"
            binding.tvLocation.text = "活动地址：${it.address}"
            // Only an explicit false enables the button; true and null both show the disabled
            // signed-up state at half opacity.
            if (it.isParticipate == false) {
                binding.tvSubmitJoin.isEnabled = true
                binding.tvSubmitJoin.text = "报名参加"
                binding.tvSubmitJoin.setBackgroundColor(resources.getColor(R.color.yellow_fa8))
            } else {
                binding.tvSubmitJoin.text = "已报名"
                binding.tvSubmitJoin.isEnabled = false
                binding.tvSubmitJoin.alpha = 0.5f

            }

            // The content field is HTML, so it is rendered with RichText rather than set as plain
            // text.
            RichText.fromHtml(it.content).into(binding.tvContent)
        })


    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_detail
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

}
