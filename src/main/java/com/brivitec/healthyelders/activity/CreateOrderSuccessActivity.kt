/*
 * Shows the order-success screen, whose only action opens OrderDetailActivity for the order code
 * passed in the intent. initData reads the code once and hands it on as is, or null if the extra
 * was absent.
 */
package com.brivitec.healthyelders.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brivitec.R
import com.brivitec.databinding.ActivityCreateOrderSuccessBinding
import com.brivitec.healthyelders.viewModel.CreateOrderSuccessViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

class CreateOrderSuccessActivity : BaseActivity<ActivityCreateOrderSuccessBinding, CreateOrderSuccessViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_create_order_success
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = ""
        val orderCode = intent.extras?.getString("orderCode")

        findViewById<TextView>(R.id.tv_check_order).setOnClickListener {
            val intent = Intent(this, OrderDetailActivity::class.java)
            intent.putExtra("orderCode", orderCode)
            startActivity(intent)
            // Finishing here removes this screen from the back stack, so pressing Back from the
            // order details does not return to it.
            finish()
        }
    }
}
