/*
 * Exposes two Buttons, a RelativeLayout named container and three TextViews from
 * activity_select_login as public final fields, plus a bindable SelectLoginViewModel. The
 * constructor stores the views a subclass passes in. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_select_login layout
 * id, and the overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;
import com.brivitec.healthyelders.viewModel.SelectLoginViewModel;

public abstract class ActivitySelectLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin1;

  @NonNull
  public final Button btnLogin2;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTips;

  @Bindable
  protected SelectLoginViewModel mViewModel;

  /**
   * Views arrive in field-name order, with btnLogin1 before btnLogin2. Swapping two views of the
   * same type still compiles but hands out the wrong references.
   */
  protected ActivitySelectLoginBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button btnLogin1, Button btnLogin2, RelativeLayout container,
      TextView tvCode, TextView tvShow, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin1 = btnLogin1;
    this.btnLogin2 = btnLogin2;
    this.container = container;
    this.tvCode = tvCode;
    this.tvShow = tvShow;
    this.tvTips = tvTips;
  }

  public abstract void setViewModel(@Nullable SelectLoginViewModel viewModel);

  @Nullable
  public SelectLoginViewModel getViewModel() {
    // Returns the model field as is, which is null when none has been stored.
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectLoginBinding>inflateInternal(inflater, R.layout.activity_select_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivitySelectLoginBinding>inflateInternal(inflater, R.layout.activity_select_login, null, false, component);
  }

  @NonNull
  public static ActivitySelectLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for a binding of view under activity_select_login; the cast narrows the
    // result to this type.
    return (ActivitySelectLoginBinding)bind(component, view, R.layout.activity_select_login);
  }
}
