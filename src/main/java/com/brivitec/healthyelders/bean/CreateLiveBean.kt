/*
 * Mutable data holder in which every property is nullable except forbiddenFlag, which callers must
 * always supply.
 */
package com.brivitec.healthyelders.bean

data class CreateLiveBean(
    var headPortrait: String?,
    var liveHomeId: Int?,
    var liveSceneId: String?,
    var nickname: String?,
    var playUrl: String?,
    var pushUrl: String?,
    var userId: String?,
    var goldCoin: String?,
    var forbiddenFlag: Boolean
)
