/*
 * Concrete binding for the create-order layout that resolves 25 view slots through a static id
 * table and tracks pending work in a single dirty-flag word. mapBindings walks the root and fills
 * slot 0 with the root LinearLayout and slots 1 to 24 with the views listed in the table. The
 * private constructor then passes those slots to the parent in its parameter order. The root is
 * kept privately, its tag is reset and it is linked to this binding, and all bindings are then
 * invalidated. Model assignment and executeBindings change no view.
 */
package com.brivitec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public class ActivityCreateOrderBindingImpl extends ActivityCreateOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices follow the table order, while the parent's parameters follow field names, so the
        // constructor reads slots out of sequence. For example, tv_buy_count is registered as 16
        // and is the seventh constructor argument.
        sViewsWithIds.put(R.id.fl_address, 1);
        sViewsWithIds.put(R.id.tv_add_address, 2);
        sViewsWithIds.put(R.id.rl_address, 3);
        sViewsWithIds.put(R.id.iv_address, 4);
        sViewsWithIds.put(R.id.tv_buy_person, 5);
        sViewsWithIds.put(R.id.tv_buy_phone, 6);
        sViewsWithIds.put(R.id.tv_address_detail, 7);
        sViewsWithIds.put(R.id.tv_edit, 8);
        sViewsWithIds.put(R.id.iv_image, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_count_unit, 11);
        sViewsWithIds.put(R.id.tv_count, 12);
        sViewsWithIds.put(R.id.view_line_1, 13);
        sViewsWithIds.put(R.id.tv_buy_label, 14);
        sViewsWithIds.put(R.id.tv_minus, 15);
        sViewsWithIds.put(R.id.tv_buy_count, 16);
        sViewsWithIds.put(R.id.tv_plus, 17);
        sViewsWithIds.put(R.id.view_line_2, 18);
        sViewsWithIds.put(R.id.tv_pay_label, 19);
        sViewsWithIds.put(R.id.tv_price_unit, 20);
        sViewsWithIds.put(R.id.tv_pay_price, 21);
        sViewsWithIds.put(R.id.tv_cash_pay, 22);
        sViewsWithIds.put(R.id.view_pay, 23);
        sViewsWithIds.put(R.id.tv_pay_online, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: 24 table entries plus slot 0 for the root; raising the table's top index
        // without raising this count would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCreateOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the layout's element type matches. For example, slot 4 (iv_address)
        // must be an ImageView and slot 13 (view_line_1) any View.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            );
        // The root occupies slot 0 and is kept here, not in a public field, because the parent has
        // no parameter for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation tag on the root; setRootTag then records this binding on the same
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, since it sets the dirty word and may schedule
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 replaces the all-ones initial word, so a pending state is kept until
                // executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 maps to the model; any other id returns false. A non-null value of
        // another class throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.viewModel.CreateOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.CreateOrderViewModel ViewModel) {
        // Plain assignment: no flag bit is set and no rebind is requested, so a new model alone
        // triggers no view update.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, with a local count of 0, so every change callback
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically under the lock. The copied value goes unused
            // because no view depends on the model here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
