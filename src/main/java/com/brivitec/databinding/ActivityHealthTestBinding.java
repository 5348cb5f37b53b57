/*
 * Holds the RecyclerView and SmartRefreshLayout of the health test layout as final fields,
 * together with its HealthTestViewModel. Every static inflate and bind method ends in a
 * ViewDataBinding call with R.layout.activity_health_test. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent(). ActivityHealthTestBindingImpl supplies setViewModel
 * and feeds the views into the protected constructor.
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
import com.brivitec.healthyelders.viewModel.HealthTestViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivitec.R;

public abstract class ActivityHealthTestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * getViewModel reads this field directly, so it stays null until setViewModel stores a model.
   */
  @Bindable
  protected HealthTestViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the binding watches; the Impl passes 0.
   */
  protected ActivityHealthTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable HealthTestViewModel viewModel);

  @Nullable
  public HealthTestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHealthTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthTestBinding>inflateInternal(inflater, R.layout.activity_health_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root element's layout parameters are not applied and the view is not
    // attached.
    return ViewDataBinding.<ActivityHealthTestBinding>inflateInternal(inflater, R.layout.activity_health_test, null, false, component);
  }

  public static ActivityHealthTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding, so view should be the root of an activity_health_test
    // layout.
    return (ActivityHealthTestBinding)bind(component, view, R.layout.activity_health_test);
  }
}
