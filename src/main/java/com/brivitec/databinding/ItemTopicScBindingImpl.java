/*
 * Binds a topic row to an SCTopicBean by going one level down to its topic field and showing that
 * topic's subject, creation time and cover. setViewModel and invalidateAll raise dirty bits and
 * request a rebind, and executeBindings then takes and clears the bits under the lock and writes
 * two text views and the rounded image. The tvQxsc view is found by id and handed to the base
 * class, but no data is written to it here.
 */
package com.brivitec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivitec.R;

public class ItemTopicScBindingImpl extends ItemTopicScBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_qxsc is located by its id rather than by a binding tag and lands in slot 4. That is
        // why the array has five slots although only slots 0 to 3 carry data.
        sViewsWithIds.put(R.id.tv_qxsc, 4);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTopicScBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the row, 1 the image, 2 and 3 the bound text views, and 4 the view found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTopicScBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the views that receive data have their tags cleared; tvQxsc in slot 4 keeps its
        // own.
        this.llItem.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rivNews.setTag(null);
        setRootTag(root);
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
        // Only id 1 is accepted, cast to SCTopicBean. Other ids return false and leave the binding
        // as it was.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.bean.SCTopicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.bean.SCTopicBean ViewModel) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTopicSubject = null;
        java.lang.String viewModelTopicCreateTime = null;
        java.lang.String viewModelTopicCover = null;
        com.brivitec.healthyelders.bean.SCTopicBean viewModel = mViewModel;
        com.brivitec.healthyelders.bean.TopicBean viewModelTopic = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Two null checks guard the chain: a null wrapper, or a wrapper whose topic is
                // null, both leave subject, time and cover null. Those nulls are then passed to
                // the two text views and the image adapter.
                if (viewModel != null) {
                    // read viewModel.topic
                    viewModelTopic = viewModel.topic;
                }


                if (viewModelTopic != null) {
                    // read viewModel.topic.subject
                    viewModelTopicSubject = viewModelTopic.subject;
                    // read viewModel.topic.createTime
                    viewModelTopicCreateTime = viewModelTopic.createTime;
                    // read viewModel.topic.cover
                    viewModelTopicCover = viewModelTopic.cover;
                }
        }
        // Either dirty bit rewrites all three views in one pass.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelTopicSubject);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTopicCreateTime);
            com.brivitec.mvvmlib.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.rivNews, viewModelTopicCover, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
