/*
 * Declares typed access to the activity list layout: a radio group with three radio buttons, two
 * recycler lists and a SmartRefreshLayout, each stored once by the constructor in a final field,
 * plus a bindable view model. Callers get an instance through the inflate or bind factories, which
 * pass this layout's resource id to ViewDataBinding and cast the result. They then assign the
 * model through the abstract setViewModel. Factories without a component argument use
 * DataBindingUtil's default component.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.brivitec.healthyelders.viewModel.MyActivityListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivitec.R;

public abstract class ActivityMyActivityListBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioAlreadyEnd;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOngoing;

  @NonNull
  public final RadioButton radioWaitStart;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerActivityList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MyActivityListViewModel mViewModel;

  /**
   * The subclass finds and casts the views before passing them in this parameter order.
   * _localFieldCount tells the base class how many observable fields it may watch.
   */
  protected ActivityMyActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioAlreadyEnd,
      RadioGroup radioGroup,
      RadioButton radioOngoing,
      RadioButton radioWaitStart,
      RecyclerView recycler,
      RecyclerView recyclerActivityList,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioAlreadyEnd = radioAlreadyEnd;
    this.radioGroup = radioGroup;
    this.radioOngoing = radioOngoing;
    this.radioWaitStart = radioWaitStart;
    this.recycler = recycler;
    this.recyclerActivityList = recyclerActivityList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable MyActivityListViewModel viewModel);

  @Nullable
  public MyActivityListViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static ActivityMyActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root, which then has to be non-null.
    return ViewDataBinding.<ActivityMyActivityListBinding>inflateInternal(inflater, R.layout.activity_my_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout's root params are not resolved against a container and the
    // view stays detached.
    return ViewDataBinding.<ActivityMyActivityListBinding>inflateInternal(inflater, R.layout.activity_my_activity_list, null, false, component);
  }

  public static ActivityMyActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout, and the cast narrows the
    // library's return type.
    return (ActivityMyActivityListBinding)bind(component, view, R.layout.activity_my_activity_list);
  }
}
