/*
 * Holds one order's details as an immutable value, covering address, contact, fees, payment,
 * status and line items, with every field nullable.
 */
package com.brivitec.healthyelders.bean

/**
 * As a data class, its equality, hashCode, toString and copy use all listed properties. The Any?
 * fields carry no type, so readers must check or cast them, and fee and price amounts are strings
 * rather than numbers.
 */
data class OrderDetailBean(
    val addressId: Int?,
    val agentId: Any?,
    val city: String?,
    val closeCause: Any?,
    val consignee: String?,
    val createTime: String?,
    val curTotalFee: String?,
    val detailAddress: String?,
    val district: String?,
    val expressName: Any?,
    val expressNo: Any?,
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
    val payAppId: Any?,
    val payPrice: String?,
    val payTime: Any?,
    val payWay: Any?,
    val payWayType: Any?,
    val province: String?,
    val remark: Any?,
    val salesman: Any?,
    val salesmanId: Any?,
    val strStatus: String?,
    val sumTotal: Int?,
    val thirdPayNo: Any?,
    val type: Int?,
    val updateTime: String?,
    val userId: Int?
)
