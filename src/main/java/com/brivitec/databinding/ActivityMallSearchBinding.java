/*
 * Holds the mall search layout's etSearch, llSearchResult, refreshLayout, rvMallGoods, tvSearch
 * and tvSearchName views as final fields, together with a MallSearchViewModel. The static inflate
 * and bind methods all end in ViewDataBinding with R.layout.activity_mall_search, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass must implement setViewModel and supply the six views through the protected constructor.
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

import androidx.recyclerview.widget.RecyclerView;
import com.brivitec.healthyelders.viewModel.MallSearchViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivitec.R;

public abstract class ActivityMallSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMallGoods;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchName;

  /**
   * getViewModel reads this field as is, so it is null until setViewModel stores a model.
   */
  @Bindable
  protected MallSearchViewModel mViewModel;

  /**
   * The six views arrive in this fixed order and each is stored unchanged in its final field.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected ActivityMallSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      LinearLayout llSearchResult,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvMallGoods,
      TextView tvSearch,
      TextView tvSearchName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llSearchResult = llSearchResult;
    this.refreshLayout = refreshLayout;
    this.rvMallGoods = rvMallGoods;
    this.tvSearch = tvSearch;
    this.tvSearchName = tvSearchName;
  }

  public abstract void setViewModel(@Nullable MallSearchViewModel viewModel);

  @Nullable
  public MallSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMallSearchBinding>inflateInternal(inflater, R.layout.activity_mall_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root element's layout parameters are not applied and the view is
    // left unattached for the caller to add.
    return ViewDataBinding.<ActivityMallSearchBinding>inflateInternal(inflater, R.layout.activity_mall_search, null, false, component);
  }

  public static ActivityMallSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view should be the root of activity_mall_search.
    return (ActivityMallSearchBinding)bind(component, view, R.layout.activity_mall_search);
  }
}
