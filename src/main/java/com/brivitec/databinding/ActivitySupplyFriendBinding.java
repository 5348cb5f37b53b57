/*
 * Abstract binding for the supply-friend layout, exposing the ivBack and ivQrCode image views and
 * holding a SupplyFriendViewModel in a bindable field. The inflate overloads build a new tree from
 * R.layout.activity_supply_friend. The bind overloads wrap a tree that is already inflated. Each
 * path without an explicit component falls back to DataBindingUtil.getDefaultComponent().
 * setViewModel is left to the generated subclass.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.healthyelders.viewModel.SupplyFriendViewModel;
import com.brivitec.R;

public abstract class ActivitySupplyFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @Bindable
  protected SupplyFriendViewModel mViewModel;

  /**
   * The subclass passes the views already cast from its mapped array.
   */
  protected ActivitySupplyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
  }

  public abstract void setViewModel(@Nullable SupplyFriendViewModel viewModel);

  /**
   * This returns whatever was last stored, or null before any view model is set.
   */
  @Nullable
  public SupplyFriendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySupplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root.
    return ViewDataBinding.<ActivitySupplyFriendBinding>inflateInternal(inflater, R.layout.activity_supply_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the result is not attached to any parent.
    return ViewDataBinding.<ActivitySupplyFriendBinding>inflateInternal(inflater, R.layout.activity_supply_friend, null, false, component);
  }

  public static ActivitySupplyFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupplyFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding be looked up or created for the right class.
    return (ActivitySupplyFriendBinding)bind(component, view, R.layout.activity_supply_friend);
  }
}
