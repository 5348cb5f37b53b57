/*
 * Gives typed access to three views of the activity_create_order_success layout, an ImageView and
 * two TextViews, and holds a nullable CreateOrderSuccessViewModel behind an abstract setter. The
 * inflate overloads and bind overloads pass R.layout.activity_create_order_success to
 * ViewDataBinding helpers and cast the result to this type. The view fields are final and set only
 * in the constructor, so they are ready once a factory returns.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;
import com.brivitec.healthyelders.viewModel.CreateOrderSuccessViewModel;

public abstract class ActivityCreateOrderSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCheckOrder;

  @NonNull
  public final TextView tvText;

  @Bindable
  protected CreateOrderSuccessViewModel mViewModel;

  /**
   * Views are matched by position: ivImage, then tvCheckOrder, then tvText. Since the last two
   * share a type, swapping them would not be caught by the compiler.
   */
  protected ActivityCreateOrderSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvCheckOrder, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvCheckOrder = tvCheckOrder;
    this.tvText = tvText;
  }

  /**
   * The subclass decides whether assigning a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CreateOrderSuccessViewModel viewModel);

  @Nullable
  public CreateOrderSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component from DataBindingUtil before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, the new tree stays detached even when attachToRoot is true.
    return ViewDataBinding.<ActivityCreateOrderSuccessBinding>inflateInternal(inflater, R.layout.activity_create_order_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<ActivityCreateOrderSuccessBinding>inflateInternal(inflater, R.layout.activity_create_order_success, null, false, component);
  }

  public static ActivityCreateOrderSuccessBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateOrderSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from activity_create_order_success, because the helper
    // resolves the binding from that layout id.
    return (ActivityCreateOrderSuccessBinding)bind(component, view, R.layout.activity_create_order_success);
  }
}
