package com.brivitec.healthyelders.bean

/**
 * 积分明细
 */
data class JfmxBean(
    val createTime: String?,
    val id: Int?,
    val newIntegral: Int?,
    val oldIntegral: Int?,
    val remark: String?,
    val type: Int?,
    val userId: Int?
)
