/*
 * Declares the binding type for the fragment_collection_list layout. It holds the RecyclerView and
 * SwipeRefreshLayout found by id, plus a bindable CollectionListViewModel that subclasses must
 * set. The static inflate and bind helpers all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component argument pass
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivitec.R;
import com.brivitec.healthyelders.viewModel.CollectionListViewModel;

public abstract class FragmentCollectionListBinding extends ViewDataBinding {

    /**
     * Receives views the subclass has already located; localFieldCount is the number of observable
     * fields the base class tracks for this binding.
     */
    protected FragmentCollectionListBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView rvContent,
            SwipeRefreshLayout srlContent) {
        super(_bindingComponent, root, localFieldCount);
        this.rvContent = rvContent;
        this.srlContent = srlContent;
    }

    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SwipeRefreshLayout srlContent;

    @Bindable
    protected CollectionListViewModel mViewModel;

    /**
     * Returns whatever model was last stored, or null before any set.
     */
    public CollectionListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CollectionListViewModel viewModel);

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters, and a null root gives none.
     */
    @Deprecated
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCollectionListBinding>inflateInternal(inflater, R.layout.fragment_collection_list, root, attachToRoot, component);
    }

    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned tree is detached from any
     * parent.
     */
    @Deprecated
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCollectionListBinding>inflateInternal(inflater, R.layout.fragment_collection_list, null, false, component);
    }

    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCollectionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCollectionListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks the view up by R.layout.fragment_collection_list and the result is
        // cast to this type, so the view should be the root of that layout.
        return (FragmentCollectionListBinding) bind(component, view, R.layout.fragment_collection_list);
    }
}
