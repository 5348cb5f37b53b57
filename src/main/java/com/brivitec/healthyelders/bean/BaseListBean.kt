package com.brivitec.healthyelders.bean

/**
 * * 创建备注: 通用的分页基类列表
 */
data class BaseListBean<T>(
    val totalCount: Int?,
    val pageSize: Int?,
    val totalPage: Int?,
    val currPage: Int?,
    val list: ArrayList<T>?
)
