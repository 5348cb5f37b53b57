/*
 * Binds a phone number to the id received in the "BUNDLE_1" extra. The send button requests a
 * verification code for the trimmed phone number and hands the countdown view to the view model.
 * The confirm button sends the id, phone and code to bindPhone.
 */
package com.brivitec.healthyelders.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.brivitec.R
import com.brivitec.databinding.ActivityBindPhoneBinding
import com.brivitec.healthyelders.viewModel.BindPhoneViewModel
import com.brivitec.healthyelders.widget.CountTextView
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

class BindPhoneActivity :BaseActivity<ActivityBindPhoneBinding, BindPhoneViewModel>(){
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_bind_phone
    }

    override fun initVariableId(): Int {
        return  1
    }
    override fun initData() {
        rlLeft.visibility = View.VISIBLE
        var bindId = intent.getStringExtra("BUNDLE_1")
        // Sets the countdown length to 60 once, before any click.
        findViewById<CountTextView>(R.id.tvSend).setCount(60)
        binding.tvSend.setOnClickListener {
            // An empty phone field stops the code request and only shows a toast.
            if (findViewById<EditText>(R.id.etPhone).text.toString().isEmpty()){
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()

            }else{
                val info = "S"
                val endInfo = "获取验证码"
                // Sets the countdown view's texts on every click before the view is passed to
                // getCodeByPhone.
                findViewById<CountTextView>(R.id.tvSend).setInfo(info)
                findViewById<CountTextView>(R.id.tvSend).setEndInfo(endInfo)
                viewModel?.getCodeByPhone(findViewById<EditText>(R.id.etPhone).text.toString().trim(),findViewById<CountTextView>(R.id.tvSend))
            }
        }

        binding.tvConfirm.setOnClickListener {
            // Unlike the code request, the phone text here is not trimmed; bindId is null if the
            // extra was absent.
            viewModel?.bindPhone(bindId,findViewById<EditText>(R.id.etPhone).text.toString(),findViewById<EditText>(R.id.etCode).text.toString())
        }

    }
}
