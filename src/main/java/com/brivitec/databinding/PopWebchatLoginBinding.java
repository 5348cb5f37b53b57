/*
 * Declares the binding type for the pop_webchat_login layout and holds a BaseViewModel for it. The
 * static inflate overloads build the layout from its resource, and the bind overloads wrap an
 * existing view. The two-argument and four-argument forms take a caller's binding component, and
 * the rest fall back to DataBindingUtil's default.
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

public abstract class PopWebchatLoginBinding extends ViewDataBinding {

    protected PopWebchatLoginBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    /**
     * Returned by getViewModel and assigned by the subclass's setViewModel.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Deprecated
    public static PopWebchatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates pop_webchat_login and, when attachToRoot is true, adds it to root.
        return ViewDataBinding.<PopWebchatLoginBinding>inflateInternal(inflater, R.layout.pop_webchat_login, root, attachToRoot, component);
    }

    public static PopWebchatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopWebchatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent and without attaching.
        return ViewDataBinding.<PopWebchatLoginBinding>inflateInternal(inflater, R.layout.pop_webchat_login, null, false, component);
    }

    public static PopWebchatLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopWebchatLoginBinding bind(@NonNull View view) {
        // Convenience form that uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopWebchatLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from pop_webchat_login for the cast to hold.
        return (PopWebchatLoginBinding) bind(component, view, R.layout.pop_webchat_login);
    }
}
