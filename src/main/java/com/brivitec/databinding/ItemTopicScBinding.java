/*
 * Declares the binding for the item_topic_sc layout: the row container, the rounded image and the
 * text view tvQxsc are public final fields, and the SCTopicBean being shown is held in mViewModel,
 * which subclasses fill through setViewModel. Every static inflate and bind method ends in the
 * ViewDataBinding helpers with that layout id, and the shorter overloads pass DataBindingUtil's
 * default component.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public abstract class ItemTopicScBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llItem;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView rivNews;
    @NonNull
    public final android.widget.TextView tvQxsc;
    @Bindable
    protected com.brivitec.healthyelders.bean.SCTopicBean mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the views
     * arrive already cast from the subclass's bindings array.
     */
    protected ItemTopicScBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llItem
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView rivNews
        , android.widget.TextView tvQxsc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItem = llItem;
        this.rivNews = rivNews;
        this.tvQxsc = tvQxsc;
    }

    public abstract void setViewModel(@Nullable com.brivitec.healthyelders.bean.SCTopicBean viewModel);

    @Nullable
    public com.brivitec.healthyelders.bean.SCTopicBean getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true the inflated row is added to root; when it is false, root only
     * supplies layout parameters, as LayoutInflater does.
     */
    @NonNull
    public static ItemTopicScBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopicScBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTopicScBinding>inflateInternal(inflater, R.layout.item_topic_sc, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTopicScBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopicScBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTopicScBinding>inflateInternal(inflater, R.layout.item_topic_sc, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_topic_sc; the layout id decides which binding class
     * is created for it.
     */
    @NonNull
    public static ItemTopicScBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTopicScBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTopicScBinding)bind(component, view, R.layout.item_topic_sc);
    }
}
