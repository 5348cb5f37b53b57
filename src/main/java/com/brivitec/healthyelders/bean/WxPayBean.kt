/*
 * Data class holding seven nullable string values, compared and printed field by field.
 */
package com.brivitec.healthyelders.bean

data class WxPayBean(
    val appid: String?,
    val noncestr: String?,
    val `package`: String?,
    val partnerid: String?,
    val prepayid: String?,
    val sign: String?,
    val timestamp: String?
)
