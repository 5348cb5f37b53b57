/*
 * Concrete binding for the create-live layout that resolves seven view slots and keeps a
 * dirty-flag word under the instance lock. The id table assigns slots 1 to 6, and mapBindings puts
 * the root LinearLayout in slot 0, which this class keeps privately as mboundView0 instead of
 * exposing it. After the private constructor casts each slot into the parent's fields, the
 * bindings are invalidated once. Setting the model stores it without scheduling work, and
 * executeBindings only consumes the flags.
 */
package com.brivitec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public class ActivityCreateLiveBindingImpl extends ActivityCreateLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which array index the private constructor reads for each view.
        // For example, panelRoot is registered as 6 and is read from bindings[6].
        sViewsWithIds.put(R.id.etLiveName, 1);
        sViewsWithIds.put(R.id.flLiveBg, 2);
        sViewsWithIds.put(R.id.ivUploadImg, 3);
        sViewsWithIds.put(R.id.tvUploadImg, 4);
        sViewsWithIds.put(R.id.tvStartLive, 5);
        sViewsWithIds.put(R.id.panelRoot, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: six ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreateLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, so slot indices appear out of sequence.
        // panelRoot (slot 6) comes before tvStartLive (slot 5) and tvUploadImg (slot 4), matching
        // the parent's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the layout's root, so this cast fails if the layout's top element is not a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag left on the root from inflation so that setRootTag can then attach this
        // binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, after every field is assigned, since it may schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones word with just the value 2, keeping
                // hasPendingBindings true until executeBindings runs.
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
        // Only id 1 is accepted; any other id yields false and leaves the model unchanged.
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.viewModel.CreateLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.CreateLiveViewModel ViewModel) {
        // Stores the reference only. No flag bit or rebind follows, and views show no change when
        // the model is replaced.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a field change to
        // act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock; the local copy is discarded because there are no
            // expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
