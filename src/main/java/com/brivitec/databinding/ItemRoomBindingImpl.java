/*
 * Renders a RoomBean into the item_room views. The title and time become text, and the bean's
 * liveStatus flag switches between two views: while live, tvStatus shows and the LinearLayout in
 * slot 3 hides, and otherwise the reverse. setViewModel records the bean, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings runs later: it snapshots and clears the flags under the
 * lock, reads the bean once and writes all four views together. invalidateAll sets 0x2 to force
 * the same writes, and a null bean renders as not live with null texts.
 */
package com.brivitec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitec.R;

public class ItemRoomBindingImpl extends ItemRoomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Seven views have ids but no expressions and take slots 5 to 11. Slots 1 to 4 are views
        // with bound expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.rl_alive, 5);
        sViewsWithIds.put(R.id.iv_live, 6);
        sViewsWithIds.put(R.id.tv_join_live, 7);
        sViewsWithIds.put(R.id.tv_live_label, 8);
        sViewsWithIds.put(R.id.ll_live_category, 9);
        sViewsWithIds.put(R.id.iv_room, 10);
        sViewsWithIds.put(R.id.tv_sub, 11);
    }

    /**
     * mboundView0 is the root RelativeLayout. mboundView3 is the row whose visibility follows
     * liveStatus, kept here because the parent type has no field for it.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView3;

    private long mDirtyFlags = -1L;

    public ItemRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11, matching the indexes used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[10],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.RelativeLayout) bindings[5],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);

        setRootTag(root);

        // Queues the first pass so the visibilities and texts are set even before any bean
        // arrives.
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
        if (1 == variableId) {
            // The cast throws ClassCastException if anything other than a RoomBean arrives under
            // id 1.
            setViewModel((com.brivitec.healthyelders.bean.RoomBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.bean.RoomBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks a new bean and 0x2 comes from invalidateAll. Both pass the 0x3 test in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 matches the id that setVariable accepts, so property listeners learn of the new
        // bean.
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
            mDirtyFlags = 0;
        }
        int viewModelLiveStatusViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelLiveStatus = false;
        int viewModelLiveStatusViewVISIBLEViewGONE = 0;
        com.brivitec.healthyelders.bean.RoomBean viewModel = mViewModel;

        // Example: flags 0x1 after setViewModel pass the 0x3 test. A bean with liveStatus true
        // then yields tvStatus VISIBLE and mboundView3 GONE, and liveStatus false yields the
        // opposite.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, liveStatus stays false and both texts stay null, so the non-live
            // arrangement shows.
            if (viewModel != null) {
                // read viewModel.time
                viewModelTime = viewModel.getTime();
                // read viewModel.liveStatus
                viewModelLiveStatus = viewModel.liveStatus;
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelLiveStatus) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // status label is shown while live, the reserve button's row otherwise
            viewModelLiveStatusViewVISIBLEViewGONE = ((viewModelLiveStatus) ? (android.view.View.VISIBLE)
                    : (android.view.View.GONE));
            // Always the inverse of the value above, so in a pass that writes, exactly one of the
            // two views is visible.
            viewModelLiveStatusViewGONEViewVISIBLE = ((viewModelLiveStatus) ? (android.view.View.GONE)
                    : (android.view.View.VISIBLE));
        }
        // Uses the same mask as the compute block, so visibilities are applied only when they were
        // computed. Otherwise both would still be 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView3.setVisibility(viewModelLiveStatusViewGONEViewVISIBLE);
            this.tvStatus.setVisibility(viewModelLiveStatusViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
}
