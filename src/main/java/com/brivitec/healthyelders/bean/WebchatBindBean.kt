/*
 * Holds session data (token, userSig, expire, nested User) together with profile fields; every
 * property except id is nullable.
 */
package com.brivitec.healthyelders.bean

/**
 * The session fields and userId are var, so they can be reassigned after creation; the profile
 * fields are val.
 */
data class WebchatBindBean(
    var appid: String?,
    var expire: Int?,
    var identifier: String?,
    var isBindMobile: Boolean?,
    var token: String?,
    var user: User?,
    var userSig: String?,
    val id: String,
    val openId: String?,
    val nickname: String?,
    val sex: Int?,
    val city: String?,
    val country: String?,
    val province: String?,
    val headImgUrl: String?,
    val createTime: String?,
    var userId: String?

)
