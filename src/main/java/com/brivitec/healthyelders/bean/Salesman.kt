/*
 * Immutable holder of nine nullable fields, with data-class value equality, hashing and copy.
 */
package com.brivitec.healthyelders.bean

data class Salesman(
    val agentId: Int?,
    val createTime: String?,
    val headPortrait: String?,
    val id: Int?,
    val intStatus: Int?,
    val isBindMobile: Int?,
    val mobile: String?,
    val name: String?,
    val openId: String?
)
