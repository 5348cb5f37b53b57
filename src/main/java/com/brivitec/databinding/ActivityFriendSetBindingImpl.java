/*
 * Connects the friend-settings layout to a FriendSetViewModel. mapBindings collects the root and
 * nine tagged views into a ten-slot array. The private constructor casts those slots into the
 * parent's fields, tags the root and calls invalidateAll. A synchronized flag word tracks pending
 * work: invalidateAll sets it to 0x2L and requests a rebind, executeBindings resets it, and
 * hasPendingBindings tests it for nonzero.
 */
package com.brivitec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public class ActivityFriendSetBindingImpl extends ActivityFriendSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The number given to each id is its index in the bindings array. The nine ids fill 1 to 9
        // and index 0 holds the root, matching the size of 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_man, 1);
        sViewsWithIds.put(R.id.radio_woman, 2);
        sViewsWithIds.put(R.id.tv_age, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.ll_loc, 5);
        sViewsWithIds.put(R.id.tv_loc, 6);
        sViewsWithIds.put(R.id.rv_xg, 7);
        sViewsWithIds.put(R.id.rv_ah, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFriendSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFriendSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slot 5 first (ll_loc), then 1, 2, 8, 7, 4, 3, 6 and 9. For example, slot 8 (rv_ah)
        // is passed before slot 7 (rv_xg). Each slot must hold a view of the cast type, or a
        // ClassCastException results.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.jaygoo.widget.RangeSeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, so this leaves the flags at
        // 0x2L and queues the first rebind.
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
        boolean variableSet = true;
        // Handles id 1 only: any other id returns false and changes nothing. A null value clears
        // the model, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.viewModel.FriendSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.FriendSetViewModel ViewModel) {
        // Only assigns the field that getViewModel returns.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, since super was given 0 local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step, so hasPendingBindings sees 0 once
            // this finishes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
