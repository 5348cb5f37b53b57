package com.brivitec.healthyelders.bean

/*
 * 我的好友
 */
data class MyFriendBean(
    val age: Int?,
    val agentId: Int?,
    val birthday: String?,
    val birthplace: String?,
    val createTime: String?,
    val cumulativeIntegral: Int?,
    val goldCoin: Int?,
    val headPortrait: String?,
    val hobby: String?,
    val integral: Int?,
    val inviteUserId: Int?,
    val isOpenMatch: Int?,
    val level: Int?,
    val matchUserCount: Int?,
    val mobile: String?,
    val nature: String?,
    val nickname: String?,
    val password: String?,
    val salesman: Salesman?,
    val salesmanId: Int?,
    val sex: Int?,
    val shortCode: String?,
    val status: Int?,
    val sub: String?,
    val type: Int?,
    val userId: Int?,
    val username: String?,
    val wxUserId: Int?
)
