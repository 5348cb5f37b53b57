/*
 * Abstract binding for item_room. It exposes ten views, from the live area to the title and time
 * texts, as public final fields and holds a RoomBean for the subclass to render. Instances come
 * from the static inflate and bind factories, which work from R.layout.item_room. Data arrives
 * through setViewModel, and the subclass does the rest, including deciding which views hide while
 * a room is live.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;
import com.brivitec.healthyelders.bean.RoomBean;

public abstract class ItemRoomBinding extends ViewDataBinding {

    /**
     * The arguments arrive in field order. ItemRoomBindingImpl picks each one from its slot array,
     * for example ivLive from slot 6 and tvTitle from slot 2.
     */
    protected ItemRoomBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            ImageView ivLive,
            ImageView ivRoom,
            LinearLayout llLiveCategory,
            RelativeLayout rlAlive,
            TextView tvJoinLive,
            TextView tvLiveLabel,
            TextView tvStatus,
            TextView tvSub,
            TextView tvTime,
            TextView tvTitle) {
        super(_bindingComponent, root, localFieldCount);
        this.ivLive = ivLive;
        this.ivRoom = ivRoom;
        this.llLiveCategory = llLiveCategory;
        this.rlAlive = rlAlive;
        this.tvJoinLive = tvJoinLive;
        this.tvLiveLabel = tvLiveLabel;
        this.tvStatus = tvStatus;
        this.tvSub = tvSub;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public final ImageView ivLive;
    @NonNull
    public final ImageView ivRoom;
    @NonNull
    public final LinearLayout llLiveCategory;
    @NonNull
    public final RelativeLayout rlAlive;
    @NonNull
    public final TextView tvJoinLive;
    @NonNull
    public final TextView tvLiveLabel;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvSub;
    @NonNull
    public final TextView tvTime;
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
     * Pass the bean here or through setVariable with id 1. ItemRoomBindingImpl turns either call
     * into a dirty bit and a rebind.
     */
    public abstract void setViewModel(@Nullable RoomBean viewModel);


    /**
     * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
     * layout params. The component carries binding adapters for this instance.
     */
    @Deprecated
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form, using DataBindingUtil's default component.
     */
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the view is not attached and has no container layout params yet.
     */
    @Deprecated
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, null, false, component);
    }

    /**
     * Delegates with the default component.
     */
    public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from item_room, for example by a plain LayoutInflater.
     */
    public static ItemRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_room.
        return (ItemRoomBinding) bind(component, view, R.layout.item_room);
    }
}
