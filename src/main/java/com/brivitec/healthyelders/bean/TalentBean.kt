/*
 * Immutable holder of seven nullable fields with generated equals, hashCode and copy.
 */
package com.brivitec.healthyelders.bean

data class TalentBean(
    val cover: String?,
    val createTime: String?,
    val fabulousCount: Int?,
    val id: Int?,
    val title: String?,
    val url: String?,
    val userId: Int?
)
