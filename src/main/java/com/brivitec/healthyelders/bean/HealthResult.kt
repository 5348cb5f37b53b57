/*
 * Pairs an evaluation text with a score that is kept as text.
 */
package com.brivitec.healthyelders.bean

import java.io.Serializable

data class HealthResult(val evaluate: String?, val score: String?) : Serializable
