/*
 * Holds one order as an immutable record, nesting its items, its status history as OrderStatus
 * entries and a Salesman. Fees and prices are strings, while ids, flags and counts are Int.
 */
package com.brivitec.healthyelders.bean

/**
 * Every property is nullable, and the data-class equality and copy cover all of them, nested lists
 * included.
 */
data class OrderListBean(
    val addressId: Int?,
    val agentId: Int?,
    val city: String?,
    val closeCause: String?,
    val consignee: String?,
    val createTime: String?,
    val curTotalFee: String?,
    val detailAddress: String?,
    val district: String?,
    val expressName: String?,
    val expressNo: String?,
    val isCallbackCompleted: Int?,
    val isPayedCallBack: Int?,
    val mobile: String?,
    val name: String?,
    val oldTotalFee: String?,
    val orderCode: String?,
    val orderId: Int?,
    val orderItemList: List<OrderItem>?,
    val orderStatusList: List<OrderStatus>?,
    val otherFee: String?,
    val payAppId: String?,
    val payPrice: String?,
    val payTime: String?,
    val payWay: String?,
    val payWayType: String?,
    val province: String?,
    val remark: String?,
    val salesman: Salesman?,
    val salesmanId: Int?,
    val strStatus: String?,
    val sumTotal: Int?,
    val thirdPayNo: String?,
    val type: Int?,
    val updateTime: String?,
    val userId: Int?
)
