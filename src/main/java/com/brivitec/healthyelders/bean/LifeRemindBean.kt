/*
 * Holds one reminder, whose name, cycle, date and time can be changed later.
 */
package com.brivitec.healthyelders.bean

data class LifeRemindBean(
    val createTime: String?,
    val id: Int?,
    var name: String?,
    var remindCycle: String?,
    var remindDate: String?,
    var remindTime: String?,
    val userId: Int?
)
