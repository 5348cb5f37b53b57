/*
 * Holds a record of nullable, mutable ids, a type code and a User.
 */
package com.brivitec.healthyelders.bean

data class BlackOrderBean(
    var id: Int?,
    var intType: Int?,
    var liveHomeId: Int?,
    var livePlanId: Any?,
    var user: User?,
    var userId: Int?
)
