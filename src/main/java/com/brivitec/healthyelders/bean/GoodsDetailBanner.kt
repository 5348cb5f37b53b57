/*
 * Holds one product banner image, linked to its product and SKU, with every field nullable.
 */
package com.brivitec.healthyelders.bean

import java.io.Serializable

data class GoodsDetailBanner(
    val doubSort: Any?,
    val productBannerId: Int?,
    val productId: Int?,
    val productSkuId: Int?,
    val url: String?
):Serializable
