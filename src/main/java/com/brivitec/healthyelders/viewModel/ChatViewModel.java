/*
 * Holds no state or requests of its own and only passes the application on to BaseViewModel.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;

public class ChatViewModel extends BaseViewModel {
    public ChatViewModel(Application application) {
        super(application);
    }
}
