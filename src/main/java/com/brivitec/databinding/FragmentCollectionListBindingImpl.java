/*
 * Concrete binding for the collection-list layout. It maps the inflated tree into a three-slot
 * array, hands the RecyclerView and SwipeRefreshLayout to the base class and keeps the root
 * LinearLayout. The id table assigns srl_content slot 1 and rv_content slot 2, while slot 0 holds
 * the root, and those are the indices the constructor reads. invalidateAll sets a dirty flag and
 * executeBindings clears it without writing any view property.
 */
package com.brivitec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitec.R;

public class FragmentCollectionListBindingImpl extends FragmentCollectionListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id's slot number must match the index the private constructor reads; swapping them
        // would cast a RecyclerView to SwipeRefreshLayout and throw.
        sViewsWithIds.put(R.id.srl_content, 1);
        sViewsWithIds.put(R.id.rv_content, 2);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentCollectionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCollectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for observation, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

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
        // Only id 1 reaches setViewModel; false tells the caller this layout has no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.viewModel.CollectionListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.CollectionListViewModel ViewModel) {
        // Stores the model without marking dirty, so no rebind follows a change of model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
