/*
 * Resolves the select-login layout's views into ActivitySelectLoginBinding. Once a
 * SelectLoginViewModel is set, it attaches the model's toCode command to the tvCode view as a
 * click handler. Bit 0x1 marks a new view model and 0x2 a full invalidation, and either one makes
 * executeBindings reapply the command. Nothing is observed, so the handler is refreshed only when
 * setViewModel or invalidateAll runs.
 */
package com.brivitec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public class ActivitySelectLoginBindingImpl extends ActivitySelectLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are found by id at slots 2 to 5; slots 0 and 1 come from binding tags, giving
        // 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_show, 2);
        sViewsWithIds.put(R.id.btn_login1, 3);
        sViewsWithIds.put(R.id.btn_login2, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
    }

    public ActivitySelectLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The two tag-resolved views have their binding tags cleared.
        this.container.setTag(null);
        this.tvCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough for executeBindings, so earlier bits are overwritten.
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
        // Id 1 is the view model, matching the id passed to notifyPropertyChanged below; other ids
        // return false.
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.viewModel.SelectLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.SelectLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 records the new model before requestRebind schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so nothing can change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a model set during the pass marks a
        // fresh bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitec.healthyelders.viewModel.SelectLoginViewModel viewModel = mViewModel;
        // 0x3 covers both bits; with a null model, tvCode's click command is left as it was.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            com.brivitec.mvvmlib.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCode, viewModel.toCode, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
