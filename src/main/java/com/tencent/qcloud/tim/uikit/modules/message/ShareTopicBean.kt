package com.tencent.qcloud.tim.uikit.modules.message

/**
 * 传递分享的话题信息
 */
data class ShareTopicBean(
    var backgroundImageName : String,
    var articleID : String,
    var titleName : String,
    var avatarUrl : String,
    var identifier : String,
    var name : String,
    var type : String,
    var url : String
)
