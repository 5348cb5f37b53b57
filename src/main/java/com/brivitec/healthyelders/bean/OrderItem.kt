/*
 * Holds one line of an order as an immutable value, with every field nullable so missing values
 * stay null.
 */
package com.brivitec.healthyelders.bean

/**
 * Equality and copy compare all fields; prices are kept as strings, not numbers.
 */
data class OrderItem(
        val cover: String?,
        val curCount: Int?,
        val curPrice: String?,
        val name: String?,
        val oldPrice: String?,
        val orderId: Int?,
        val orderItemId: Int?,
        val productId: Int?,
        val productSkuId: Int?,
        val productTypeId: Int?,
        val productTypeIdLink: String?
)
