/*
 * Gives typed access to six views of the activity_create_live layout: an EditText, a FrameLayout,
 * an ImageView, two TextViews and a KPSwitchFSPanelLinearLayout. It also holds a nullable
 * CreateLiveViewModel behind an abstract setter. The static inflate overloads and the two bind
 * overloads all end in ViewDataBinding helpers keyed on R.layout.activity_create_live. Each
 * returned instance has every view field already set, because the fields are final and are filled
 * only in the constructor.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.brivitec.R;
import com.brivitec.healthyelders.viewModel.CreateLiveViewModel;

public abstract class ActivityCreateLiveBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLiveName;

  @NonNull
  public final FrameLayout flLiveBg;

  @NonNull
  public final ImageView ivUploadImg;

  /**
   * Typed as the library panel class rather than a generic layout, so its own methods can be
   * called without a cast.
   */
  @NonNull
  public final KPSwitchFSPanelLinearLayout panelRoot;

  @NonNull
  public final TextView tvStartLive;

  @NonNull
  public final TextView tvUploadImg;

  @Bindable
  protected CreateLiveViewModel mViewModel;

  /**
   * Parameters follow the field order, not the order the views appear in the layout; a subclass
   * must supply each view in this position.
   */
  protected ActivityCreateLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLiveName, FrameLayout flLiveBg, ImageView ivUploadImg,
      KPSwitchFSPanelLinearLayout panelRoot, TextView tvStartLive, TextView tvUploadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLiveName = etLiveName;
    this.flLiveBg = flLiveBg;
    this.ivUploadImg = ivUploadImg;
    this.panelRoot = panelRoot;
    this.tvStartLive = tvStartLive;
    this.tvUploadImg = tvUploadImg;
  }

  /**
   * The subclass owns the write, so the getter can return null until a model is set.
   */
  public abstract void setViewModel(@Nullable CreateLiveViewModel viewModel);

  @Nullable
  public CreateLiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil; the four-argument form is marked
    // deprecated, and this overload is the one meant for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root; the
    // binding still wraps the layout's own top view.
    return ViewDataBinding.<ActivityCreateLiveBinding>inflateInternal(inflater, R.layout.activity_create_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // window or container itself.
    return ViewDataBinding.<ActivityCreateLiveBinding>inflateInternal(inflater, R.layout.activity_create_live, null, false, component);
  }

  public static ActivityCreateLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_create_live; the library helper chooses the binding
    // from that layout id before the cast.
    return (ActivityCreateLiveBinding)bind(component, view, R.layout.activity_create_live);
  }
}
