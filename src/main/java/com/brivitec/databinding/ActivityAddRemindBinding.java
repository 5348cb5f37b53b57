/*
 * Typed binding for the add-reminder layout. It holds eight views as final public fields, and rlBg
 * is also the layout's root. It also holds an AddRemindViewModel slot that only the concrete
 * subclass writes. The inflate overloads pass R.layout.activity_add_remind to
 * ViewDataBinding.inflateInternal, with or without a parent. The bind overloads wrap a view that
 * was already inflated from that layout.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.healthyelders.viewModel.AddRemindViewModel;
import com.brivitec.R;

public abstract class ActivityAddRemindBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemindName;

  @NonNull
  public final LinearLayout llSelectDate;

  /**
   * The root view as well: the subclass fills it from bindings[0].
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvSelectWeek;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDateSelect;

  @Bindable
  protected AddRemindViewModel mViewModel;

  /**
   * Parameters follow field-name order. ActivityAddRemindBindingImpl passes, for example,
   * bindings[7] as tvSave and bindings[0] as rlBg.
   */
  protected ActivityAddRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRemindName,
      LinearLayout llSelectDate,
      RelativeLayout rlBg,
      TextView tvSave,
      TextView tvSelectDate,
      TextView tvSelectTime,
      TextView tvSelectWeek,
      View viewDateSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemindName = etRemindName;
    this.llSelectDate = llSelectDate;
    this.rlBg = rlBg;
    this.tvSave = tvSave;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectTime = tvSelectTime;
    this.tvSelectWeek = tvSelectWeek;
    this.viewDateSelect = viewDateSelect;
  }

  /**
   * Abstract; the concrete binding only stores the model.
   */
  public abstract void setViewModel(@Nullable AddRemindViewModel viewModel);

  @Nullable
  public AddRemindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddRemindBinding>inflateInternal(inflater, R.layout.activity_add_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return an unattached root.
    return ViewDataBinding.<ActivityAddRemindBinding>inflateInternal(inflater, R.layout.activity_add_remind, null, false, component);
  }

  public static ActivityAddRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding through DataBindingUtil's mapper; the cast assumes the view came from
    // this layout.
    return (ActivityAddRemindBinding)bind(component, view, R.layout.activity_add_remind);
  }
}
