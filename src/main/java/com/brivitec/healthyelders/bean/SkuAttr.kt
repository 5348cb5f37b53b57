/*
 * Serializable value holder; its two Any? fields accept anything, but runtime values must also be
 * serializable.
 */
package com.brivitec.healthyelders.bean

import java.io.Serializable

data class SkuAttr(
    val content: String?,
    val doubSort: Double?,
    val isShow: Any?,
    val name: String?,
    val productSkuAttrId: Int?,
    val productSkuId: Int?,
    val type: Any?
) :Serializable
