/*
 * Holds one status entry of an order, tied to it through orderId.
 */
package com.brivitec.healthyelders.bean

data class OrderStatus(
    val createBy: Int?,
    val createTime: String?,
    val orderId: Int?,
    val orderStatusId: Int?,
    val remark: String?,
    val strStatic: String?
)
