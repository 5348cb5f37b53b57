/*
 * Offers typed access to the health-result screen's back ImageView, content and score TextViews,
 * plus a bindable HealthResultViewModel. Static inflate and bind methods target
 * R.layout.activity_health_result. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, which call into
 * ViewDataBinding. A subclass supplies the three views through the protected constructor and
 * implements setViewModel.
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

import com.brivitec.healthyelders.viewModel.HealthResultViewModel;
import com.brivitec.R;

public abstract class ActivityHealthResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScore;

  /**
   * Null until a subclass stores a model; getViewModel returns the last one set.
   */
  @Bindable
  protected HealthResultViewModel mViewModel;

  /**
   * All three views are stored in final fields, so each must be passed here. _localFieldCount goes
   * to ViewDataBinding as the number of observed fields.
   */
  protected ActivityHealthResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      TextView tvContent,
      TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.tvScore = tvScore;
  }

  public abstract void setViewModel(@Nullable HealthResultViewModel viewModel);

  @Nullable
  public HealthResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHealthResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, leaving root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthResultBinding>inflateInternal(inflater, R.layout.activity_health_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new tree is returned detached for the
    // caller to add.
    return ViewDataBinding.<ActivityHealthResultBinding>inflateInternal(inflater, R.layout.activity_health_result, null, false, component);
  }

  public static ActivityHealthResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_health_result, because the returned binding is
    // cast to this type.
    return (ActivityHealthResultBinding)bind(component, view, R.layout.activity_health_result);
  }
}
