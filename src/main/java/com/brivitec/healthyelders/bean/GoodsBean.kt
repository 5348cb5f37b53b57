/*
 * Only explainStatus is a var; every other property stays fixed after construction.
 */
package com.brivitec.healthyelders.bean

import java.io.Serializable

/**
 * Serializable only works when every non-null Any? value is itself serializable; otherwise writing
 * the object fails.
 */
data class GoodsBean(
    val banners: Any?,
    val bidPrice: Double?,
    val code: Any?,
    val content: Any?,
    val cover: String?,
    val curPrice: Double?,
    var explainStatus: String?,
    val intStatus: Int?,
    val name: String?,
    val oldPrice: Double?,
    val productId: Int?,
    val productSkuId: Int?,
    val productTypeId: Int?,
    val productTypeName: Any?,
    val skuAttrs: Any?,
    val sysCode: Any?,
    val type: Int?
):Serializable
