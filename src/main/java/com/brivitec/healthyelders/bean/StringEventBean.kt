/*
 * Wraps one non-null string; generated equality compares only that string's value.
 */
package com.brivitec.healthyelders.bean

data class StringEventBean(
    val eventString: String
)
