/*
 * Gives typed access to the activity_banner_list layout: final fields hold its RecyclerView and
 * SmartRefreshLayout, and a bindable field holds the current BannerActivityListViewModel. The
 * static factories either inflate the layout or wrap a view already inflated from it. Every
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() on to the
 * overload that takes one, and only those overloads name the layout resource. A subclass supplies
 * the views through the protected constructor and implements setViewModel, while getViewModel
 * reads back the stored model.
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
import com.brivitec.healthyelders.viewModel.BannerActivityListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivitec.R;

public abstract class ActivityBannerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerActivityList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected BannerActivityListViewModel mViewModel;

  protected ActivityBannerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerActivityList,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerActivityList = recyclerActivityList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable BannerActivityListViewModel viewModel);

  @Nullable
  public BannerActivityListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBannerListBinding>inflateInternal(inflater, R.layout.activity_banner_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and the caller must add
    // the binding's root view to a container itself.
    return ViewDataBinding.<ActivityBannerListBinding>inflateInternal(inflater, R.layout.activity_banner_list, null, false, component);
  }

  public static ActivityBannerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBannerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind routine which binding class to build around the view;
    // the cast narrows its untyped result.
    return (ActivityBannerListBinding)bind(component, view, R.layout.activity_banner_list);
  }
}
