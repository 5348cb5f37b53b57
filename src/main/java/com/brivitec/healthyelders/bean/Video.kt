/*
 * Holds one video record as immutable values: cover and play URLs, counts, type details and audit
 * fields, with isCollection, isRecommend and isZan kept as strings.
 */
package com.brivitec.healthyelders.bean

/**
 * readAmount and zanCount are nullable, and doubSort is typed Any, so callers must cast doubSort
 * before using it.
 */
data class Video(
    val collectionCount: Int,
    val commentCount: Int,
    val cover: String,
    val createBy: Int,
    val createTime: String,
    val doubSort: Any,
    val isCollection: String,
    val isRecommend: String,
    val isZan: String,
    val readAmount: String?,
    val title: String,
    val typeId: String,
    val typeIdLink: String,
    val typeName: String,
    val updateBy: String,
    val updateTime: String,
    val url: String,
    val videoId: Int,
    val zanCount: String?
)
