/*
 * Binds the friend-match result screen to a FriendMatchResultViewModel. mapBindings fills a
 * twelve-slot array from the root view. The private constructor casts slots 1 to 11 into the
 * parent's eleven view fields and slot 0 into the root LinearLayout, then tags the root and calls
 * invalidateAll. Pending work is one flag word guarded by synchronized(this): invalidateAll sets
 * it to 0x2L, executeBindings resets it to 0, and hasPendingBindings compares it with 0.
 */
package com.brivitec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public class ActivityFriendMatchResultBindingImpl extends ActivityFriendMatchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 go to the named views and slot 0 to the root, which is why mapBindings
        // below is given a size of 12. Adding a view means a new slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_match_avatar, 2);
        sViewsWithIds.put(R.id.tv_match_result, 3);
        sViewsWithIds.put(R.id.ll_match_user_info, 4);
        sViewsWithIds.put(R.id.tv_result_sex, 5);
        sViewsWithIds.put(R.id.tv_result_age, 6);
        sViewsWithIds.put(R.id.tv_result_address, 7);
        sViewsWithIds.put(R.id.tv_match_count, 8);
        sViewsWithIds.put(R.id.rl_re_match, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.rl_send_msg, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFriendMatchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFriendMatchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order. For example, slot 9 is cast to RelativeLayout for
        // rl_re_match and slot 11 to LinearLayout for rl_send_msg. Each cast must fit the view
        // type in the layout, or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the slot-0 view; setRootTag then tags root with this binding so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
        // Id 1 is the only one accepted; other ids return false. A null value clears the model,
        // and a mismatched type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.viewModel.FriendMatchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.FriendMatchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: super was told there are 0 local fields, so no observed field exists to
        // report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so a concurrent invalidateAll either lands before
        // the reset or leaves a fresh nonzero value after it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
