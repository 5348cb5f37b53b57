/*
 * Binds one product category tile per ProductType, with its name as text and its icon loaded
 * through Glide. Glide shows the bg_place drawable in the image view until the icon has loaded.
 */
package com.brivitec.healthyelders.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.bean.ProductType

class ProductTypeAdapter(data: ArrayList<ProductType>) :
    BaseQuickAdapter<ProductType, BaseViewHolder>(R.layout.item_product_type, data) {

    override fun convert(holder: BaseViewHolder, item: ProductType) {
        holder.setText(R.id.tv_product_type_name, item.name)
        holder.getView<ImageView>(R.id.iv_type).let {
            Glide.with(context).load(item.icon).placeholder(R.drawable.bg_place).into(it)
        }
    }
}
