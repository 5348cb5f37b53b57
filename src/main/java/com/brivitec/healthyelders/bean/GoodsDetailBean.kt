/*
 * Holds a product's detail data, including prices, content, status, banner images and SKU
 * attributes, with every field nullable.
 */
package com.brivitec.healthyelders.bean

import java.io.Serializable

/**
 * GoodsDetailBanner is Serializable too, so the banners list can go through Java serialization
 * with this object.
 */
data class GoodsDetailBean(
    val banners: List<GoodsDetailBanner>?,
    val bidPrice: Double?,
    val code: Any?,
    val content: String?,
    val cover: String?,
    val curPrice: Double?,
    val intStatus: Int?,
    val name: String?,
    val oldPrice: Double?,
    val productId: Int?,
    val productSkuId: Int?,
    val productTypeId: Int?,
    val skuAttrs: List<SkuAttr>?,
    val sysCode: Any?,
    val type: Int?
):Serializable{

}
