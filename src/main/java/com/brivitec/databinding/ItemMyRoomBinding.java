/*
 * Abstract binding for item_my_room. It exposes that layout's image, content row and four text
 * views as public final fields and keeps the RoomBean they show. Callers get an instance from the
 * static inflate or bind factories, which work from R.layout.item_my_room. They then hand data to
 * setViewModel, whose subclass decides how the bean reaches the views.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;
import com.brivitec.healthyelders.bean.RoomBean;

public abstract class ItemMyRoomBinding extends ViewDataBinding {

    /**
     * The arguments arrive in field order. localFieldCount is the number of observable fields the
     * subclass tracks, and ItemMyRoomBindingImpl passes 0.
     */
    protected ItemMyRoomBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            ImageView ivRoom,
            LinearLayout llContent,
            TextView tvEndTime,
            TextView tvStart,
            TextView tvStartTime,
            TextView tvTitle) {
        super(_bindingComponent, root, localFieldCount);
        this.ivRoom = ivRoom;
        this.llContent = llContent;
        this.tvEndTime = tvEndTime;
        this.tvStart = tvStart;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public final ImageView ivRoom;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * ViewModel
     */
    @Bindable
    protected RoomBean mViewModel;

    /**
     * 获取
     *
     * @return RoomBean
     */
    public RoomBean getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind for a new bean to appear on
     * screen. ItemMyRoomBindingImpl also fires property id 1.
     */
    public abstract void setViewModel(@Nullable RoomBean viewModel);


    /**
     * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
     * layout params. The component carries binding adapters for this one instance.
     */
    @Deprecated
    public static ItemMyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyRoomBinding>inflateInternal(inflater, R.layout.item_my_room, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form, using DataBindingUtil's app-wide default component.
     */
    public static ItemMyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until it is
     * added to one.
     */
    @Deprecated
    public static ItemMyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMyRoomBinding>inflateInternal(inflater, R.layout.item_my_room, null, false, component);
    }

    public static ItemMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so adapters registered app-wide apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from item_my_room, for example by a plain LayoutInflater.
     */
    public static ItemMyRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_my_room.
        return (ItemMyRoomBinding) bind(component, view, R.layout.item_my_room);
    }
}
