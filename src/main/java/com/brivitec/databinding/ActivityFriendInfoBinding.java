/*
 * Gives typed access to the activity_friend_info layout: its RecyclerView and SmartRefreshLayout,
 * plus the current FriendInfoViewModel in a bindable field. Static factories inflate that layout
 * or wrap a view already inflated from it, filling in DataBindingUtil.getDefaultComponent() when
 * no component is passed. The subclass supplies the views and implements setViewModel.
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
import com.brivitec.healthyelders.viewModel.FriendInfoViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivitec.R;

public abstract class ActivityFriendInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected FriendInfoViewModel mViewModel;

  /**
   * The RecyclerView comes before the SmartRefreshLayout here, even though the subclass finds the
   * refresh layout first in the tree.
   */
  protected ActivityFriendInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable FriendInfoViewModel viewModel);

  @Nullable
  public FriendInfoViewModel getViewModel() {
    // Returns the last model stored by setViewModel, or null if none was stored.
    return mViewModel;
  }

  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendInfoBinding>inflateInternal(inflater, R.layout.activity_friend_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendInfoBinding>inflateInternal(inflater, R.layout.activity_friend_info, null, false, component);
  }

  public static ActivityFriendInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the untyped result of the shared bind routine, which builds a binding for
    // layout activity_friend_info.
    return (ActivityFriendInfoBinding)bind(component, view, R.layout.activity_friend_info);
  }
}
