/*
 * Implements the topic detail header binding. It captures the root layout, two text views, an
 * image view and a content text view, then fills the first three from a TopicDetailBean's subject,
 * createTime and cover. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits and writes the views when either bit is set.
 */
package com.brivitec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitec.R;

public class LayoutHeadTopicDetailBindingImpl extends LayoutHeadTopicDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // tv_content has an id but no bound value, so it is found by id and stored at index 4 of
        // the bindings array.
        sViewsWithIds.put(R.id.tv_content, 4);
    }

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;

    private long mDirtyFlags = -1L;

    public LayoutHeadTopicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four tagged views at indexes 0 to 3, plus tv_content at index 4 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutHeadTopicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with 0x2, so the first executeBindings sees a full
            // refresh.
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
        // Id 1 is the view model. Other ids return false.
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.bean.TopicDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.bean.TopicDetailBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks a changed view model. It is ORed in, so a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and zeroed in one locked step, so concurrent setters mark bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubject = null;
        java.lang.String viewModelCreateTime = null;
        java.lang.String viewModelCover = null;
        com.brivitec.healthyelders.bean.TopicDetailBean viewModel = mViewModel;

        // Either bit in mask 0x3 refreshes all three views. For example, flags of 0x2 after
        // construction pass the test, and flags of 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves subject, createTime and cover null, which clears both texts and
            // passes null to setImageUri.
            if (viewModel != null) {
                viewModelSubject = viewModel.subject;
                viewModelCreateTime = viewModel.createTime;
                viewModelCover = viewModel.cover;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCreateTime);
            com.brivitec.mvvmlib.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView3, viewModelCover, 0);
        }
    }
}
