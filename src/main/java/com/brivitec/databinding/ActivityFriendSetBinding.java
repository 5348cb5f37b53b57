/*
 * Exposes the friend-settings screen's nine views as final fields, among them two RadioButtons,
 * two RecyclerViews and a RangeSeekBar, together with a bindable FriendSetViewModel. All static
 * inflate and bind overloads resolve to R.layout.activity_friend_set. The overloads without a
 * component argument look up DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variant that accepts one. A subclass must pass every view into the protected constructor and
 * implement setViewModel.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.brivitec.healthyelders.viewModel.FriendSetViewModel;
import com.jaygoo.widget.RangeSeekBar;
import com.brivitec.R;

public abstract class ActivityFriendSetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoc;

  @NonNull
  public final RadioButton radioMan;

  @NonNull
  public final RadioButton radioWoman;

  @NonNull
  public final RecyclerView rvAh;

  @NonNull
  public final RecyclerView rvXg;

  /**
   * A RangeSeekBar from com.jaygoo.widget rather than the platform SeekBar, so code that drives it
   * uses that library's API.
   */
  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvSave;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns whatever was last
   * stored.
   */
  @Bindable
  protected FriendSetViewModel mViewModel;

  /**
   * Each parameter lands in a final field of the same name. _localFieldCount is passed straight to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivityFriendSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoc,
      RadioButton radioMan,
      RadioButton radioWoman,
      RecyclerView rvAh,
      RecyclerView rvXg,
      RangeSeekBar seekBar,
      TextView tvAge,
      TextView tvLoc,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoc = llLoc;
    this.radioMan = radioMan;
    this.radioWoman = radioWoman;
    this.rvAh = rvAh;
    this.rvXg = rvXg;
    this.seekBar = seekBar;
    this.tvAge = tvAge;
    this.tvLoc = tvLoc;
    this.tvSave = tvSave;
  }

  public abstract void setViewModel(@Nullable FriendSetViewModel viewModel);

  @Nullable
  public FriendSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFriendSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so root and attachToRoot reach the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendSetBinding>inflateInternal(inflater, R.layout.activity_friend_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller receives a detached tree and
    // must attach it itself.
    return ViewDataBinding.<ActivityFriendSetBinding>inflateInternal(inflater, R.layout.activity_friend_set, null, false, component);
  }

  public static ActivityFriendSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_friend_set, because the returned binding is
    // cast to this type.
    return (ActivityFriendSetBinding)bind(component, view, R.layout.activity_friend_set);
  }
}
