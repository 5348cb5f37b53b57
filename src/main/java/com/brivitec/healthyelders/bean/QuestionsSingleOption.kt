/*
 * Answer option whose only non-null field, the mutable isChecked, has no default and must be
 * passed in.
 */
package com.brivitec.healthyelders.bean

data class QuestionsSingleOption(
    val correct: Any?,
    val id: Int?,
    val qsKey: String?,
    val qsValue: String?,
    val questionsSingleId: Int?,
    val sortOrder: Int?,
    var isChecked:Boolean
)
