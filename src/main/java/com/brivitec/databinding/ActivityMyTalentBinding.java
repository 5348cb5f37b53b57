/*
 * Exposes the recycler, refreshLayout and rlRecordVideo views of the activity_my_talent layout as
 * public final fields, plus a bindable MyTalentViewModel that a subclass sets. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id. The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated form.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivitec.R;
import com.brivitec.healthyelders.viewModel.MyTalentViewModel;

public abstract class ActivityMyTalentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRecordVideo;

  @Bindable
  protected MyTalentViewModel mViewModel;

  /**
   * Views arrive in field-name order, so a subclass must cast its slots into exactly this order
   * before calling.
   */
  protected ActivityMyTalentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RecyclerView recycler, SmartRefreshLayout refreshLayout,
      RelativeLayout rlRecordVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rlRecordVideo = rlRecordVideo;
  }

  public abstract void setViewModel(@Nullable MyTalentViewModel viewModel);

  @Nullable
  public MyTalentViewModel getViewModel() {
    // Null until setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityMyTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTalentBinding>inflateInternal(inflater, R.layout.activity_my_talent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityMyTalentBinding>inflateInternal(inflater, R.layout.activity_my_talent, null, false, component);
  }

  @NonNull
  public static ActivityMyTalentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTalentBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for a binding of view under this layout id; the cast narrows the result to
    // this type.
    return (ActivityMyTalentBinding)bind(component, view, R.layout.activity_my_talent);
  }
}
