/*
 * Holds typed references to nineteen id-bearing views of activity_order_detail: an ImageView, two
 * LinearLayouts, a RelativeLayout, a RecyclerView and fourteen TextViews, plus a bindable
 * OrderDetailViewModel. A subclass passes the views to the constructor, which stores each in its
 * final field. The inflate and bind overloads all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the activity_order_detail layout id. Those without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitec.R;
import com.brivitec.healthyelders.viewModel.OrderDetailViewModel;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final LinearLayout llUnPayInfo;

  @NonNull
  public final RelativeLayout rlAddress;

  /**
   * Typed LinearLayout, so the view passed in must be one; a subclass that casts its slot to
   * another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPayedInfo;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvBuyPerson;

  @NonNull
  public final TextView tvBuyPhone;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayLabel;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvUnpayPrice;

  @Bindable
  protected OrderDetailViewModel mViewModel;

  /**
   * Parameters are in field-name order. A subclass must pass all nineteen views in exactly this
   * sequence, and because most of them are TextViews, a swapped pair would still compile but bind
   * the wrong views.
   */
  protected ActivityOrderDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView ivAddress, LinearLayout llUnPayInfo, RelativeLayout rlAddress,
      LinearLayout rlPayedInfo, RecyclerView rvGoods, TextView tvAddressDetail,
      TextView tvBuyPerson, TextView tvBuyPhone, TextView tvContact, TextView tvCreateTime,
      TextView tvOrderStatus, TextView tvPay, TextView tvPayLabel, TextView tvPayPrice,
      TextView tvPayType, TextView tvPriceUnit, TextView tvReceiveTime, TextView tvSendTime,
      TextView tvUnpayPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddress = ivAddress;
    this.llUnPayInfo = llUnPayInfo;
    this.rlAddress = rlAddress;
    this.rlPayedInfo = rlPayedInfo;
    this.rvGoods = rvGoods;
    this.tvAddressDetail = tvAddressDetail;
    this.tvBuyPerson = tvBuyPerson;
    this.tvBuyPhone = tvBuyPhone;
    this.tvContact = tvContact;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPay = tvPay;
    this.tvPayLabel = tvPayLabel;
    this.tvPayPrice = tvPayPrice;
    this.tvPayType = tvPayType;
    this.tvPriceUnit = tvPriceUnit;
    this.tvReceiveTime = tvReceiveTime;
    this.tvSendTime = tvSendTime;
    this.tvUnpayPrice = tvUnpayPrice;
  }

  /**
   * Implementations store the model, and getViewModel returns it; it is null before the first
   * call.
   */
  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  @Nullable
  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for a binding of view under activity_order_detail; the cast narrows the
    // result to this type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
