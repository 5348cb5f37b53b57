/*
 * Gives typed access to the fragment_order_list layout and the OrderListViewModel it can hold.
 * Callers get an instance in one of two ways: an inflate overload builds the layout, or bind wraps
 * a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work. The
 * concrete subclass supplies setViewModel, and getViewModel reads the shared mViewModel field.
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
import com.brivitec.healthyelders.viewModel.OrderListViewModel;

public abstract class FragmentOrderListBinding extends ViewDataBinding {

    protected FragmentOrderListBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    /**
     * Kept here so getViewModel works for every subclass; only a subclass's setViewModel writes
     * it.
     */
    @Bindable
    protected OrderListViewModel mViewModel;

    public OrderListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable OrderListViewModel viewModel);

    @Deprecated
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and when attachToRoot is true the inflated view is also
        // added to it.
        return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
    }

    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
    }

    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_order_list instead of inflating a new one.
        return (FragmentOrderListBinding) bind(component, view, R.layout.fragment_order_list);
    }
}
