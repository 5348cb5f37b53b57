/*
 * Question record with a stem, a score and its options; only the options list is var, so it can be
 * reassigned after construction.
 */
package com.brivitec.healthyelders.bean

data class QuestionsSingle(
    val createTime: Any?,
    val dataSource: Any?,
    val id: Int?,
    var questionsSingleOptions: List<QuestionsSingleOption>?,
    val scoreValue: Int?,
    val stem: String?,
    val verifyOpinion: Any?,
    val verifyStatus: Any?
)
