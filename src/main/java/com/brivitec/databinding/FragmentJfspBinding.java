/*
 * Declares the binding type for the fragment_jfsp layout, which exposes no id'd views and only a
 * bindable JfspViewModel. The constructor forwards straight to ViewDataBinding. The static inflate
 * and bind overloads all route to the library with R.layout.fragment_jfsp and fill in
 * DataBindingUtil.getDefaultComponent() where no component is passed.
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
import com.brivitec.healthyelders.viewModel.JfspViewModel;

public abstract class FragmentJfspBinding extends ViewDataBinding {

    protected FragmentJfspBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    @Bindable
    protected JfspViewModel mViewModel;

    public JfspViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null is an accepted value per the annotation; getViewModel then returns null.
     */
    public abstract void setViewModel(@Nullable JfspViewModel viewModel);

    /**
     * With attachToRoot true the tree joins root; with false, root only supplies layout
     * parameters.
     */
    @Deprecated
    public static FragmentJfspBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentJfspBinding>inflateInternal(inflater, R.layout.fragment_jfsp, root, attachToRoot, component);
    }

    public static FragmentJfspBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so no parent layout parameters are applied.
     */
    @Deprecated
    public static FragmentJfspBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentJfspBinding>inflateInternal(inflater, R.layout.fragment_jfsp, null, false, component);
    }

    public static FragmentJfspBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component; the view should be the root of a fragment_jfsp tree.
     */
    public static FragmentJfspBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJfspBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returned a binding of this type for R.layout.fragment_jfsp.
        return (FragmentJfspBinding) bind(component, view, R.layout.fragment_jfsp);
    }
}
