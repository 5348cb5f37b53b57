/*
 * Binds the topic detail layout's tvCollection text to the view model's collectionText LiveData.
 * setViewModel and invalidateAll set bit 0x2, and a change reported by the observed LiveData sets
 * bit 0x1. executeBindings takes and clears the bits under the lock, re-registers the observer on
 * the current LiveData and writes its value into tvCollection. Observation is set up by
 * executeBindings through updateLiveDataRegistration, so no change is reported before the first
 * pass has run.
 */
package com.brivitec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public class ActivityTopicDetailBindingImpl extends ActivityTopicDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The seven id views take slots 1 to 7, and slot 0 holds the tagged root.
        sViewsWithIds.put(R.id.srl_content, 1);
        sViewsWithIds.put(R.id.rv_content, 2);
        sViewsWithIds.put(R.id.ll_fx, 3);
        sViewsWithIds.put(R.id.ll_pl, 4);
        sViewsWithIds.put(R.id.ll_sc, 5);
        sViewsWithIds.put(R.id.iv_sc, 6);
        sViewsWithIds.put(R.id.tv_collection, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTopicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTopicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for the collectionText LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the same bit setViewModel raises, so a full invalidation and a new view
            // model lead to the same work.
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
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.viewModel.TopicDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.TopicDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This ORs in 0x2, so a pending 0x1 from a LiveData change is kept.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(1) tells listeners on the same id used by setVariable that the
        // view model changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0: viewModel.collectionText
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When mViewModel is null this is null, and tvCollection is then cleared to a null text.
        androidx.lifecycle.MutableLiveData<String> viewModelCollectionText = mViewModel != null ? mViewModel.collectionText : null;
        // Example: after only a LiveData change the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the text is refreshed. A new view model gives 0x2 and takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {
            // This moves local field 0's observer to the current LiveData, or drops it when null,
            // so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelCollectionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollection,
                    viewModelCollectionText != null ? viewModelCollectionText.getValue() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
