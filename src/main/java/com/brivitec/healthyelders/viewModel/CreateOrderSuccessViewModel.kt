/*
 * Declares a view model that adds no members or behaviour to BaseViewModel.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel

class CreateOrderSuccessViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
}
