/*
 * Product category record with display, ordering and parent fields; every property is nullable,
 * and the Any? fields accept a value of any type.
 */
package com.brivitec.healthyelders.bean

data class ProductType(
    val createBy: Int?,
    val createTime: String?,
    val doubSort: Double?,
    val icon: String?,
    val isShow: Int?,
    val level: Int?,
    val name: String?,
    val open: Any?,
    val parentId: Int?,
    val parentIdLink: Any?,
    val parentName: Any?,
    val productTypeId: Int?,
    val updateBy: Int?,
    val updateTime: String?
)
