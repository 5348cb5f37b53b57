/*
 * Immutable record of one channel, with every field nullable so that absent values stay null;
 * equality and copy come from the data class.
 */
package com.brivitec.healthyelders.bean

data class ChannelBean (
    val channelId: Int?,
    val cover: String?,
    val createBy: Int?,
    val createTime: String?,
    val duration: Int?,
    val isRecommend: Int?,
    val playbackTime: String?,
    val stopTime: String?,
    val title: String?,
    val updateBy: Int?,
    val updateTime: String?,
    val url: String?
)
