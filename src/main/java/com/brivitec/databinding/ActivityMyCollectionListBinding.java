/*
 * Declares the typed view holder for the collection list layout: a radio group with two radio
 * buttons and a FrameLayout content area, each kept in a final field set once by the constructor,
 * plus a bindable model slot. All inflate and bind factories route to ViewDataBinding with this
 * layout's resource id and cast the returned binding. setViewModel is left to the concrete
 * subclass.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.healthyelders.viewModel.MyCollectionListModel;
import com.brivitec.R;

public abstract class ActivityMyCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioTopic;

  @NonNull
  public final RadioButton radioVideo;

  @Bindable
  protected MyCollectionListModel mViewModel;

  /**
   * Field values are stored as given. The subclass supplies them after locating and casting each
   * view.
   */
  protected ActivityMyCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent,
      RadioGroup radioGroup,
      RadioButton radioTopic,
      RadioButton radioVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.radioGroup = radioGroup;
    this.radioTopic = radioTopic;
    this.radioVideo = radioVideo;
  }

  public abstract void setViewModel(@Nullable MyCollectionListModel viewModel);

  @Nullable
  public MyCollectionListModel getViewModel() {
    // Null until a model has been set through setViewModel or setVariable.
    return mViewModel;
  }

  @NonNull
  public static ActivityMyCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers never pass one directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectionListBinding>inflateInternal(inflater, R.layout.activity_my_collection_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must place the returned
    // root view.
    return ViewDataBinding.<ActivityMyCollectionListBinding>inflateInternal(inflater, R.layout.activity_my_collection_list, null, false, component);
  }

  public static ActivityMyCollectionListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCollectionListBinding)bind(component, view, R.layout.activity_my_collection_list);
  }
}
