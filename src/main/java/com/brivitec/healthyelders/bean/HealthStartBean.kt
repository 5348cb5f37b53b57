/*
 * Describes a questionnaire with its name, creation time, score value and list of QuestionsSingle
 * entries.
 */
package com.brivitec.healthyelders.bean

/**
 * Fields typed Any? carry no declared type, so callers must cast them before use.
 */
data class HealthStartBean(val createTime: String?,
                           val duration: Any?,
                           val id: Int?,
                           val name: String?,
                           val questionsEvaluateIds: Any?,
                           val questionsEvaluates: Any?,
                           val questionsSingleIds: Any?,
                           val questionsSingles: List<QuestionsSingle>?,
                           val scoreValue: Int?)
