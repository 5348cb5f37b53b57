/*
 * Declares the binding type for the pop_report layout with a single BaseViewModel slot. Instances
 * come from the static methods: inflate builds the view hierarchy from pop_report, and bind
 * attaches to one already inflated. Each picks an explicit binding component or DataBindingUtil's
 * default, and the subclass implements setViewModel.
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

public abstract class PopReportBinding extends ViewDataBinding {

    protected PopReportBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    /**
     * Exposed through getViewModel and assigned by the subclass's setViewModel.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Deprecated
    public static PopReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates pop_report under root when attachToRoot is true. Otherwise root only shapes the
        // layout parameters.
        return ViewDataBinding.<PopReportBinding>inflateInternal(inflater, R.layout.pop_report, root, attachToRoot, component);
    }

    public static PopReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the result is detached and its root layout parameters are not applied.
        return ViewDataBinding.<PopReportBinding>inflateInternal(inflater, R.layout.pop_report, null, false, component);
    }

    public static PopReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopReportBinding bind(@NonNull View view) {
        // Reuses the default component, so callers need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found or created for pop_report, so the view must come from that
        // layout.
        return (PopReportBinding) bind(component, view, R.layout.pop_report);
    }
}
