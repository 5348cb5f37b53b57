/*
 * Typed holder for the video search layout's single RecyclerView, plus an FHomeViewModel slot.
 * Every inflate overload ends in inflateInternal with the video search layout, and bind looks up
 * the binding for an existing view. Both return the concrete subclass, whose constructor sets
 * recyclerVideoSearch once. The abstract setter writes mViewModel in the subclass, and
 * getViewModel reads it.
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
import com.brivitec.healthyelders.viewModel.FHomeViewModel;
import com.brivitec.R;

public abstract class ActivityVideoSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerVideoSearch;

  /**
   * Null until a view model is set; getViewModel returns the last stored value.
   */
  @Bindable
  protected FHomeViewModel mViewModel;

  protected ActivityVideoSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerVideoSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerVideoSearch = recyclerVideoSearch;
  }

  public abstract void setViewModel(@Nullable FHomeViewModel viewModel);

  @Nullable
  public FHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoSearchBinding>inflateInternal(inflater, R.layout.activity_video_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so the root comes back detached and the caller must place
    // it.
    return ViewDataBinding.<ActivityVideoSearchBinding>inflateInternal(inflater, R.layout.activity_video_search, null, false, component);
  }

  public static ActivityVideoSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding found for the view is of this type.
    return (ActivityVideoSearchBinding)bind(component, view, R.layout.activity_video_search);
  }
}
