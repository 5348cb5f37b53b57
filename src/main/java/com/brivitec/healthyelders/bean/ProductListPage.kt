/*
 * One page of goods with its paging counters; every field may be null.
 */
package com.brivitec.healthyelders.bean

data class ProductListPage(
    val currPage: Int?,
    val list: List<GoodsBean>?,
    val pageSize: Int?,
    val totalCount: Int?,
    val totalPage: Int?
)
