/*
 * Only isSelected has a default (false); callers must pass every other property.
 */
package com.brivitec.healthyelders.bean

data class GiftBean(
    var createTime:String?,
    var giftId:String?,
    var goldCoin:Int?,
    var icon:String?,
    var name:String?,
    var updateTime:String?,
    var isSelected:Boolean=false//是否选中

)
