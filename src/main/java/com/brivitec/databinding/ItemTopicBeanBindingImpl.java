/*
 * Binds one topic row to a TopicBean: subject, creation time, read amount and comment count go to
 * four text views, and the cover goes to the rounded image. setViewModel and invalidateAll only
 * raise dirty bits and request a rebind. executeBindings later takes and clears those bits under
 * the object lock, reads the bean once and writes all five views. Fields of the bean are not
 * observed, so a change to a bean already set shows only after setViewModel or invalidateAll is
 * called again.
 */
package com.brivitec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTopicBeanBindingImpl extends ItemTopicBeanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * These text views sit in binding slots 2 to 5 and are kept private because the base class has
     * no field for them. Slot 2 shows the subject, 3 the creation time, 4 the read amount and 5
     * the comment count.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemTopicBeanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array, indices 0 to 5, from the inflated tree, and the
        // private constructor then casts each slot to its view type, so the count has to cover the
        // highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemTopicBeanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            );
        this.llItem.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rivNews.setTag(null);
        setRootTag(root);
        // The first pass writes every view even if setViewModel is never called; with no bean, the
        // texts and the image get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 routes to setViewModel through a cast, so a non-null object that is not a TopicBean
        // throws ClassCastException. Any other id changes nothing and returns false.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.bean.TopicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0 is ORed in so that a pending full invalidation (bit 1) survives. Observers of property
     * 1 are then notified, and executeBindings is scheduled rather than run here.
     */
    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.bean.TopicBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // The flags are copied and zeroed under the lock the setters use, so a setViewModel
        // arriving during this pass sets its bit afresh and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReadAmount = null;
        java.lang.String viewModelCommentCount = null;
        java.lang.String viewModelCover = null;
        java.lang.String viewModelSubject = null;
        java.lang.String viewModelCreateTime = null;
        com.brivitec.healthyelders.bean.TopicBean viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all five values stay null and are passed to the adapters as
                // null.
                if (viewModel != null) {
                    // read viewModel.subject
                    viewModelSubject = viewModel.subject;
                    // read viewModel.readAmount()
                    viewModelReadAmount = viewModel.readAmount();
                    // read viewModel.cover
                    viewModelCover = viewModel.cover;
                    // read viewModel.createTime
                    viewModelCreateTime = viewModel.createTime;
                    // read viewModel.commentCount()
                    viewModelCommentCount = viewModel.commentCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelSubject);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCreateTime);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelReadAmount);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCommentCount);
            com.brivitec.mvvmlib.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.rivNews, viewModelCover, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
