/*
 * Carries one required non-null from string; instances are equal when strings match.
 */
package com.brivitec.healthyelders.bean

data class TikTokOptionEvent(

    val from: String
)
