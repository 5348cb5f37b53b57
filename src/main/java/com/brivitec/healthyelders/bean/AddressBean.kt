/*
 * Holds an address record as Serializable; only id is mutable, and timestamps and userId default
 * to null when omitted.
 */
package com.brivitec.healthyelders.bean

import java.io.Serializable

data class AddressBean(
    val city: String?,
    val consignee: String?,
    val createTime: String? = null,
    val detailAddress: String?,
    val district: String?,
    var id: String?,
    val mobile: String?,
    val province: String?,
    val updateTime: String? = null,
    val userId: Int? = null
) : Serializable
