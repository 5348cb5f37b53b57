/*
 * Immutable holder of five nullable fields; Serializable allows Java object serialization of
 * instances.
 */
package com.brivitec.healthyelders.bean

import java.io.Serializable

data class RequestMatchBean(
    val age: String?,
    val birthplace: String?,
    val hobby: String?,
    val nature: String?,
    val sex: Int?
) : Serializable
