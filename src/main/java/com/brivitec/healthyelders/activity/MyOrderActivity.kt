/*
 * Hosts a single order-list fragment under a title bar and uses a radio group to change which
 * order status it requests. The fragment starts with type 1 and status "created". Each radio
 * change shows the loading dialog and passes a status string to that same fragment instance. An
 * RxBus subscription closes the dialog 800 ms after an "orderSuccess" event, and onDestroy
 * disposes of that subscription.
 */
package com.brivitec.healthyelders.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.brivitec.databinding.ActivityMyOrderBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.StringEventBean
import com.brivitec.healthyelders.fragment.OrderListFragment
import com.brivitec.healthyelders.viewModel.MyOrderViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_my_order.*
import java.util.concurrent.TimeUnit

class MyOrderActivity : BaseActivity<ActivityMyOrderBinding, MyOrderViewModel>() {
    /**
     * Keeps the RxBus subscription so onDestroy can dispose of it; without this the stream would
     * keep delivering to the activity after it is gone.
     */
    private var disposable: Disposable? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_order
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "我的订单"

        val beginTransaction = supportFragmentManager.beginTransaction()
        // The radio listener captures this same instance, so filter changes reach the fragment
        // already in the container rather than a new one.
        val orderListFragment = OrderListFragment()
        val bundle = Bundle()
        bundle.putInt("type",1)
        // Initial filter, the same string that the radio_wait_pay branch sends.
        bundle.putString("status","created")
        orderListFragment.arguments = bundle
        beginTransaction.replace(R.id.rl_order_container,orderListFragment)
        beginTransaction.commit()
        /**
         * 接收订单成功的通知
         */
        disposable = RxBus.getDefault().toObservable(StringEventBean::class.java).delay(800, TimeUnit.MILLISECONDS)
            .subscribe(Consumer<StringEventBean> { stringEventBean ->
                if (stringEventBean.eventString == "orderSuccess") {
                    dismissDialog()

                }
            });

        radio_group.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // The dialog opens before each request. The only dismissal in this class is the
                // orderSuccess handler above.
                showDialog()
                when (checkedId) {
                    R.id.radio_all -> {
                        // Ids that match no branch still show the dialog but send no request.
                        orderListFragment.changeStatusRequest("all")
                    }
                    R.id.radio_wait_pay -> {
                        orderListFragment.changeStatusRequest("created")
                    }
                    R.id.radio_wait_recieve -> {
                        // "payed-shipped" goes to the fragment as a single status string.
                        orderListFragment.changeStatusRequest("payed-shipped")
                    }
                    R.id.radio_finish -> {
                        orderListFragment.changeStatusRequest("success")
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the delayed event stream, so it does not call dismissDialog after the activity is
        // destroyed.
        disposable?.dispose()
    }
}
