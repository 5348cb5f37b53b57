/*
 * Binds one goods line of an order: its name, an "x"-prefixed count, a unit price and a cover
 * image. Type 1 shows the price after a yuan sign, and isDetail swaps the white row background for
 * a transparent one. OrderAdapter builds it for each order row with isDetail left at its default
 * of false.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.OrderItem

class OrderGoodsAdapter(
    data: ArrayList<OrderItem>,
    private val isDetail: Boolean = false,
    private val type: Int
) :
    BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_order_goods, data) {

    override fun convert(holder: BaseViewHolder, item: OrderItem) {
        // As in OrderAdapter, non-1 types cut the price at its first dot with no sign: "35.00"
        // shows as "35", and a price with no dot shows whole.
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_count, "x${item.curCount}")
            .setText(
                R.id.tv_single_price,
                if (type == 1) "￥${item.curPrice}" else item.curPrice?.substringBefore(".")
            )
            .setBackgroundColor(
                R.id.rl_order_goods,
                if (isDetail) ContextCompat.getColor(context, R.color.transparent) else ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )

        // Glide shows bg_place while the cover loads.
        holder.getView<ImageView>(R.id.iv_image).let {
            Glide.with(context).load(item.cover).placeholder(R.drawable.bg_place).into(it)
        }
    }
}
