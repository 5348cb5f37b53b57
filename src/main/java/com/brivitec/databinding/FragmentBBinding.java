/*
 * Binding for the fragment_b layout, which exposes no views and only holds a BaseViewModel slot.
 * The inflate overloads all reach inflateInternal with that layout, and bind returns the binding
 * already attached to a view. The subclass implements setViewModel, and getViewModel reads back
 * the stored field.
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
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;

public abstract class FragmentBBinding extends ViewDataBinding {

    protected FragmentBBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    /**
     * Null until a view model is set; getViewModel returns it without a check.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Deprecated
    public static FragmentBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated variant with an explicit component; the three-argument overload passes the
        // default component.
        return ViewDataBinding.<FragmentBBinding>inflateInternal(inflater, R.layout.fragment_b, root, attachToRoot, component);
    }

    public static FragmentBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the root comes back unattached.
        return ViewDataBinding.<FragmentBBinding>inflateInternal(inflater, R.layout.fragment_b, null, false, component);
    }

    public static FragmentBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the binding found for the view is of this type.
        return (FragmentBBinding) bind(component, view, R.layout.fragment_b);
    }
}
