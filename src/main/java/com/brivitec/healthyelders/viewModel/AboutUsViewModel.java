/*
 * Holds no state or requests of its own and only passes the application on to BaseViewModel.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;

public class AboutUsViewModel extends BaseViewModel {
    public AboutUsViewModel(Application application) {
        super(application);
    }
}
