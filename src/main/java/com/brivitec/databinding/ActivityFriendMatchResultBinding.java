/*
 * Holds typed references to the eleven views of the friend-match result screen, plus a bindable
 * FriendMatchResultViewModel. Static factories either inflate
 * R.layout.activity_friend_match_result or attach to a tree that is already inflated. Each public
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to the deprecated overload that takes one, which asks ViewDataBinding to inflate or bind. A
 * subclass supplies the view instances through the protected constructor and implements
 * setViewModel.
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

import com.brivitec.healthyelders.viewModel.FriendMatchResultViewModel;
import com.brivitec.R;

public abstract class ActivityFriendMatchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMatchAvatar;

  @NonNull
  public final LinearLayout llMatchUserInfo;

  @NonNull
  public final RelativeLayout rlReMatch;

  /**
   * Typed as LinearLayout while rlReMatch is a RelativeLayout, so only LinearLayout members are
   * reachable here without a cast.
   */
  @NonNull
  public final LinearLayout rlSendMsg;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvMatchResult;

  @NonNull
  public final TextView tvResultAddress;

  @NonNull
  public final TextView tvResultAge;

  @NonNull
  public final TextView tvResultSex;

  @NonNull
  public final View viewLine;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel below simply returns
   * it.
   */
  @Bindable
  protected FriendMatchResultViewModel mViewModel;

  /**
   * The fields are final, so every view must be handed in here exactly once. _localFieldCount goes
   * to ViewDataBinding as the number of observed fields the subclass tracks.
   */
  protected ActivityFriendMatchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivMatchAvatar,
      LinearLayout llMatchUserInfo,
      RelativeLayout rlReMatch,
      LinearLayout rlSendMsg,
      TextView tvMatchCount,
      TextView tvMatchResult,
      TextView tvResultAddress,
      TextView tvResultAge,
      TextView tvResultSex,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMatchAvatar = ivMatchAvatar;
    this.llMatchUserInfo = llMatchUserInfo;
    this.rlReMatch = rlReMatch;
    this.rlSendMsg = rlSendMsg;
    this.tvMatchCount = tvMatchCount;
    this.tvMatchResult = tvMatchResult;
    this.tvResultAddress = tvResultAddress;
    this.tvResultAge = tvResultAge;
    this.tvResultSex = tvResultSex;
    this.viewLine = viewLine;
  }

  public abstract void setViewModel(@Nullable FriendMatchResultViewModel viewModel);

  @Nullable
  public FriendMatchResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFriendMatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component so callers need not pass one, then delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendMatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendMatchResultBinding>inflateInternal(inflater, R.layout.activity_friend_match_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendMatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new tree comes back detached and the
    // caller must add it somewhere, for example through setContentView.
    return ViewDataBinding.<ActivityFriendMatchResultBinding>inflateInternal(inflater, R.layout.activity_friend_match_result, null, false, component);
  }

  public static ActivityFriendMatchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendMatchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to activity_friend_match_result, because the result is cast to this
    // type.
    return (ActivityFriendMatchResultBinding)bind(component, view, R.layout.activity_friend_match_result);
  }
}
