/*
 * Immutable record of one comment, with every field nullable: its text and author, counts and
 * statuses, and ids that link it to a parent comment, a replied-to comment and a video.
 */
package com.brivitec.healthyelders.bean

data class CommentBean(
    val commentLevel: Int?,
    val content: String?,
    val createTime: String?,
    val headPortrait: String?,
    val id: Int?,
    val parentCommentId: Int?,
    val parentCommentUserId: Int?,
    val praiseNum: Int?,
    val replyCommentId: Int?,
    val replyCommentUserId: Int?,
    val status: Int?,
    val topStatus: Int?,
    val userId: Int?,
    val userName: String?,
    val videoId: Int?,
    val videoTitle: String?
)
