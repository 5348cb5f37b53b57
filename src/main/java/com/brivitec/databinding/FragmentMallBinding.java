/*
 * Declares the binding type for the fragment_mall layout, exposing its MZBannerView as a final
 * field alongside a bindable MallFragmentViewModel. The subclass locates the banner and passes it
 * to the constructor, which only stores it. Static inflate and bind overloads hand
 * R.layout.fragment_mall to ViewDataBinding. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import com.brivitec.healthyelders.viewModel.MallFragmentViewModel;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class FragmentMallBinding extends ViewDataBinding {

    protected FragmentMallBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            MZBannerView banner) {
        super(_bindingComponent, root, localFieldCount);
        this.banner = banner;
    }

    /**
     * Final and assigned once in the constructor, so the same banner view is returned for the
     * binding's whole life.
     */
    @NonNull
    public final MZBannerView banner;

    @Bindable
    protected MallFragmentViewModel mViewModel;

    public MallFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MallFragmentViewModel viewModel);

    /**
     * With attachToRoot true the tree is added to root; with false, root only provides layout
     * parameters.
     */
    @Deprecated
    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, root, attachToRoot, component);
    }

    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, null, false, component);
    }

    /**
     * Inflates detached from any parent, using the default component.
     */
    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMallBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMallBinding) bind(component, view, R.layout.fragment_mall);
    }
}
