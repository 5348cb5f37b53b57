/*
 * Lets the user build a reminder from a name, a repeat cycle, a time and, for one cycle entry, a
 * date, then hands it to AddRemindViewModel to save. initData fills an options picker with the
 * cycle labels passed in by the caller and builds two time pickers. Each picker writes its choice
 * straight into a label on screen, and the save handler reads those labels back. The handler
 * checks them against fixed placeholder strings, copies them into one shared LifeRemindBean and
 * calls saveRemind. When the view model reports success through optionSuccess, the screen returns
 * RESULT_OK to its caller and closes.
 */
package com.brivitec.healthyelders.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import com.brivitec.healthyelders.R
import com.brivitec.databinding.ActivityAddRemindBinding
import com.brivitec.healthyelders.bean.LifeRemindBean
import com.brivitec.healthyelders.utils.date2Time
import com.brivitec.healthyelders.viewModel.AddRemindViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_add_remind.*

class AddRemindActivity : BaseActivity<ActivityAddRemindBinding, AddRemindViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_remind
    }

    override fun initVariableId(): Int {
        return 1
    }

    private var weekPicker: OptionsPickerView<String>? = null
    private lateinit var timePicker: TimePickerView
    private lateinit var datePicker: TimePickerView
    private lateinit var weekInfo:ArrayList<String>

    // One bean is kept for the screen's lifetime and filled in place on each save tap. Fields the
    // form never sets stay null.
    private val lifeRemindBean = LifeRemindBean(null,null,null,null,null,null,null)
    override fun initData() {
        super.initData()
        rlRoot.visibility = View.GONE
        // The caller must put an ArrayList<String> under "weekData". If the extra is missing,
        // casting null to this non-null type throws, so the screen cannot start.
        weekInfo = intent.getSerializableExtra("weekData") as ArrayList<String>
        // options1 indexes weekInfo directly, which only works because the picker is loaded from a
        // copy of that same list in the same order. With weekInfo = [A, B], choosing the second
        // row gives options1 = 1, so the label shows B.
        weekPicker = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, options2, options3, v ->
                tv_select_week.text = weekInfo[options1]
                tv_select_week.setTextColor(ContextCompat.getColor(this,R.color.color_111111))
                // the custom cycle needs an explicit date
                if ("自定义" == weekInfo[options1]){
                    ll_select_date.visibility = View.VISIBLE
                    view_date_select.visibility = View.VISIBLE
                }else{
                    ll_select_date.visibility = View.GONE
                    view_date_select.visibility = View.GONE
                }
            })
            .setTitleText("选择周期")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .build()

        val weekItems = ArrayList<String>()
        weekInfo.forEach {
            weekItems.add(it)
        }
        weekPicker?.setPicker(weekItems)


        // In this picker library the type flags are read as year, month, day, hour, minute,
        // second, so this picker shows only the three date columns.
        val datePickerOptions = PickerOptions(PickerOptions.TYPE_PICKER_TIME).apply {
            context = this@AddRemindActivity
            type = booleanArrayOf(true,true,true,false,false,false)
            timeSelectListener =  OnTimeSelectListener { date, v ->
                tv_select_date.text = date2Time("yyyy-MM-dd",date)
                tv_select_date.setTextColor(ContextCompat.getColor(this@AddRemindActivity,R.color.color_111111))
            }
        }
        datePicker = TimePickerView(datePickerOptions)
        val timePickerOptions = PickerOptions(PickerOptions.TYPE_PICKER_TIME).apply {
            context = this@AddRemindActivity
            // Only the hour and minute columns are shown. The HH:mm format below pads to two
            // digits, so 9:05 is stored as "09:05".
            type = booleanArrayOf(false,false,false,true,true,false)
            timeSelectListener =  OnTimeSelectListener { date, v ->
                tv_select_time.text = date2Time("HH:mm",date)
                tv_select_time.setTextColor(ContextCompat.getColor(this@AddRemindActivity,R.color.color_111111))
            }
        }
        timePicker = TimePickerView(timePickerOptions)
        tv_select_week.setOnClickListener {
            // Hides any keyboard raised by the name field before the picker opens. The time and
            // date handlers below do the same.
            SoftKeyBoardUtil.hideKeyBoard(et_remind_name)
            weekPicker?.show()
        }
        tv_select_date.setOnClickListener {
            SoftKeyBoardUtil.hideKeyBoard(et_remind_name)
            datePicker.show()
        }
        tv_select_time.setOnClickListener {
            SoftKeyBoardUtil.hideKeyBoard(et_remind_name)
            timePicker.show()
        }

        // The checks run in order and stop at the first failure with a toast. Each label still
        // holding its fixed starting string is treated as nothing chosen yet.
        tv_save.setOnClickListener {
            if (et_remind_name.text.isNullOrEmpty()){
                ToastUtils.showShort("请输入事项名称")
                return@setOnClickListener
            }
            if (tv_select_week.text.toString() == "请选择周期"){
                ToastUtils.showShort("请选择周期")
                return@setOnClickListener
            }
            // A date is required only while the date row is visible, which happens only when the
            // last cycle picked was the custom entry.
            if (ll_select_date.visibility == View.VISIBLE&&tv_select_date.text.toString() == "请选择日期"){
                ToastUtils.showShort("请选择日期")
                return@setOnClickListener
            }
            if (tv_select_time.text.toString() == "请选择时间"){
                ToastUtils.showShort("请选择时间")
                return@setOnClickListener
            }
            lifeRemindBean.name = et_remind_name.text.toString()
            lifeRemindBean.remindCycle = tv_select_week.text.toString()
            lifeRemindBean.remindTime = tv_select_time.text.toString()
            // The date is copied only when its row is visible, so the other cycles save with no
            // date set by this tap.
            if (ll_select_date.visibility == View.VISIBLE){
                lifeRemindBean.remindDate = tv_select_date.text.toString()
            }
            // Nothing closes here. The screen waits for optionSuccess, observed in
            // initViewObservable.
            viewModel.saveRemind(lifeRemindBean)
        }

        // Tapping the background closes without setResult, so the caller gets the default canceled
        // result.
        rl_bg.setOnClickListener { finish() }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every emission of optionSuccess sets RESULT_OK with "success" set to true and closes the
        // screen. A caller that started this screen for a result can use that to refresh its list.
        viewModel.optionSuccess.observe(this, Observer {
            setResult(Activity.RESULT_OK,Intent().apply { putExtra("success",true) })
            finish()
        })
    }
}
