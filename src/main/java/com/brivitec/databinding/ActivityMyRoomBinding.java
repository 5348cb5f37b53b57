/*
 * Holds the activity_my_room views, a SwipeRefreshLayout and a RecyclerView, together with the
 * MyRoomViewModel variable. The inflate and bind factories all hand R.layout.activity_my_room to
 * ViewDataBinding, defaulting to DataBindingUtil's component. The concrete subclass passes in both
 * views and implements setViewModel.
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
import com.brivitec.healthyelders.viewModel.MyRoomViewModel;
import com.brivitec.R;

public abstract class ActivityMyRoomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  /**
   * Null until a model is set; getViewModel returns it as is.
   */
  @Bindable
  protected MyRoomViewModel mViewModel;

  /**
   * _localFieldCount is how many observed slots the base tracks; the implementation passes 0.
   */
  protected ActivityMyRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent,
      SwipeRefreshLayout srlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.srlContent = srlContent;
  }

  public abstract void setViewModel(@Nullable MyRoomViewModel viewModel);

  @Nullable
  public MyRoomViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false it stays detached.
   */
  @NonNull
  public static ActivityMyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads converge here with this layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityMyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRoomBinding>inflateInternal(inflater, R.layout.activity_my_room, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRoomBinding>inflateInternal(inflater, R.layout.activity_my_room, null, false, component);
  }

  public static ActivityMyRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks this binding type, which is why the cast holds.
   */
  @Deprecated
  public static ActivityMyRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyRoomBinding)bind(component, view, R.layout.activity_my_room);
  }
}
