/*
 * Holds one scored, timed questionnaire record, and every property may be null.
 */
package com.brivitec.healthyelders.bean

/**
 * As a data class, two records with equal properties are equal and share a hash code.
 */
data class HealthRecordBean(val beginTime: String?,
                            val createTime: String?,
                            val duration: Int?,
                            val endTime: String?,
                            val evaluate: String?,
                            val id: Int?,
                            val name: String?,
                            val questionsId: Int?,
                            val score: Int?,
                            val scoreValue: Int?,
                            val useTime: Int?,
                            val userId: Int?)
