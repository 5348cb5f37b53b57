/*
 * Links a userId to a video, storing videoId beside the nested Video object.
 */
package com.brivitec.healthyelders.bean

data class VideoCollectBean(
    val createTime: String,
    val id: Int,
    val userId: Int,
    val video: Video,
    val videoId: Int
)
