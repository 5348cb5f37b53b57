/*
 * Keeps the profile views of the fragment_me layout in step with an FMeViewModel. The model's
 * userInfo LiveData fills the photo, name and code views, and three LiveData strings fill the
 * count views. mapBindings fills 23 slots: the root ScrollView at 0, the six bound views at 1–6
 * and the id-table views at 7–22. mDirtyFlags gathers bits from LiveData changes, setViewModel and
 * invalidateAll. executeBindings swaps those bits out under the lock, re-registers the observers
 * and writes every bound view.
 */
package com.brivitec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brivitec.R;
import com.brivitec.healthyelders.bean.UserInfoBean;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Lists only views with no bound values, starting at slot 7; slots 1–6 are filled without
        // this table.
        sViewsWithIds.put(R.id.iv_next, 7);
        sViewsWithIds.put(R.id.ll_sc, 8);
        sViewsWithIds.put(R.id.ll_life, 9);
        sViewsWithIds.put(R.id.ll_my_room, 10);
        sViewsWithIds.put(R.id.ll_setting, 11);
        sViewsWithIds.put(R.id.ll_cyht, 12);
        sViewsWithIds.put(R.id.ll_gz, 13);
        sViewsWithIds.put(R.id.ll_fs, 14);
        sViewsWithIds.put(R.id.ll_jfsc, 15);
        sViewsWithIds.put(R.id.ll_my_order, 16);
        sViewsWithIds.put(R.id.ll_join_activity, 17);
        sViewsWithIds.put(R.id.ll_test, 18);
        sViewsWithIds.put(R.id.ll_cyzs, 19);
        sViewsWithIds.put(R.id.ll_my_msg, 20);
        sViewsWithIds.put(R.id.ll_yqhy, 21);
        sViewsWithIds.put(R.id.ll_wdyy, 22);
    }

    private final android.widget.ScrollView mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per LiveData registered in executeBindings under ids 0–3.
        super(bindingComponent, root, 4,
                (android.widget.ImageView) bindings[7],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.LinearLayout) bindings[19],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[15],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[20],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.LinearLayout) bindings[18],
                (android.widget.LinearLayout) bindings[22],
                (android.widget.LinearLayout) bindings[21],
                (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[6]);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // These six views receive values in executeBindings; their layout tags are cleared once
        // mapping has placed them in slots 1–6.
        this.rivPhoto.setTag(null);
        this.tvName.setTag(null);
        this.tvCode.setTag(null);
        this.tvGzCount.setTag(null);
        this.tvFsCount.setTag(null);
        this.tvScCount.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 (0x20) lies above the LiveData bits 0–3 and the model bit 4, and inside the
            // 0x3f mask executeBindings tests, so a full invalidate always passes that check.
            mDirtyFlags = 0x20L;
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
            setViewModel((com.brivitec.healthyelders.viewModel.FMeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.viewModel.FMeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 (0x10) records the model change; OR keeps bits already pending from LiveData
            // updates.
            mDirtyFlags |= 0x10L;
        }
        // Id 1 is the id setVariable routes here, so listeners for that property hear of the new
        // model before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0-3: userInfo, gzCount, fsCount, scCount; fieldId 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // A change on local field 2 sets 1L << 2 = 0x4; returning true lets the base class
                // schedule a rebind, while other fieldIds return false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change landing after this point sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitec.healthyelders.viewModel.FMeViewModel viewModel = mViewModel;
        MutableLiveData<UserInfoBean> viewModelUserInfo = null;
        MutableLiveData<String> viewModelGzCount = null;
        MutableLiveData<String> viewModelFsCount = null;
        MutableLiveData<String> viewModelScCount = null;
        UserInfoBean user = null;
        String headPortrait = null;
        String nickname = null;
        String shortCode = null;

        // 0x3f covers bits 0–5, all that this class sets, so it returns only when nothing is
        // pending. For example, flags of 0x4 pass the check and every view is refreshed, not just
        // the fsCount view.
        if ((dirtyFlags & 0x3fL) == 0) {
            return;
        }
        if (viewModel != null) {
            viewModelUserInfo = viewModel.userInfo;
            viewModelGzCount = viewModel.gzCount;
            viewModelFsCount = viewModel.fsCount;
            viewModelScCount = viewModel.scCount;
        }
        // Each call binds a local field id to its LiveData and swaps the observer when the
        // instance changed. Passing null drops the old observer, so a null model stops updates
        // from the previous one.
        updateLiveDataRegistration(0, viewModelUserInfo);
        updateLiveDataRegistration(1, viewModelGzCount);
        updateLiveDataRegistration(2, viewModelFsCount);
        updateLiveDataRegistration(3, viewModelScCount);
        // getValue may be null before the LiveData is first set, which leaves the three user
        // fields null.
        if (viewModelUserInfo != null) {
            user = viewModelUserInfo.getValue();
        }
        if (user != null) {
            headPortrait = user.headPortrait;
            nickname = user.nickname;
            shortCode = user.shortCode;
        }
        com.brivitec.mvvmlib.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.rivPhoto, headPortrait, 0);
        // Views are written even when the source is null, so a missing model, user or count value
        // shows empty text.
        TextViewBindingAdapter.setText(this.tvName, nickname);
        TextViewBindingAdapter.setText(this.tvCode, shortCode);
        TextViewBindingAdapter.setText(this.tvGzCount, viewModelGzCount != null ? viewModelGzCount.getValue() : null);
        TextViewBindingAdapter.setText(this.tvFsCount, viewModelFsCount != null ? viewModelFsCount.getValue() : null);
        TextViewBindingAdapter.setText(this.tvScCount, viewModelScCount != null ? viewModelScCount.getValue() : null);
    }
}
