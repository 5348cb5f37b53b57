/*
 * Immutable holder pairing a nullable Boolean flag with a nullable User.
 */
package com.brivitec.healthyelders.bean

data class FriendDetailBean(
    val flag: Boolean?,
    val user: User?
)
