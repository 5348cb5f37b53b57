/*
 * Holds one user's profile, account and reward fields as plain data with no logic of its own.
 */
package com.brivitec.healthyelders.bean

/**
 * Each of the twenty-eight properties is a nullable var, so any field may be absent or reassigned;
 * equals, hashCode and copy cover all of them.
 */
data class User(
    var age: String?,
    var agentId: String?,
    var birthday: String?,
    var birthplace: String?,
    var createTime: String?,
    var cumulativeIntegral: Int?,
    var goldCoin: Int?,
    var headPortrait: String?,
    var hobby: String?,
    var integral: Int?,
    var inviteUserId: String?,
    var isOpenMatch: Int?,
    var level: Int?,
    var matchUserCount: Int?,
    var mobile: String?,
    var nature: String?,
    var nickname: String?,
    var password: String?,
    var salesman: String?,
    var salesmanId: String?,
    var sex: Int?,
    var shortCode: String?,
    var status: String?,
    var sub: String?,
    var type: Int?,
    var userId: String?,
    var username: String?,
    var wxUserId: Int?
)
