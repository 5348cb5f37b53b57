/*
 * Response wrapper pairing a status code and message with one page of products.
 */
package com.brivitec.healthyelders.bean

data class ProductList(
    val code: Int?,
    val msg: String?,
    val page: ProductListPage?
)
