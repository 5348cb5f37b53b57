/*
 * Typed binding for the apply-zb layout. It has nine final view fields: three text inputs, two
 * image views, a RecyclerView, a CheckBox and two TextViews. It also has an ApplyZbViewModel slot.
 * The constructor fills each field once, from arguments that the concrete subclass takes out of
 * its bindings array. The inflate overloads go to ViewDataBinding.inflateInternal with
 * R.layout.activity_apply_zb. The bind overloads wrap a view already inflated from that layout.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.brivitec.healthyelders.viewModel.ApplyZbViewModel;
import com.brivitec.R;

public abstract class ActivityApplyZbBinding extends ViewDataBinding {
  @NonNull
  public final EditText etUserDes;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPhone;

  /**
   * The subclass takes it from slot 7 of the bindings array.
   */
  @NonNull
  public final CheckBox itemCbxSelected;

  @NonNull
  public final ImageView ivIDCard;

  @NonNull
  public final ImageView ivIdCardReverse;

  /**
   * Only the view reference is held here; no adapter is attached by this class.
   */
  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLivePolicy;

  @Bindable
  protected ApplyZbViewModel mViewModel;

  /**
   * Parameters follow field-name order, not layout order. ActivityApplyZbBindingImpl passes, for
   * example, bindings[3] as etUserDes and bindings[9] as tvCommit.
   */
  protected ActivityApplyZbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etUserDes,
      EditText etUserName,
      EditText etUserPhone,
      CheckBox itemCbxSelected,
      ImageView ivIDCard,
      ImageView ivIdCardReverse,
      RecyclerView recyclerPhoto,
      TextView tvCommit,
      TextView tvLivePolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserDes = etUserDes;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.itemCbxSelected = itemCbxSelected;
    this.ivIDCard = ivIDCard;
    this.ivIdCardReverse = ivIdCardReverse;
    this.recyclerPhoto = recyclerPhoto;
    this.tvCommit = tvCommit;
    this.tvLivePolicy = tvLivePolicy;
  }

  /**
   * Same model type as ActivityApplyAliveBinding uses.
   */
  public abstract void setViewModel(@Nullable ApplyZbViewModel viewModel);

  @Nullable
  public ApplyZbViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityApplyZbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyZbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyZbBinding>inflateInternal(inflater, R.layout.activity_apply_zb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyZbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyZbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return an unattached root.
    return ViewDataBinding.<ActivityApplyZbBinding>inflateInternal(inflater, R.layout.activity_apply_zb, null, false, component);
  }

  public static ActivityApplyZbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyZbBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding through DataBindingUtil's mapper for a view inflated from this layout;
    // the cast assumes that layout.
    return (ActivityApplyZbBinding)bind(component, view, R.layout.activity_apply_zb);
  }
}
