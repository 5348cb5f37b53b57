/*
 * Holds typed references to the views of the activity_my_info layout and the MyInfoViewModel
 * variable, and creates instances of itself by inflating that layout or by binding a view that is
 * already inflated. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_my_info, using DataBindingUtil's default component when none is
 * given. The concrete subclass fills the view fields through the protected constructor and
 * implements setViewModel. Callers read views from the public final fields and get the model back
 * through getViewModel.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.healthyelders.viewModel.MyInfoViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.brivitec.R;

public abstract class ActivityMyInfoBinding extends ViewDataBinding {
  /**
   * The six cb boxes and the six cbAh boxes below form two groups, which the binding checks or
   * unchecks from the user info each time it refreshes.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final CheckBox cb6;

  @NonNull
  public final CheckBox cbAh1;

  @NonNull
  public final CheckBox cbAh2;

  @NonNull
  public final CheckBox cbAh3;

  @NonNull
  public final CheckBox cbAh4;

  @NonNull
  public final CheckBox cbAh5;

  @NonNull
  public final CheckBox cbAh6;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final QMUIRadiusImageView qivPhoto;

  @NonNull
  public final RadioButton rbNan;

  @NonNull
  public final RadioButton rbNv;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdit;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as is, so it stays null
   * until a model is set.
   */
  @Bindable
  protected MyInfoViewModel mViewModel;

  /**
   * Receives every view already resolved by the subclass; _localFieldCount tells the base class
   * how many observable slots to track, which is 1 for this layout's implementation.
   */
  protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb1,
      CheckBox cb2,
      CheckBox cb3,
      CheckBox cb4,
      CheckBox cb5,
      CheckBox cb6,
      CheckBox cbAh1,
      CheckBox cbAh2,
      CheckBox cbAh3,
      CheckBox cbAh4,
      CheckBox cbAh5,
      CheckBox cbAh6,
      EditText etName,
      EditText etPhone,
      QMUIRadiusImageView qivPhoto,
      RadioButton rbNan,
      RadioButton rbNv,
      TextView tvCity,
      TextView tvDate,
      TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.cbAh1 = cbAh1;
    this.cbAh2 = cbAh2;
    this.cbAh3 = cbAh3;
    this.cbAh4 = cbAh4;
    this.cbAh5 = cbAh5;
    this.cbAh6 = cbAh6;
    this.etName = etName;
    this.etPhone = etPhone;
    this.qivPhoto = qivPhoto;
    this.rbNan = rbNan;
    this.rbNv = rbNv;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MyInfoViewModel viewModel);

  @Nullable
  public MyInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated hierarchy is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflating overloads end here; inflateInternal inflates R.layout.activity_my_info and
   * returns the binding for its root.
   */
  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload below.
   */
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_my_info, again with the default
   * component.
   */
  public static ActivityMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id passed to the base bind selects this layout's binding
   * type.
   */
  @Deprecated
  public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyInfoBinding)bind(component, view, R.layout.activity_my_info);
  }
}
