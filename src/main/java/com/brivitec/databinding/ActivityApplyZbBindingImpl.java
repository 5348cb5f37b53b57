/*
 * Concrete binding for the apply-zb layout. The static id map puts nine views in slots 1 to 9 of
 * the array that mapBindings fills, and the ScrollView root sits in slot 0. The private
 * constructor hands those slots to the parent's fields and keeps the root. The flag methods share
 * one lock. The stored view model never reaches a view, since executeBindings only clears the
 * flags.
 */
package com.brivitec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public class ActivityApplyZbBindingImpl extends ActivityApplyZbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 9 in layout order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etUserName, 1);
        sViewsWithIds.put(R.id.etUserPhone, 2);
        sViewsWithIds.put(R.id.etUserDes, 3);
        sViewsWithIds.put(R.id.ivIDCard, 4);
        sViewsWithIds.put(R.id.ivIdCardReverse, 5);
        sViewsWithIds.put(R.id.recyclerPhoto, 6);
        sViewsWithIds.put(R.id.itemCbxSelected, 7);
        sViewsWithIds.put(R.id.tvLivePolicy, 8);
        sViewsWithIds.put(R.id.tvCommit, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityApplyZbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityApplyZbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order. For example, R.id.ivIDCard maps to 4, so
        // bindings[4] becomes ivIDCard. A view of another class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Cast to ScrollView: the root of this layout must be one.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag that let mapBindings place the root at index 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-bits-set initial value; any nonzero value reads as pending.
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
        // Id 1 is the only one accepted. A non-null value of the wrong type fails the cast, and
        // other ids return false unchanged.
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.viewModel.ApplyZbViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.ApplyZbViewModel ViewModel) {
        // Only assigns the field; no rebind is requested.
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
            // Zeroes the flags under the lock, so hasPendingBindings then returns false; no view
            // is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
