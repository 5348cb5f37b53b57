/*
 * Declares the binding for the item_video layout: the rounded image rivVideo is a public final
 * field, and the TiktokBean shown is held in mViewModel, which subclasses set through
 * setViewModel. The static inflate and bind methods reach ViewDataBinding with the item_video
 * layout id, and the shorter overloads pass DataBindingUtil's default component.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public abstract class ItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView rivVideo;
    @Bindable
    protected com.brivitec.healthyelders.bean.TiktokBean mViewModel;

    /**
     * The subclass passes rivVideo already cast from its bindings array, and it is assigned once.
     */
    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView rivVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rivVideo = rivVideo;
    }

    public abstract void setViewModel(@Nullable com.brivitec.healthyelders.bean.TiktokBean viewModel);

    @Nullable
    public com.brivitec.healthyelders.bean.TiktokBean getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the row gets its layout parameters only
     * when a container adds it.
     */
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
    }
    @NonNull
    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemVideoBinding)bind(component, view, R.layout.item_video);
    }
}
