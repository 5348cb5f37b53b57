/*
 * Declares the binding for the item_user_info_bean layout: the avatar image, the ImageView ivLv,
 * the row container and the text view tvCancel are public final fields, and the UserInfoBean shown
 * is kept in mViewModel. Subclasses supply setViewModel and the binding logic. The static inflate
 * and bind methods create the binding through ViewDataBinding with the layout id, and the shorter
 * overloads use DataBindingUtil's default component.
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

public abstract class ItemUserInfoBeanBinding extends ViewDataBinding {
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivLv;
    @NonNull
    public final android.widget.LinearLayout llItem;
    @NonNull
    public final android.widget.TextView tvCancel;
    /**
     * getViewModel reads this field, which stays null until setViewModel is called.
     */
    @Bindable
    protected com.brivitec.healthyelders.bean.UserInfoBean mViewModel;

    /**
     * The four views come in the order the subclass casts them from its bindings array; they are
     * assigned once and never replaced.
     */
    protected ItemUserInfoBeanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView ivAvatar
        , android.widget.ImageView ivLv
        , android.widget.LinearLayout llItem
        , android.widget.TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivLv = ivLv;
        this.llItem = llItem;
        this.tvCancel = tvCancel;
    }

    public abstract void setViewModel(@Nullable com.brivitec.healthyelders.bean.UserInfoBean viewModel);

    @Nullable
    public com.brivitec.healthyelders.bean.UserInfoBean getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true the row is added to root; when it is false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemUserInfoBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUserInfoBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUserInfoBeanBinding>inflateInternal(inflater, R.layout.item_user_info_bean, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUserInfoBeanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUserInfoBeanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemUserInfoBeanBinding>inflateInternal(inflater, R.layout.item_user_info_bean, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_user_info_bean; the layout id picks the binding
     * class that is created.
     */
    @NonNull
    public static ItemUserInfoBeanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUserInfoBeanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemUserInfoBeanBinding)bind(component, view, R.layout.item_user_info_bean);
    }
}
