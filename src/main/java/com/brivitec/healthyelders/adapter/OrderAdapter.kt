/*
 * Binds one order row per OrderListBean, and the type flag switches the whole row between two
 * modes: type 1 shows a money amount with its price unit and the payment rows, while any other
 * type shows a points figure cut at its dot and hides those rows. The order status picks one
 * action text and decides whether it appears on the tappable tv_pay button or on the plain
 * tv_order_label. Each row also hosts a nested list of the order's goods through
 * OrderGoodsAdapter, and a tap on any goods line opens OrderDetailActivity for that order.
 */
package com.brivitec.healthyelders.adapter

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.activity.OrderDetailActivity
import com.brivitec.healthyelders.bean.OrderListBean
import com.brivitec.healthyelders.widget.CustomerDividerItemDecoration

class OrderAdapter(private val type: Int, data: ArrayList<OrderListBean>) :
    BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.item_order, data) {
    init {
        // Taps on the pay button and on the whole row go to the host's child-click listener, which
        // is separate from the item click listener.
        addChildClickViewIds(R.id.tv_pay, R.id.rl_order_item)
    }

    override fun convert(holder: BaseViewHolder, item: OrderListBean) {
        var label = if (type == 1) "下单时间：" else "兑换时间："
        var text = "立即支付"
        // "created" and "shipped" show the text on the tv_pay button and hide the label; "payed",
        // "success" and "closed" do the reverse. Any other status keeps the default text and
        // leaves both views as the recycled row had them.
        when (item.strStatus) {
            "created" -> {
                holder.setGone(R.id.tv_order_label, true).setGone(R.id.tv_pay, false)
                text = "立即支付"
            }
            "payed" -> {
                holder.setGone(R.id.tv_order_label, false).setGone(R.id.tv_pay, true)
                text = "待发货"
            }

            "shipped" -> {
                holder.setGone(R.id.tv_order_label, true).setGone(R.id.tv_pay, false)
                text = "确认收货"
            }
            "success" -> {
                holder.setGone(R.id.tv_order_label, false).setGone(R.id.tv_pay, true)
                text = "已完成"
            }
            "closed" -> {
                holder.setGone(R.id.tv_order_label, false).setGone(R.id.tv_pay, true)
                text = "已关闭"
            }

        }

        // Both views get the same text, so whichever one the status branch left visible shows it.
        holder.setText(R.id.tv_date, "$label${item.createTime}")
            .setText(R.id.tv_pay_label, if (type == 1) "付款金额：" else "抵用积分：")
            .setGone(R.id.tv_price_unit, type != 1)
            .setText(R.id.tv_pay_price, if (type == 1) item.curTotalFee else item.curTotalFee?.substringBefore("."))
            .setText(R.id.tv_pay, text).setText(R.id.tv_order_label, text)
            .setGone(R.id.rl_pay_type, type != 1)
            .setGone(R.id.tv_pay_way, item.payWay != "wxApp")
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_goods)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A recycled row already has its divider.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(CustomerDividerItemDecoration(context, 0.5f, R.color.line_color))
        // A new OrderGoodsAdapter is built on every bind from a copy of the goods list, passing
        // the same type so the nested prices follow the same mode.
        item.orderItemList?.let {
            val adapter = OrderGoodsAdapter(ArrayList(it), type = type)
            recyclerView.adapter = adapter

            adapter.setOnItemClickListener { _, _, _ ->
                val intent = Intent(context, OrderDetailActivity::class.java)
                // A null orderCode is sent as an empty string.
                intent.putExtra("orderCode",item.orderCode ?: "")
                context.startActivity(intent)
            }
        }
    }
}
