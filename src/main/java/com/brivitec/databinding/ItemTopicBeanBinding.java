/*
 * Abstract binding for item_topic_bean. It exposes a LinearLayout and a QMUIRadiusImageView as
 * public final fields and keeps the TopicBean they present. The static inflate and bind factories,
 * which work from R.layout.item_topic_bean, return instances. The concrete subclass decides
 * through setViewModel how the bean reaches the views.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.brivitec.R;
import com.brivitec.healthyelders.bean.TopicBean;

public abstract class ItemTopicBeanBinding extends ViewDataBinding {

    /**
     * The arguments arrive in field order. localFieldCount is how many observable fields the
     * subclass tracks.
     */
    protected ItemTopicBeanBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout llItem,
            QMUIRadiusImageView rivNews) {
        super(_bindingComponent, root, localFieldCount);
        this.llItem = llItem;
        this.rivNews = rivNews;
    }

    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final QMUIRadiusImageView rivNews;

    /**
     * ViewModel
     */
    @Bindable
    protected TopicBean mViewModel;

    /**
     * 获取
     *
     * @return TopicBean
     */
    public TopicBean getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind for a new bean to be shown.
     */
    public abstract void setViewModel(@Nullable TopicBean viewModel);


    /**
     * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
     * layout params. The component carries per-instance binding adapters.
     */
    @Deprecated
    public static ItemTopicBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTopicBeanBinding>inflateInternal(inflater, R.layout.item_topic_bean, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form, using DataBindingUtil's default component.
     */
    public static ItemTopicBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the view is not attached and has no container layout params yet.
     */
    @Deprecated
    public static ItemTopicBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTopicBeanBinding>inflateInternal(inflater, R.layout.item_topic_bean, null, false, component);
    }

    public static ItemTopicBeanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from item_topic_bean, for example by a plain LayoutInflater.
     */
    public static ItemTopicBeanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopicBeanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_topic_bean.
        return (ItemTopicBeanBinding) bind(component, view, R.layout.item_topic_bean);
    }
}
