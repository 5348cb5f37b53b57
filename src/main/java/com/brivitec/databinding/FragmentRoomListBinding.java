/*
 * Typed access to the fragment_room_list layout: a RecyclerView and a SwipeRefreshLayout exposed
 * as final public fields, plus a RoomListViewModel slot. Instances come from inflate, which builds
 * the layout, or from bind, which wraps an existing view. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The subclass passes
 * the two view references into the constructor and implements setViewModel, while getViewModel
 * reads the shared field.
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
import com.brivitec.healthyelders.viewModel.RoomListViewModel;

public abstract class FragmentRoomListBinding extends ViewDataBinding {

    /**
     * The two views arrive already located, so this class never searches the view hierarchy
     * itself.
     */
    protected FragmentRoomListBinding(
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

    /**
     * Written only by the subclass's setViewModel and read back through getViewModel; null until
     * set.
     */
    @Bindable
    protected RoomListViewModel mViewModel;

    public RoomListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable RoomListViewModel viewModel);

    @Deprecated
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRoomListBinding>inflateInternal(inflater, R.layout.fragment_room_list, root, attachToRoot, component);
    }

    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the caller must place the returned root view
        // itself.
        return ViewDataBinding.<FragmentRoomListBinding>inflateInternal(inflater, R.layout.fragment_room_list, null, false, component);
    }

    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRoomListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRoomListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view instead of inflating a new one.
        return (FragmentRoomListBinding) bind(component, view, R.layout.fragment_room_list);
    }
}
