/*
 * Implements the item_discuss binding by copying a DiscussBean's headPortrait, nickname, comment
 * and createTime into a rounded image view and three text views. Changes are tracked as bits in a
 * dirty mask. setViewModel and invalidateAll set bits and request a rebind, and executeBindings
 * later takes and clears the mask and writes the views only when a relevant bit is set.
 */
package com.brivitec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDiscussBindingImpl extends ItemDiscussBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout mboundView0;
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    /**
     * Bit 0x1 means the view model changed and 0x2 means a full refresh. Starting at -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemDiscussBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views at indexes 0 to 4, which are assigned to the fields
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDiscussBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);

        setRootTag(root);

        // Forces a first bind, so the views show the current view model, which is null at this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is recognised. Any other id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.bean.DiscussBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.bean.DiscussBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules the rebind that runs executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given a local field count of 0, so no observable fields are
        // watched and there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and reset under the lock. A setViewModel that arrives during the
            // view updates therefore sets a fresh bit and triggers another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeadPortrait = null;
        java.lang.String viewModelNickname = null;
        java.lang.String viewModelComment = null;
        java.lang.String viewModelCreateTime = null;
        com.brivitec.healthyelders.bean.DiscussBean viewModel = mViewModel;

        // 0x3 tests both bits. After setViewModel the mask is 0x1, after invalidateAll it is 0x2,
        // and either passes; a mask of 0 skips every update.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean all four values stay null, so the texts are cleared and setImageUri
            // receives null.
            if (viewModel != null) {
                viewModelHeadPortrait = viewModel.headPortrait;
                viewModelNickname = viewModel.nickname;
                viewModelComment = viewModel.comment;
                viewModelCreateTime = viewModel.createTime;
            }
            com.brivitec.mvvmlib.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelHeadPortrait, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCreateTime);
        }
    }
}
