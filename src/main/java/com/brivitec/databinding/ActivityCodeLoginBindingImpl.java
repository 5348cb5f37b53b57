/*
 * Concrete binding for the code-login layout that finds its views through a fixed id-to-index
 * table and tracks pending work in one dirty-flag word guarded by the instance lock. The public
 * constructor lets mapBindings walk the root into a four-slot array: slot 0 is the root container
 * and slots 1 to 3 come from the id table. The private constructor then casts those slots into the
 * parent's fields. Setting a model only stores it, and executeBindings clears the flags without
 * touching any view.
 */
package com.brivitec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public class ActivityCodeLoginBindingImpl extends ActivityCodeLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These indices must match the slots read in the private constructor. The size given to
        // mapBindings (4) is one more than the largest index (3), because slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_show, 1);
        sViewsWithIds.put(R.id.vcv_code, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
    }

    public ActivityCodeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCodeLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, so onFieldChange never has
        // anything to report.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.jyn.vcview.VerificationCodeView) bindings[2]
            );
        // Clears the plain tag the root carried from inflation before setRootTag links this
        // binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        // Field initializers have already set every flag bit; this replaces them with the single
        // value 2 and schedules a rebind.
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
            // Any nonzero word counts as pending, including the all-ones value set by the field
            // initializer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For any other id, setVariable returns false so the caller knows this layout has no such
        // variable. A non-null argument of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.viewModel.CodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.CodeLoginViewModel ViewModel) {
        // Only assigns the field; it neither sets a flag bit nor requests a rebind.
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
            // Copies and zeroes the flags under the lock so a concurrent invalidateAll is not
            // lost. The copy is never read afterwards, since no view here depends on the model.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
