/*
 * Fills the item_my_room views from a RoomBean. setViewModel stores the bean, sets dirty bit 0x1
 * and schedules a rebind. Later, executeBindings copies the title, start time and end time into
 * three TextViews. Every method shares the dirty flags, guarded by synchronizing on this, and the
 * flags decide whether a pass writes anything. invalidateAll sets 0x2, which forces the same
 * writes without a new bean, and a null bean leaves all three texts set to null.
 */
package com.brivitec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitec.R;

public class ItemMyRoomBindingImpl extends ItemMyRoomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // ivRoom and tvStart have ids but no expressions, so they are found by id at slots 4 and
        // 5. Slots 1 to 3 hold the bound text views.
        sViewsWithIds.put(R.id.iv_room, 4);
        sViewsWithIds.put(R.id.tv_start, 5);
    }

    private long mDirtyFlags = -1L;

    public ItemMyRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root (llContent), 1 tvTitle, 2 tvStartTime, 3 tvEndTime, 4 ivRoom
        // and 5 tvStart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMyRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[4],
                (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        // Clears the tags the layout placed on the bound views, so getTag on them returns null.
        this.llContent.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvTitle.setTag(null);

        setRootTag(root);

        // Queues the first pass so the views reflect the current bean even if setViewModel is
        // never called.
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
            // Bit 0x1 marks a new bean and bit 0x2 comes from invalidateAll. executeBindings tests
            // both through the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id that setVariable accepts, so property listeners on this binding hear
        // of the new bean.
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
        java.lang.String viewModelEndTime = null;
        java.lang.String viewModelStartTime = null;
        com.brivitec.healthyelders.bean.RoomBean viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // fields are read and the texts written. A pass with flags 0 skips both blocks and leaves
        // the views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.endTime
                viewModelEndTime = viewModel.getEndTime();
                // read viewModel.startTime
                viewModelStartTime = viewModel.getStartTime();
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, viewModelEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, viewModelStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
}
