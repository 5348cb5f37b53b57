/*
 * Typed binding for the apply-alive layout. It exposes one view, tvBeginConfirm, and an
 * ApplyZbViewModel slot that the concrete subclass writes and getViewModel reads, null until set.
 * The inflate overloads pass R.layout.activity_apply_alive to ViewDataBinding.inflateInternal. The
 * bind overloads wrap a view already inflated from that layout.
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

import com.brivitec.healthyelders.viewModel.ApplyZbViewModel;
import com.brivitec.R;

public abstract class ActivityApplyAliveBinding extends ViewDataBinding {
  /**
   * The only view with an id here; the subclass takes it from bindings[1].
   */
  @NonNull
  public final TextView tvBeginConfirm;

  @Bindable
  protected ApplyZbViewModel mViewModel;

  protected ActivityApplyAliveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBeginConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBeginConfirm = tvBeginConfirm;
  }

  /**
   * Takes ApplyZbViewModel, the same type as ActivityApplyZbBinding, so one model object fits
   * either binding.
   */
  public abstract void setViewModel(@Nullable ApplyZbViewModel viewModel);

  @Nullable
  public ApplyZbViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityApplyAliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyAliveBinding>inflateInternal(inflater, R.layout.activity_apply_alive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyAliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached.
    return ViewDataBinding.<ActivityApplyAliveBinding>inflateInternal(inflater, R.layout.activity_apply_alive, null, false, component);
  }

  public static ActivityApplyAliveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyAliveBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding through DataBindingUtil's mapper; the cast assumes the view is from this
    // layout.
    return (ActivityApplyAliveBinding)bind(component, view, R.layout.activity_apply_alive);
  }
}
