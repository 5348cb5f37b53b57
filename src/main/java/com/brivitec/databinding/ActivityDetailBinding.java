/*
 * Gives typed access to the activity_detail layout: an ImageView and seven TextViews held in final
 * fields, plus the current ActivityDetailViewModel in a bindable field. The static inflate and
 * bind factories create an instance from a LayoutInflater or from a view already inflated from
 * that layout. Overloads without a component forward DataBindingUtil.getDefaultComponent(), and
 * only the component-taking ones reference the layout id. The concrete subclass passes the eight
 * views into the constructor and provides setViewModel.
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

import com.brivitec.healthyelders.viewModel.ActivityDetailViewModel;
import com.brivitec.R;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActivityImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubmitJoin;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ActivityDetailViewModel mViewModel;

  /**
   * The eight views are listed by field name, ivActivityImg first and tvTitle last. A subclass has
   * to pass them in exactly this order, whatever their position in the layout.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActivityImg,
      TextView tvContent,
      TextView tvEndTime,
      TextView tvLocation,
      TextView tvSendTime,
      TextView tvStartTime,
      TextView tvSubmitJoin,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActivityImg = ivActivityImg;
    this.tvContent = tvContent;
    this.tvEndTime = tvEndTime;
    this.tvLocation = tvLocation;
    this.tvSendTime = tvSendTime;
    this.tvStartTime = tvStartTime;
    this.tvSubmitJoin = tvSubmitJoin;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ActivityDetailViewModel viewModel);

  @Nullable
  public ActivityDetailViewModel getViewModel() {
    // Null until setViewModel runs; nothing is computed here.
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the binding's root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    // Use only on a view inflated from activity_detail, since the layout id decides which binding
    // class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
