/*
 * Typed wrapper over the fragment_topic layout, exposing its RecyclerView and SwipeRefreshLayout
 * as final fields and holding a TopicViewModel. inflate builds a new view tree from the layout,
 * and bind attaches to one that already exists. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart.
 * Subclasses provide the two views through the constructor and implement setViewModel, while
 * getViewModel returns the shared field.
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
import com.brivitec.healthyelders.viewModel.TopicViewModel;

public abstract class FragmentTopicBinding extends ViewDataBinding {

    protected FragmentTopicBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView rvContent,
            SwipeRefreshLayout srlContent) {
        // localFieldCount tells the base class how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, root, localFieldCount);
        this.rvContent = rvContent;
        this.srlContent = srlContent;
    }

    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SwipeRefreshLayout srlContent;

    /**
     * Set by the subclass through setViewModel and returned as is by getViewModel, so it may be
     * null.
     */
    @Bindable
    protected TopicViewModel mViewModel;

    public TopicViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TopicViewModel viewModel);

    @Deprecated
    public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, root, attachToRoot, component);
    }

    public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, null, false, component);
    }

    public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTopicBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTopicBinding) bind(component, view, R.layout.fragment_topic);
    }
}
