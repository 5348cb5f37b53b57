/*
 * Immutable holder for one product SKU record: its prices, cover, name, status and type
 * identifiers.
 */
package com.brivitec.healthyelders.bean

/**
 * Every property is nullable, and those typed Any? accept a value of any type.
 */
data class JfspBean(
    val banners: Any?,
    val bidPrice: Double?,
    val code: Any?,
    val content: Any?,
    val cover: String?,
    val curPrice: Double?,
    val explainStatus: Any?,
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
)
