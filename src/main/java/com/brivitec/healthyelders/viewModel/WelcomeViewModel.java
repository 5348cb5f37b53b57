/*
 * A ViewModel with no state or requests, only handing the Application to BaseViewModel.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;

public class WelcomeViewModel extends BaseViewModel {
    public WelcomeViewModel(Application application) {
        super(application);
    }
}
