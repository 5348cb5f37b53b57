/*
 * Gives typed access to the four views of the activity_code_login layout and holds a nullable
 * CodeLoginViewModel. Its static factories either inflate that layout or wrap a view that was
 * already inflated from it. Every inflate and bind path ends in a ViewDataBinding helper keyed on
 * R.layout.activity_code_login, and the result is cast to this type. The view fields are final and
 * are set only in the constructor, so they are usable as soon as a factory returns.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jyn.vcview.VerificationCodeView;
import com.brivitec.R;
import com.brivitec.healthyelders.viewModel.CodeLoginViewModel;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final VerificationCodeView vcvCode;

  @Bindable
  protected CodeLoginViewModel mViewModel;

  /**
   * Hands the component, root and local-field count to ViewDataBinding, then stores the views. A
   * subclass must pass them in exactly this parameter order, because the views are matched by
   * position, not by id.
   */
  protected ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, LinearLayout container, TextView tvShow, VerificationCodeView vcvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.container = container;
    this.tvShow = tvShow;
    this.vcvCode = vcvCode;
  }

  /**
   * Abstract, so the subclass decides how a new model is stored and whether views are refreshed.
   */
  public abstract void setViewModel(@Nullable CodeLoginViewModel viewModel);

  @Nullable
  public CodeLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build for the inflated tree.
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, null, false, component);
  }

  public static ActivityCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_code_login; the helper picks the
    // binding class from that layout id.
    return (ActivityCodeLoginBinding)bind(component, view, R.layout.activity_code_login);
  }
}
