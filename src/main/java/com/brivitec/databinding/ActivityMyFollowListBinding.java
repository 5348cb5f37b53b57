/*
 * Declares typed access to the follow list layout: a RecyclerView, a SwipeRefreshLayout and two
 * TextViews kept in final fields, along with a bindable model reference. Instances come from the
 * inflate and bind factories, which pass this layout's resource id to ViewDataBinding and cast the
 * result. The concrete subclass supplies setViewModel.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brivitec.healthyelders.viewModel.MyFollowListViewModel;
import com.brivitec.R;

public abstract class ActivityMyFollowListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  @NonNull
  public final TextView tvFs;

  @NonNull
  public final TextView tvGz;

  @Bindable
  protected MyFollowListViewModel mViewModel;

  /**
   * Each view is stored exactly as passed. The subclass casts it from its mapped slot before
   * calling here.
   */
  protected ActivityMyFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent,
      SwipeRefreshLayout srlContent,
      TextView tvFs,
      TextView tvGz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.srlContent = srlContent;
    this.tvFs = tvFs;
    this.tvGz = tvGz;
  }

  public abstract void setViewModel(@Nullable MyFollowListViewModel viewModel);

  @Nullable
  public MyFollowListViewModel getViewModel() {
    // Null until setViewModel assigns a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityMyFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate forwards here with the default component.
    return ViewDataBinding.<ActivityMyFollowListBinding>inflateInternal(inflater, R.layout.activity_my_follow_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root view is not added to any
    // container.
    return ViewDataBinding.<ActivityMyFollowListBinding>inflateInternal(inflater, R.layout.activity_my_follow_list, null, false, component);
  }

  public static ActivityMyFollowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFollowListBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id tells the library which layout the view came from, so it builds the matching
    // concrete binding.
    return (ActivityMyFollowListBinding)bind(component, view, R.layout.activity_my_follow_list);
  }
}
