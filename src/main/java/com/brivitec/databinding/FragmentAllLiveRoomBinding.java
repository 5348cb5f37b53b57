/*
 * Typed holder for the all-live-room fragment layout: a filter RecyclerView, a content
 * RecyclerView and a SwipeRefreshLayout, plus an AllLiveRoomViewModel slot. The static inflate
 * overloads all end in inflateInternal with this layout, and bind looks up the binding of an
 * existing view. The concrete subclass's constructor fills the three final fields before any
 * caller can reach them. getViewModel reads the field that the subclass's setter writes.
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
import com.brivitec.healthyelders.viewModel.AllLiveRoomViewModel;

public abstract class FragmentAllLiveRoomBinding extends ViewDataBinding {

    /**
     * The view fields are declared after this constructor but are final, so this constructor is
     * their only writer.
     */
    protected FragmentAllLiveRoomBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            RecyclerView rvContent,
            RecyclerView rvFilter,
            SwipeRefreshLayout srlContent) {
        super(_bindingComponent, root, localFieldCount);
        this.rvContent = rvContent;
        this.rvFilter = rvFilter;
        this.srlContent = srlContent;
    }

    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final RecyclerView rvFilter;
    @NonNull
    public final SwipeRefreshLayout srlContent;

    /**
     * Holds the last view model set, or null. getViewModel carries no nullability annotation but
     * can still return null.
     */
    @Bindable
    protected AllLiveRoomViewModel mViewModel;

    public AllLiveRoomViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AllLiveRoomViewModel viewModel);

    @Deprecated
    public static FragmentAllLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form that takes an explicit component; the overload below passes the default
        // one.
        return ViewDataBinding.<FragmentAllLiveRoomBinding>inflateInternal(inflater, R.layout.fragment_all_live_room, root, attachToRoot, component);
    }

    public static FragmentAllLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller receives a detached root.
        return ViewDataBinding.<FragmentAllLiveRoomBinding>inflateInternal(inflater, R.layout.fragment_all_live_room, null, false, component);
    }

    public static FragmentAllLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAllLiveRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllLiveRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding found for the view is of this type.
        return (FragmentAllLiveRoomBinding) bind(component, view, R.layout.fragment_all_live_room);
    }
}
