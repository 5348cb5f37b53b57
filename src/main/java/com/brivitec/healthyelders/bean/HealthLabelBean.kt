/*
 * Holds one health label record with every field nullable; unlike the product beans, it does not
 * implement Serializable.
 */
package com.brivitec.healthyelders.bean

data class HealthLabelBean(
    val createTime: String?,
    val duration: Any?,
    val id: Int?,
    val name: String?,
    val questionsEvaluateIds: Any?,
    val questionsEvaluates: Any?,
    val questionsSingleIds: Any?,
    val questionsSingles: Any?,
    val scoreValue: String?
)
