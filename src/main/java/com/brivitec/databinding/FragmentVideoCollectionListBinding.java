/*
 * Typed access to the fragment_video_collection_list layout, with its RecyclerView and
 * SwipeRefreshLayout as final public fields and a VideoCollectionListViewModel slot. A caller gets
 * an instance from inflate, which creates the views, or from bind, which wraps an existing root.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, which call into ViewDataBinding. The subclass supplies the located views through the
 * constructor and the body of setViewModel.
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
import com.brivitec.healthyelders.viewModel.VideoCollectionListViewModel;

public abstract class FragmentVideoCollectionListBinding extends ViewDataBinding {

    protected FragmentVideoCollectionListBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView rvContent,
            SwipeRefreshLayout srlContent) {
        // The parent constructor runs first, then the two views are stored. Both fields are marked
        // @NonNull, so the subclass must pass views that exist in the layout.
        super(_bindingComponent, root, localFieldCount);
        this.rvContent = rvContent;
        this.srlContent = srlContent;
    }

    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SwipeRefreshLayout srlContent;

    /**
     * Protected so the subclass's setViewModel can assign it; getViewModel returns it unchanged
     * and gives null until it is set.
     */
    @Bindable
    protected VideoCollectionListViewModel mViewModel;

    public VideoCollectionListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable VideoCollectionListViewModel viewModel);

    @Deprecated
    public static FragmentVideoCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVideoCollectionListBinding>inflateInternal(inflater, R.layout.fragment_video_collection_list, root, attachToRoot, component);
    }

    public static FragmentVideoCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentVideoCollectionListBinding>inflateInternal(inflater, R.layout.fragment_video_collection_list, null, false, component);
    }

    public static FragmentVideoCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVideoCollectionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoCollectionListBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, because the layout id decides
        // which binding class gets created.
        return (FragmentVideoCollectionListBinding) bind(component, view, R.layout.fragment_video_collection_list);
    }
}
