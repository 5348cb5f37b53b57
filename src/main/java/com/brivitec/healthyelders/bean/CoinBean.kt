/*
 * Name and price as strings plus a selection flag that defaults to false; all three are mutable
 * and all take part in equality.
 */
package com.brivitec.healthyelders.bean

data class CoinBean(
    var name: String?,
    var price: String?,
    var isSelected: Boolean = false
)
