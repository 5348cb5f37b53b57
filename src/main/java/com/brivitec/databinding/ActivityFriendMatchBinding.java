/*
 * Gives typed access to the activity_friend_match layout: an ImageView and four TextViews in final
 * fields, plus the current FriendMatchViewModel in a bindable field. The static factories inflate
 * that layout or wrap a view inflated from it, forwarding DataBindingUtil.getDefaultComponent()
 * when no component is given. Only the component-taking overloads name the layout id. A subclass
 * passes the five views into the protected constructor and implements setViewModel.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.healthyelders.viewModel.FriendMatchViewModel;
import com.brivitec.R;

public abstract class ActivityFriendMatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFdSet;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvMyFriends;

  @NonNull
  public final TextView tvStartMatch;

  @Bindable
  protected FriendMatchViewModel mViewModel;

  /**
   * Parameters are ordered by field name, ivBack first and tvStartMatch last, and callers must
   * pass the views in this order.
   */
  protected ActivityFriendMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      TextView tvFdSet,
      TextView tvMatchCount,
      TextView tvMyFriends,
      TextView tvStartMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvFdSet = tvFdSet;
    this.tvMatchCount = tvMatchCount;
    this.tvMyFriends = tvMyFriends;
    this.tvStartMatch = tvStartMatch;
  }

  public abstract void setViewModel(@Nullable FriendMatchViewModel viewModel);

  @Nullable
  public FriendMatchViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before that.
    return mViewModel;
  }

  @NonNull
  public static ActivityFriendMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root, yet the returned binding wraps the
    // inflated layout rather than root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendMatchBinding>inflateInternal(inflater, R.layout.activity_friend_match, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated root has no parent when it is returned.
    return ViewDataBinding.<ActivityFriendMatchBinding>inflateInternal(inflater, R.layout.activity_friend_match, null, false, component);
  }

  public static ActivityFriendMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast narrows the untyped result.
    return (ActivityFriendMatchBinding)bind(component, view, R.layout.activity_friend_match);
  }
}
