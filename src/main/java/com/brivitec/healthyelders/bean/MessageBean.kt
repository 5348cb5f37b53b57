/*
 * Holds one message record; all five fields are nullable and, unlike MatchUserBean, it is not
 * Serializable.
 */
package com.brivitec.healthyelders.bean

data class MessageBean(
    val content: String?,
    val createTime: String?,
    val id: Int?,
    val type: Int?,
    val userId: Int?
)
