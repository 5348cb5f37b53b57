/*
 * Exposes typed references to 24 views of the activity_create_order layout, made up of two image
 * views, a FrameLayout, a RelativeLayout, seventeen TextViews and three plain Views. It also holds
 * a nullable CreateOrderViewModel. Callers get an instance through the static inflate or bind
 * factories, which hand the layout id to ViewDataBinding helpers and cast the result to this type.
 * Because every view field is final and set only in the constructor, the full set is available as
 * soon as a factory returns, and a subclass decides how setViewModel stores the model.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;
import com.brivitec.healthyelders.viewModel.CreateOrderViewModel;

public abstract class ActivityCreateOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAddress;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvBuyLabel;

  @NonNull
  public final TextView tvBuyPerson;

  @NonNull
  public final TextView tvBuyPhone;

  @NonNull
  public final TextView tvCashPay;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountUnit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayLabel;

  @NonNull
  public final TextView tvPayOnline;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPriceUnit;

  /**
   * viewLine1, viewLine2 and viewPay are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewPay;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel; null until one is
   * set.
   */
  @Bindable
  protected CreateOrderViewModel mViewModel;

  /**
   * Views are passed positionally in alphabetical field order, from flAddress to viewPay. A
   * subclass that swaps two parameters of the same type, such as two TextViews, would silently
   * bind the wrong view.
   */
  protected ActivityCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAddress, ImageView ivAddress, ImageView ivImage, RelativeLayout rlAddress,
      TextView tvAddAddress, TextView tvAddressDetail, TextView tvBuyCount, TextView tvBuyLabel,
      TextView tvBuyPerson, TextView tvBuyPhone, TextView tvCashPay, TextView tvCount,
      TextView tvCountUnit, TextView tvEdit, TextView tvMinus, TextView tvName, TextView tvPayLabel,
      TextView tvPayOnline, TextView tvPayPrice, TextView tvPlus, TextView tvPriceUnit, View viewLine1,
      View viewLine2, View viewPay) {
    // The base class is initialized before any view field is stored; _localFieldCount tells it how
    // many observables to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAddress = flAddress;
    this.ivAddress = ivAddress;
    this.ivImage = ivImage;
    this.rlAddress = rlAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvBuyCount = tvBuyCount;
    this.tvBuyLabel = tvBuyLabel;
    this.tvBuyPerson = tvBuyPerson;
    this.tvBuyPhone = tvBuyPhone;
    this.tvCashPay = tvCashPay;
    this.tvCount = tvCount;
    this.tvCountUnit = tvCountUnit;
    this.tvEdit = tvEdit;
    this.tvMinus = tvMinus;
    this.tvName = tvName;
    this.tvPayLabel = tvPayLabel;
    this.tvPayOnline = tvPayOnline;
    this.tvPayPrice = tvPayPrice;
    this.tvPlus = tvPlus;
    this.tvPriceUnit = tvPriceUnit;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewPay = viewPay;
  }

  /**
   * The subclass defines whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CreateOrderViewModel viewModel);

  @Nullable
  public CreateOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil to the deprecated four-argument overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id activity_create_order selects which binding class the helper builds for the
    // inflated tree.
    return ViewDataBinding.<ActivityCreateOrderBinding>inflateInternal(inflater, R.layout.activity_create_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must attach.
    return ViewDataBinding.<ActivityCreateOrderBinding>inflateInternal(inflater, R.layout.activity_create_order, null, false, component);
  }

  public static ActivityCreateOrderBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_create_order; otherwise the helper builds no matching
    // binding and the cast here cannot give a usable instance.
    return (ActivityCreateOrderBinding)bind(component, view, R.layout.activity_create_order);
  }
}
