/*
 * Four string lists; only life_remind_cycle must be given, while the other three may be null.
 */
package com.brivitec.healthyelders.bean

import java.util.ArrayList

data class CommonDict (
    val life_remind_cycle: ArrayList<String>,
    val user_hobby: ArrayList<String>?,
    val user_nature: ArrayList<String>?,
    val user_sex: ArrayList<String>?
)
