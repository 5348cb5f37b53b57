/*
 * Declares no members, so it offers only what BaseViewModel provides with BaseModel as its model
 * type.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel

class HealthResultViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

}
