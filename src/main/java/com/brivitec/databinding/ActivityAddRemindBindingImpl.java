/*
 * Concrete binding for the add-reminder layout. An id map places seven views in slots 1 to 7 of
 * the array that mapBindings fills, and the root sits in slot 0. Since the root is itself the
 * public field rlBg, there is no separate root field. The flag methods share one lock. The view
 * model is only stored, and executeBindings clears the flags without touching views.
 */
package com.brivitec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public class ActivityAddRemindBindingImpl extends ActivityAddRemindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 7; slot 0 is the RelativeLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_remind_name, 1);
        sViewsWithIds.put(R.id.tv_select_week, 2);
        sViewsWithIds.put(R.id.view_date_select, 3);
        sViewsWithIds.put(R.id.ll_select_date, 4);
        sViewsWithIds.put(R.id.tv_select_date, 5);
        sViewsWithIds.put(R.id.tv_select_time, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }

    public ActivityAddRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order. For example, R.id.tv_save maps to 7, so
        // bindings[7] becomes tvSave. A mismatched view class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // The root is reached through rlBg; this clears the marker tag mapBindings used to find
        // it.
        this.rlBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-bits-set initial value; any nonzero value means a rebind is
            // pending.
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
        boolean variableSet = true;
        // Accepts only id 1. A non-null value of the wrong type fails the cast, and other ids
        // return false without change.
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.viewModel.AddRemindViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.AddRemindViewModel ViewModel) {
        // Assigns the field only; nothing is marked dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroes the flags under the lock, which ends the pending state; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
