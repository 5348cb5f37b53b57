/*
 * Binds each CoinBean to a tile showing its name and its price with a unit suffix. A stroked
 * background marks the tile whose isSelected is set; the flag is only read here, so a new
 * selection shows once the row is bound again.
 */
package com.brivitec.healthyelders.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.CoinBean

class CoinAdapter(data: ArrayList<CoinBean>) :
    BaseQuickAdapter<CoinBean, BaseViewHolder>(R.layout.item_coin, data) {
    init {
        addChildClickViewIds(R.id.ll_coin)
    }

    override fun convert(holder: BaseViewHolder, item: CoinBean) {
        holder.setText(R.id.tv_coin, item.name)
            .setText(R.id.tv_cost, "${item.price}元")
        // Both branches set a background so a reused row never keeps the previous item's
        // highlight.
        if (item.isSelected) {
            holder.setBackgroundResource(
                R.id.ll_coin,
                R.drawable.shape_color_primary_2_stroke
            )
        } else {
            holder.setBackgroundResource(
                R.id.ll_coin,
                R.drawable.shape_color_ebebeb_2
            )
        }
    }
}
