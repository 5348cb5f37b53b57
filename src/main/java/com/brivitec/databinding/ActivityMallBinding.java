/*
 * Holds the mall layout's TabLayout, two TextViews and ViewPager as final fields, plus a
 * MallViewModel. Every inflate and bind method reaches ViewDataBinding with
 * R.layout.activity_mall, and the overloads lacking a component use
 * DataBindingUtil.getDefaultComponent(). ActivityMallBindingImpl implements setViewModel and
 * passes in the four views.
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

import androidx.viewpager.widget.ViewPager;
import com.brivitec.healthyelders.viewModel.MallViewModel;
import com.google.android.material.tabs.TabLayout;
import com.brivitec.R;

public abstract class ActivityMallBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabMall;

  @NonNull
  public final TextView tvJfCount;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final ViewPager vpMall;

  @Bindable
  protected MallViewModel mViewModel;

  /**
   * The parameter order is tabMall, tvJfCount, tvSign, vpMall, and the subclass matches it from
   * its slot array.
   */
  protected ActivityMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabMall,
      TextView tvJfCount,
      TextView tvSign,
      ViewPager vpMall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabMall = tabMall;
    this.tvJfCount = tvJfCount;
    this.tvSign = tvSign;
    this.vpMall = vpMall;
  }

  /**
   * ActivityMallBindingImpl implements this by storing the model without requesting a rebind.
   */
  public abstract void setViewModel(@Nullable MallViewModel viewModel);

  @Nullable
  public MallViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, R.layout.activity_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, R.layout.activity_mall, null, false, component);
  }

  public static ActivityMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views that are the root of activity_mall.
    return (ActivityMallBinding)bind(component, view, R.layout.activity_mall);
  }
}
