/*
 * Fills the view fields of ActivityMyInfoBinding and copies the current UserInfoBean from the view
 * model's userInfo LiveData into those views. Three dirty bits drive it: 0x1 when the observed
 * LiveData changes, 0x2 when a new view model is set, and 0x4 for a full invalidation. Any set bit
 * makes executeBindings rerun the whole copy. The LiveData is observed through local field 0,
 * which onFieldChange maps back to bit 0x1, so later changes to userInfo refresh the views without
 * the model being set again.
 */
package com.brivitec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;

public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_edit is located by id, at slot 20; the other twenty slots are filled from binding
     * tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_edit, 20);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityMyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 21-slot array with one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserved for the userInfo LiveData. Slot order: 0 is the
        // root ScrollView, 1 the photo, 2 and 3 the two edit texts, 4 and 5 the radio buttons, 6
        // the date, 7 the city, 8 to 13 cb1 to cb6, 14 to 19 cbAh1 to cbAh6, and 20 tvEdit.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each tag-resolved view has its binding tag cleared once it is resolved; tvEdit is
        // skipped because it was located by id rather than by tag.
        this.mboundView0.setTag(null);
        this.qivPhoto.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.rbNan.setTag(null);
        this.rbNv.setTag(null);
        this.tvDate.setTag(null);
        this.tvCity.setTag(null);
        this.cb1.setTag(null);
        this.cb2.setTag(null);
        this.cb3.setTag(null);
        this.cb4.setTag(null);
        this.cb5.setTag(null);
        this.cb6.setTag(null);
        this.cbAh1.setTag(null);
        this.cbAh2.setTag(null);
        this.cbAh3.setTag(null);
        this.cbAh4.setTag(null);
        this.cbAh5.setTag(null);
        this.cbAh6.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills every view, even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing discards any earlier partial bits, since 0x4 alone
            // already makes executeBindings do everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means at least one of 0x1, 0x2 or 0x4 is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id raised by notifyPropertyChanged in setViewModel; any other id
        // returns false, so the caller knows the variable was not applied.
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.viewModel.MyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.MyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records the model change, and requestRebind then schedules executeBindings
            // to pick it up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the userInfo LiveData registered in executeBindings; returning true asks for
        // a rebind, and false for any other field reports no change.
        if (localFieldId == 0) {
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitec.healthyelders.viewModel.MyInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.brivitec.healthyelders.bean.UserInfoBean> viewModelUserInfo = null;
        com.brivitec.healthyelders.bean.UserInfoBean info = null;
        // 0x7 covers all three bits, so every trigger leads to the same full refresh.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelUserInfo = viewModel.userInfo;
            }
            // Called even when userInfo is null, so the LiveData of a replaced model stops being
            // observed.
            updateLiveDataRegistration(0, viewModelUserInfo);
            if (viewModelUserInfo != null) {
                info = viewModelUserInfo.getValue();
            }
            // With a null bean, the views keep whatever they showed before.
            if (info != null) {
                com.brivitec.mvvmlib.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.qivPhoto, info.headPortrait, 0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, info.nickname);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, info.mobile);
                // A sex value of 0 checks rbNan and clears rbNv; any other value, such as 1 or 2,
                // does the reverse, so exactly one of the pair ends up checked.
                this.rbNan.setChecked(info.sex == 0);
                this.rbNv.setChecked(info.sex != 0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, info.birthday);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, info.birthplace);
                // Each box is checked when nature contains that box's own label text; a null
                // nature clears all six.
                for (android.widget.CheckBox cb : new android.widget.CheckBox[]{cb1, cb2, cb3, cb4, cb5, cb6}) {
                    cb.setChecked(info.nature != null && info.nature.contains(cb.getText()));
                }
                // The same rule applies to the cbAh group, tested against hobby.
                for (android.widget.CheckBox cb : new android.widget.CheckBox[]{cbAh1, cbAh2, cbAh3, cbAh4, cbAh5, cbAh6}) {
                    cb.setChecked(info.hobby != null && info.hobby.contains(cb.getText()));
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
