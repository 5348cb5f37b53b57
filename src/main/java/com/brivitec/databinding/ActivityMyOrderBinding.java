/*
 * Holds typed references to the activity_my_order views and the MyOrderViewModel variable. The
 * views are a radio group with four radio buttons and an order container layout. Instances come
 * only from the inflate and bind factories, which pass R.layout.activity_my_order to
 * ViewDataBinding and use DataBindingUtil's default component unless one is supplied. The concrete
 * subclass supplies the views through the protected constructor and implements setViewModel.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.healthyelders.viewModel.MyOrderViewModel;
import com.brivitec.R;

public abstract class ActivityMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioButton radioFinish;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWaitPay;

  @NonNull
  public final RadioButton radioWaitRecieve;

  /**
   * A plain container in the layout; nothing in the binding fills it.
   */
  @NonNull
  public final RelativeLayout rlOrderContainer;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected MyOrderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base tracks; the implementation passes
   * 0 because nothing is observed.
   */
  protected ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioAll,
      RadioButton radioFinish,
      RadioGroup radioGroup,
      RadioButton radioWaitPay,
      RadioButton radioWaitRecieve,
      RelativeLayout rlOrderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioAll = radioAll;
    this.radioFinish = radioFinish;
    this.radioGroup = radioGroup;
    this.radioWaitPay = radioWaitPay;
    this.radioWaitRecieve = radioWaitRecieve;
    this.rlOrderContainer = rlOrderContainer;
  }

  public abstract void setViewModel(@Nullable MyOrderViewModel viewModel);

  @Nullable
  public MyOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in inflateInternal with this layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, null, false, component);
  }

  public static ActivityMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id chooses this binding type.
   */
  @Deprecated
  public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyOrderBinding)bind(component, view, R.layout.activity_my_order);
  }
}
