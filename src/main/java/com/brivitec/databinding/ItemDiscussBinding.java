/*
 * Declares the binding type for the item_discuss layout. It carries one DiscussBean view model and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. A concrete subclass implements setViewModel and pushes the bean's fields into the
 * views. Callers get instances from inflate or bind.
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
import com.brivitec.healthyelders.bean.DiscussBean;

public abstract class ItemDiscussBinding extends ViewDataBinding {

    protected ItemDiscussBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    /**
     * Read back by getViewModel. The subclass's setViewModel writes it and schedules the refresh.
     */
    @Bindable
    protected DiscussBean mViewModel;

    public DiscussBean getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable DiscussBean viewModel);

    @Deprecated
    public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters, and the caller has to add
        // the returned binding's root view.
        return ViewDataBinding.<ItemDiscussBinding>inflateInternal(inflater, R.layout.item_discuss, root, attachToRoot, component);
    }

    public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is detached and the layout's root parameters
        // are not resolved against a container.
        return ViewDataBinding.<ItemDiscussBinding>inflateInternal(inflater, R.layout.item_discuss, null, false, component);
    }

    public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component. The view must have been inflated from item_discuss for the cast
     * below to hold.
     */
    public static ItemDiscussBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDiscussBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDiscussBinding) bind(component, view, R.layout.item_discuss);
    }
}
