/*
 * Declares the binding for the layout_head_topic_detail layout: the text view tvContent is a
 * public final field, and the TopicDetailBean shown is kept in mViewModel. Subclasses provide
 * setViewModel and the binding logic. The static inflate and bind methods reach ViewDataBinding
 * with this layout id, and the shorter overloads use DataBindingUtil's default component.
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

public abstract class LayoutHeadTopicDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;
    @Bindable
    protected com.brivitec.healthyelders.bean.TopicDetailBean mViewModel;

    protected LayoutHeadTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    /**
     * getViewModel returns mViewModel, so an implementation has to store the bean there for the
     * getter to reflect it.
     */
    public abstract void setViewModel(@Nullable com.brivitec.healthyelders.bean.TopicDetailBean viewModel);

    @Nullable
    public com.brivitec.healthyelders.bean.TopicDetailBean getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true the view is added to root; when it is false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static LayoutHeadTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHeadTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHeadTopicDetailBinding>inflateInternal(inflater, R.layout.layout_head_topic_detail, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutHeadTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHeadTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutHeadTopicDetailBinding>inflateInternal(inflater, R.layout.layout_head_topic_detail, null, false, component);
    }
    /**
     * Wraps a view already inflated from layout_head_topic_detail; the layout id picks the binding
     * class to create.
     */
    @NonNull
    public static LayoutHeadTopicDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHeadTopicDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutHeadTopicDetailBinding)bind(component, view, R.layout.layout_head_topic_detail);
    }
}
