/*
 * Pairs a fixed key and value with a check flag that can change.
 */
package com.brivitec.healthyelders.bean

import java.io.Serializable

data class KeyValueBean(
    val key: String,
    val value: String,
    var isCheck: Boolean
) : Serializable
