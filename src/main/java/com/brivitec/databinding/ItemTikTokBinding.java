/*
 * Abstract binding for item_tik_tok. It exposes the FrameLayout root as container, plus a
 * TikTokView, and keeps a BaseViewModel. Instances come from the static inflate and bind
 * factories, which work from R.layout.item_tik_tok. setViewModel is left to the subclass, which
 * only stores the reference.
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;
import com.brivitec.healthyelders.tikTok.widget.TikTokView;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;

public abstract class ItemTikTokBinding extends ViewDataBinding {

    /**
     * container is the layout's root: ItemTikTokBindingImpl passes slot 0 for it, so it is the
     * same view getRoot returns.
     */
    protected ItemTikTokBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout container,
            TikTokView tiktokView) {
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
        this.tiktokView = tiktokView;
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TikTokView tiktokView;

    /**
     * ViewModel
     */
    @Bindable
    protected BaseViewModel mViewModel;

    /**
     * 获取
     *
     * @return BaseViewModel
     */
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * No view in this layout reads the view model, so setting it does not change what is on
     * screen.
     */
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);


    /**
     * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
     * layout params. The component carries per-instance binding adapters.
     */
    @Deprecated
    public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTikTokBinding>inflateInternal(inflater, R.layout.item_tik_tok, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form, using DataBindingUtil's default component.
     */
    public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the view is not attached and has no container layout params yet.
     */
    @Deprecated
    public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTikTokBinding>inflateInternal(inflater, R.layout.item_tik_tok, null, false, component);
    }

    public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from item_tik_tok, for example by a plain LayoutInflater.
     */
    public static ItemTikTokBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTikTokBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_tik_tok.
        return (ItemTikTokBinding) bind(component, view, R.layout.item_tik_tok);
    }
}
