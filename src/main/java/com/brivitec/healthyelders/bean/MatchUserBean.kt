/*
 * Holds one user's profile record as an immutable data class; every field is nullable, so missing
 * values come through as null.
 */
package com.brivitec.healthyelders.bean

import java.io.Serializable

/**
 * Serializable lets instances go through Java serialization, but the Any? fields serialize only
 * when their runtime values are serializable too.
 */
data class MatchUserBean(
    val age: Int?,
    val agentId: Any?,
    val birthday: String?,
    val birthplace: String?,
    val createTime: String?,
    val cumulativeIntegral: Any?,
    val goldCoin: Int?,
    val headPortrait: String?,
    val hobby: String?,
    val integral: Int?,
    val inviteUserId: Any?,
    val isOpenMatch: Int?,
    val level: Int?,
    val matchUserCount: Int?,
    val mobile: String?,
    val nature: String?,
    val nickname: String?,
    val password: Any?,
    val salesman: Any?,
    val salesmanId: Any?,
    val sex: Int?,
    val shortCode: String?,
    val status: Any?,
    val sub: Any?,
    val type: Int?,
    val userId: Int?,
    val username: String?,
    val wxUserId: Any?
): Serializable
