/*
 * Holds the activity_my_sub_room views, a SwipeRefreshLayout and a RecyclerView, together with the
 * MySubRoomViewModel variable. Each inflate or bind overload forwards
 * R.layout.activity_my_sub_room to ViewDataBinding, using DataBindingUtil's default component when
 * none is supplied. A concrete subclass passes the views to the protected constructor and
 * implements setViewModel.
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
import com.brivitec.healthyelders.viewModel.MySubRoomViewModel;
import com.brivitec.R;

public abstract class ActivityMySubRoomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  /**
   * Null until setViewModel stores a model; getViewModel returns it directly.
   */
  @Bindable
  protected MySubRoomViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observable slots to set up.
   */
  protected ActivityMySubRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent,
      SwipeRefreshLayout srlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.srlContent = srlContent;
  }

  public abstract void setViewModel(@Nullable MySubRoomViewModel viewModel);

  @Nullable
  public MySubRoomViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise it is returned
   * detached.
   */
  @NonNull
  public static ActivityMySubRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here with this layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityMySubRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMySubRoomBinding>inflateInternal(inflater, R.layout.activity_my_sub_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityMySubRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySubRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMySubRoomBinding>inflateInternal(inflater, R.layout.activity_my_sub_room, null, false, component);
  }

  public static ActivityMySubRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is sound because the layout id determines the binding type returned.
   */
  @Deprecated
  public static ActivityMySubRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMySubRoomBinding)bind(component, view, R.layout.activity_my_sub_room);
  }
}
