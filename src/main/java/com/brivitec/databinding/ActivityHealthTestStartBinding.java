/*
 * Holds the health test start layout's RecyclerView and its tvPre, tvNext and tvSubmit TextViews
 * as final fields, plus the HealthTestStartViewModel. The static inflate and bind methods all end
 * in ViewDataBinding with R.layout.activity_health_test_start. Those without a component argument
 * pass DataBindingUtil.getDefaultComponent(). ActivityHealthTestStartBindingImpl implements
 * setViewModel and supplies the four views.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.brivitec.healthyelders.viewModel.HealthTestStartViewModel;
import com.brivitec.R;

public abstract class ActivityHealthTestStartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected HealthTestStartViewModel mViewModel;

  /**
   * Views arrive in the order recycler, tvNext, tvPre, tvSubmit, and the subclass orders its slot
   * array to match.
   */
  protected ActivityHealthTestStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler,
      TextView tvNext,
      TextView tvPre,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable HealthTestStartViewModel viewModel);

  @Nullable
  public HealthTestStartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHealthTestStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthTestStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when false, root is used
    // only for layout parameters.
    return ViewDataBinding.<ActivityHealthTestStartBinding>inflateInternal(inflater, R.layout.activity_health_test_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthTestStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthTestStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthTestStartBinding>inflateInternal(inflater, R.layout.activity_health_test_start, null, false, component);
  }

  /**
   * Uses the default component, like the non-deprecated inflate overloads.
   */
  public static ActivityHealthTestStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthTestStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast, so view should be the root of activity_health_test_start.
    return (ActivityHealthTestStartBinding)bind(component, view, R.layout.activity_health_test_start);
  }
}
