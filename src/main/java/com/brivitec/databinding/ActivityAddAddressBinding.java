/*
 * Typed binding for the add-address layout. It exposes the six views that have ids as final public
 * fields, plus the AddAddressViewModel slot. The constructor fills each field once, from arguments
 * the concrete subclass picks out of its bindings array. The static inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_add_address. The bind overloads wrap a
 * view that was already inflated from that layout.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.healthyelders.viewModel.AddAddressViewModel;
import com.brivitec.R;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  /**
   * Typed as TextView, unlike the three EditText inputs; the subclass casts its slot to the same
   * type.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etBuyPerson;

  @NonNull
  public final EditText etBuyPersonPhone;

  /**
   * LinearLayout that contains etAddress; the root view is not among these fields.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected AddAddressViewModel mViewModel;

  /**
   * Parameters follow field-name order, not layout order. ActivityAddAddressBindingImpl passes,
   * for example, bindings[1] as etBuyPerson and bindings[4] as etAddress.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etAddress,
      EditText etAddressDetail,
      EditText etBuyPerson,
      EditText etBuyPersonPhone,
      LinearLayout llAddress,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etAddressDetail = etAddressDetail;
    this.etBuyPerson = etBuyPerson;
    this.etBuyPersonPhone = etBuyPersonPhone;
    this.llAddress = llAddress;
    this.tvSave = tvSave;
  }

  /**
   * Abstract so the concrete binding decides what storing the model involves; the subclass here
   * only assigns mViewModel.
   */
  public abstract void setViewModel(@Nullable AddAddressViewModel viewModel);

  @Nullable
  public AddAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root unattached.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding through DataBindingUtil's mapper for a view already inflated from this
    // layout; the cast assumes that layout.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
