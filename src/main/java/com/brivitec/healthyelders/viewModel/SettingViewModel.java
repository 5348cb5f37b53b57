/*
 * Exposes binding commands for the settings screen: two start other activities, and tcDL logs out
 * on the device.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.brivitec.healthyelders.activity.AboutUsActivity;
import com.brivitec.healthyelders.activity.SuggestActivity;
import com.brivitec.healthyelders.bean.EventBean;
import com.brivitec.healthyelders.utils.SpUtils;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.binding.command.BindingCommand;
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus;

public class SettingViewModel extends BaseViewModel {
    public SettingViewModel(@NonNull Application application) {
        super(application);
    }
    public BindingCommand gyWM = new BindingCommand(()-> startActivity(AboutUsActivity.class));
    public BindingCommand yjFK = new BindingCommand(()-> startActivity(SuggestActivity.class));
    public BindingCommand zhZX = new BindingCommand(()-> {});
    /**
     * Clears the "matchData" preferences, replaces the push alias with an empty one, posts
     * EventBean(-1, true) on RxBus for other listeners and then closes this screen; no server call
     * is made.
     */
    public BindingCommand tcDL = new BindingCommand(()-> {
        SpUtils.INSTANCE.clear("matchData",getApplication());
        JPushInterface.setAlias(getApplication(),0,"");
        RxBus.getDefault().post(new EventBean(-1,true));
        finish();
    });

}
