/*
 * Holds the life remind layout's RecyclerView, SmartRefreshLayout and tvAddRemind TextView as
 * final fields, plus the LifeRemindViewModel. The static inflate and bind methods end in
 * ViewDataBinding with R.layout.activity_life_remind, and those lacking a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityLifeRemindBindingImpl supplies setViewModel and
 * the three views.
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
import com.brivitec.healthyelders.viewModel.LifeRemindViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivitec.R;

public abstract class ActivityLifeRemindBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddRemind;

  /**
   * getViewModel returns this field directly; it is null until the subclass's setViewModel stores
   * a model.
   */
  @Bindable
  protected LifeRemindViewModel mViewModel;

  /**
   * Views must arrive in the order recycler, refreshLayout, tvAddRemind, and the subclass reorders
   * its slots to fit.
   */
  protected ActivityLifeRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler,
      SmartRefreshLayout refreshLayout,
      TextView tvAddRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvAddRemind = tvAddRemind;
  }

  public abstract void setViewModel(@Nullable LifeRemindViewModel viewModel);

  @Nullable
  public LifeRemindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLifeRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLifeRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attached only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ActivityLifeRemindBinding>inflateInternal(inflater, R.layout.activity_life_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLifeRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLifeRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLifeRemindBinding>inflateInternal(inflater, R.layout.activity_life_remind, null, false, component);
  }

  public static ActivityLifeRemindBinding bind(@NonNull View view) {
    // Falls back to the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLifeRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of activity_life_remind.
    return (ActivityLifeRemindBinding)bind(component, view, R.layout.activity_life_remind);
  }
}
