/*
 * Holds one activity as nullable, mutable fields; agent, agentId, verifyOpinion and verifyStatus
 * are typed Any?, unlike the others.
 */
package com.brivitec.healthyelders.bean

data class ActivityItemBean(
    var activityId: String?,
    var address: String?,
    var agent: Any?,
    var agentId: Any?,
    var beginTime: String?,
    var content: String?,
    var endTime: String?,
    var imgUrl: String?,
    var isParticipate:Boolean?,
    var location: String?,
    var name: String?,
    var verifyOpinion: Any?,
    var verifyStatus: Any?,
)
