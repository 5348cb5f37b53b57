/*
 * Declares the binding type for the item_home_menu layout. It exposes the icon image and name text
 * as public final fields and holds a BaseViewModel. Static inflate and bind methods create
 * instances from the layout resource or from an existing view, and the subclass supplies
 * setViewModel.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;

public abstract class ItemHomeMenuBinding extends ViewDataBinding {

    protected ItemHomeMenuBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            ImageView ivIcon,
            TextView tvName) {
        // Stores the views passed in by the subclass. Being final, they stay the same for the life
        // of the binding and can be used right after inflate or bind.
        super(_bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;

    /**
     * Returned by getViewModel and written through the subclass's setViewModel.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Deprecated
    public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated view to root at once. Passing false uses
        // root only for layout parameters.
        return ViewDataBinding.<ItemHomeMenuBinding>inflateInternal(inflater, R.layout.item_home_menu, root, attachToRoot, component);
    }

    public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent: the view is returned unattached and its root layout parameters
        // are dropped.
        return ViewDataBinding.<ItemHomeMenuBinding>inflateInternal(inflater, R.layout.item_home_menu, null, false, component);
    }

    public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Convenience form for a view already inflated from item_home_menu.
     */
    public static ItemHomeMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from item_home_menu and casts it to
        // this type.
        return (ItemHomeMenuBinding) bind(component, view, R.layout.item_home_menu);
    }
}
