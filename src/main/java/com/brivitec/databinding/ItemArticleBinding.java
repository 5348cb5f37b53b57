/*
 * Typed access to the item_article layout together with the ArticleBean it displays, stored in the
 * field named mViewModel. inflate creates the view tree, optionally attached to a parent, and bind
 * wraps an existing one. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. The subclass implements
 * setViewModel and reads the bean when it rebinds.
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
import com.brivitec.healthyelders.bean.ArticleBean;

public abstract class ItemArticleBinding extends ViewDataBinding {

    protected ItemArticleBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    /**
     * Holds the ArticleBean; the subclass reads its title when binding views.
     */
    @Bindable
    protected ArticleBean mViewModel;

    public ArticleBean getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ArticleBean viewModel);

    @Deprecated
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, root, attachToRoot, component);
    }

    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root view still has to be added to a
        // container.
        return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, null, false, component);
    }

    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_article.
        return (ItemArticleBinding) bind(component, view, R.layout.item_article);
    }
}
