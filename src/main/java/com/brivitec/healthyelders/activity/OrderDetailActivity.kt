/*
 * Shows the details of one order. It reads an order code from the launching intent's extras, asks
 * the view model to load that order, and renders each order bean the view model emits. The
 * rendered parts are the status header, the price block, the recipient, the goods list, the
 * payment method and the shipping and receipt times. initData sends the request and wires the pay
 * and contact buttons. initViewObservable registers the observer that fills the views, so the
 * request and its display are linked only through viewModel.orderDetailBean.
 */
package com.brivitec.healthyelders.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivitec.databinding.ActivityOrderDetailBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.OrderGoodsAdapter
import com.brivitec.healthyelders.bean.OrderItem
import com.brivitec.healthyelders.viewModel.OrderDetailViewModel
import com.brivitec.healthyelders.widget.CustomerDividerItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import kotlinx.android.synthetic.main.activity_order_detail.*

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding, OrderDetailViewModel>() {


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_order_detail
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        setStatusBar(ContextCompat.getColor(this, R.color.yellow_fa8))
        rlRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow_fa8))

        ivBack.setImageResource(R.mipmap.ic_back_white)
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "订单详情"
        tv_title.setTextColor(ContextCompat.getColor(this, R.color.white))

        // If the extras or the key are missing, the code falls back to an empty string, which is
        // still passed to both orderDetail and pay.
        val orderCode = intent.extras?.getString("orderCode") ?: ""
        viewModel.orderDetail(orderCode)

        tv_contact.setOnClickListener{
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            val dialIntent = Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:010-55501234")
            )
            startActivity(dialIntent)
        }

        tv_pay.setOnClickListener{
            // Pay uses the code taken from the intent, not any field of the loaded bean.
            viewModel.pay(orderCode)
        }



    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Each emitted bean rewrites the views in place, so a later emission replaces the earlier
        // text values.
        viewModel.orderDetailBean.observe(this, Observer {
            var status = ""
            // An unmatched strStatus leaves status empty, which blanks tv_order_status and leaves
            // every visibility as it was. For example, a "closed" order changes only the label and
            // icon.
            when(it.strStatus){
                "created" -> {
                    status = "待支付"
                    tv_order_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_un_pay, 0, 0, 0)
                    ll_un_pay_info.visibility = View.VISIBLE
                    rl_payed_info.visibility = View.GONE
                }
                "payed" -> {
                    status = "待发货"
                    tv_order_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_wait, 0, 0, 0)
                    tv_contact.visibility = View.VISIBLE
                    rl_payed_info.visibility = View.VISIBLE
                }
                "closed" -> {
                    status = "已关闭"
                    tv_order_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_finish, 0, 0, 0)
                }
                "shipped" -> {
                    status = "确认收货"
                    tv_order_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_wait, 0, 0, 0)
                    tv_contact.visibility = View.VISIBLE
                    rl_payed_info.visibility = View.VISIBLE
                }
                "success" -> {
                    status = "已完成"
                    tv_order_status.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_order_finish, 0, 0, 0)
                    tv_contact.visibility = View.VISIBLE
                    rl_payed_info.visibility = View.VISIBLE
                }
            }
            tv_order_status.text = status


            // type=1 金额支付，否则为积分支付
            if(it.type?.equals(1) == true){
                tv_pay_label.text = "总金额"
                tv_price_unit.visibility = View.VISIBLE
                tv_unpay_price.text = it.curTotalFee
            }else{
                tv_pay_label.text = "抵用积分"
                tv_price_unit.visibility = View.GONE
                ll_un_pay_info.visibility = View.GONE
            }
            // This is set in both branches, while tv_unpay_price is filled only for amount
            // payments.
            tv_pay_price.text = it.curTotalFee


            tv_buy_person.text = it.consignee
            tv_buy_phone.text = it.mobile
            tv_address_detail.text = it.province + it.city + it.district + it.detailAddress

            rv_goods.layoutManager = LinearLayoutManager(this)
            rv_goods.addItemDecoration(CustomerDividerItemDecoration(this, 0.5F, R.color.line_color))

            // The adapter is set only when the list is non-null. The cast succeeds only if the
            // runtime list is an ArrayList, and a null type is passed to the adapter as 1.
            it.orderItemList?.let { goods->
                rv_goods.adapter = OrderGoodsAdapter(goods as ArrayList<OrderItem>, true, it.type ?: 1)
            }
            var payStatus = ""
            when(it.payWayType){
                "cash" -> payStatus = "现金"
                "wx" -> payStatus = "微信"
                "vipIntegral" -> payStatus = "积分"
            }
            // An unknown or null payWayType matches no case and leaves payStatus empty, so the row
            // is hidden.
            if(payStatus.isEmpty()){
                tv_pay_type.visibility = View.GONE
            }
            tv_pay_type.text = "付款方式：$payStatus"
            tv_create_time.text = "下单时间：${it.createTime}"
            // Every entry is checked. If several entries share "shipped" or "success", the last
            // one's createTime is what stays displayed.
            it.orderStatusList?.forEach { status ->
                if(status.strStatic.equals("shipped")){
                    tv_send_time.visibility = View.VISIBLE
                    tv_send_time.text = "发货时间：${status.createTime}"
                }
                if(status.strStatic.equals("success")){
                    tv_receive_time.visibility = View.VISIBLE
                    tv_receive_time.text = "收货时间：${status.createTime}"
                }
            }

        })


    }

}
