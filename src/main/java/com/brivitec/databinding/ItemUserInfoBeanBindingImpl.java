/*
 * Binds a user row to a UserInfoBean: headPortrait goes to the rounded avatar, nickname to a text
 * view, and isFollow to the visibility of two views. ivLv is shown when isFollow is false, and
 * tvCancel when it is true. setViewModel and invalidateAll raise dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, derives the values and writes all four
 * views in one pass.
 */
package com.brivitec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemUserInfoBeanBindingImpl extends ItemUserInfoBeanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemUserInfoBeanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the row, 1 the avatar, 2 the nickname text, 3 tvCancel and 4 ivLv. The base
        // class receives them in a different order from their slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemUserInfoBeanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.ivAvatar.setTag(null);
        this.ivLv.setTag(null);
        this.llItem.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.brivitec.healthyelders.bean.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitec.healthyelders.bean.UserInfoBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending full invalidation (bit 1) while marking the view model
            // changed.
            mDirtyFlags |= 0x1L;
        }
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
        // The flags are copied and cleared under the setters' lock, so a bean set during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the bean is null: isFollow false makes ivLv VISIBLE and
        // tvCancel GONE, while the avatar and nickname are bound from null.
        boolean viewModelIsFollow = false;
        java.lang.String viewModelHeadPortrait = null;
        int viewModelIsFollowViewGONEViewVISIBLE = 0;
        int viewModelIsFollowViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNickname = null;
        com.brivitec.healthyelders.bean.UserInfoBean viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.headPortrait
                    viewModelHeadPortrait = viewModel.headPortrait;
                    // read viewModel.isFollow
                    viewModelIsFollow = viewModel.isFollow;
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsFollow) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.isFollow ? View.GONE : View.VISIBLE
            viewModelIsFollowViewGONEViewVISIBLE = ((viewModelIsFollow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            // read viewModel.isFollow ? View.VISIBLE : View.GONE
            viewModelIsFollowViewVISIBLEViewGONE = ((viewModelIsFollow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.brivitec.mvvmlib.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivAvatar, viewModelHeadPortrait, 0);
            // With isFollow true, ivLv is GONE and tvCancel VISIBLE; with false or a null bean it
            // is the reverse, so this pass leaves exactly one of the two showing.
            this.ivLv.setVisibility(viewModelIsFollowViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNickname);
            this.tvCancel.setVisibility(viewModelIsFollowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
