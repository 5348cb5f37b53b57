/*
 * Abstract binding for the topic detail layout that exposes seven id views and holds a
 * TopicDetailViewModel in a bindable field. The views are a SwipeRefreshLayout wrapping a
 * RecyclerView, three LinearLayout rows, an ImageView and the tvCollection text. All inflate and
 * bind overloads resolve R.layout.activity_topic_detail through ViewDataBinding. Any overload
 * without a component uses DataBindingUtil.getDefaultComponent(). The subclass supplies
 * setViewModel and keeps tvCollection's text in step with the view model.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brivitec.healthyelders.viewModel.TopicDetailViewModel;
import com.brivitec.R;

public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final LinearLayout llFx;

  @NonNull
  public final LinearLayout llPl;

  @NonNull
  public final LinearLayout llSc;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  /**
   * The subclass writes this view's text from the view model's collectionText value.
   */
  @NonNull
  public final TextView tvCollection;

  @Bindable
  protected TopicDetailViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of field name, which differs from the order of their
   * slots in the mapped array.
   */
  protected ActivityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSc,
      LinearLayout llFx,
      LinearLayout llPl,
      LinearLayout llSc,
      RecyclerView rvContent,
      SwipeRefreshLayout srlContent,
      TextView tvCollection) {
    // The subclass passes a count of 1 here because it observes one LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSc = ivSc;
    this.llFx = llFx;
    this.llPl = llPl;
    this.llSc = llSc;
    this.rvContent = rvContent;
    this.srlContent = srlContent;
    this.tvCollection = tvCollection;
  }

  public abstract void setViewModel(@Nullable TopicDetailViewModel viewModel);

  @Nullable
  public TopicDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether root receives the inflated tree.
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a tree not attached to any parent.
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, null, false, component);
  }

  public static ActivityTopicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // This is only valid for a view whose layout is activity_topic_detail.
    return (ActivityTopicDetailBinding)bind(component, view, R.layout.activity_topic_detail);
  }
}
