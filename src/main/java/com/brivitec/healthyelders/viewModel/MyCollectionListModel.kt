/*
 * Declares a view model with no state or requests; both constructors only forward to
 * BaseViewModel.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel

class MyCollectionListModel : BaseViewModel<BaseModel> {

    constructor(application: Application) : super(application)

    constructor(application: Application, model: BaseModel) : super(application, model)

}
