/*
 * Exposes the container LinearLayout, rvContent RecyclerView and srlContent SwipeRefreshLayout of
 * activity_my_topic as public final fields, plus a bindable MyTopicViewModel set through a
 * subclass. Every inflate and bind overload reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the activity_my_topic layout id. Those without a component argument
 * first take DataBindingUtil.getDefaultComponent().
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivitec.R;
import com.brivitec.healthyelders.viewModel.MyTopicViewModel;

public abstract class ActivityMyTopicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  @Bindable
  protected MyTopicViewModel mViewModel;

  /**
   * Views arrive in field-name order, container first, so a subclass must cast its slots to match.
   */
  protected ActivityMyTopicBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayout container, RecyclerView rvContent,
      SwipeRefreshLayout srlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rvContent = rvContent;
    this.srlContent = srlContent;
  }

  public abstract void setViewModel(@Nullable MyTopicViewModel viewModel);

  @Nullable
  public MyTopicViewModel getViewModel() {
    // Null until setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTopicBinding>inflateInternal(inflater, R.layout.activity_my_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller must attach the
    // returned root view itself.
    return ViewDataBinding.<ActivityMyTopicBinding>inflateInternal(inflater, R.layout.activity_my_topic, null, false, component);
  }

  @NonNull
  public static ActivityMyTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for a binding of view under this layout id; the cast narrows it to this
    // type.
    return (ActivityMyTopicBinding)bind(component, view, R.layout.activity_my_topic);
  }
}
