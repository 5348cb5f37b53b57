/*
 * Declares the binding type for the fragment_me layout. Twenty-two id'd views become public final
 * fields, and a bindable FMeViewModel is held for subclasses. The constructor takes the views
 * after the usual component, root and localFieldCount arguments and only stores them, so view
 * lookup and all data flow live in the subclass. Static inflate and bind overloads route to
 * ViewDataBinding with R.layout.fragment_me. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivitec.R;
import com.brivitec.healthyelders.viewModel.FMeViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class FragmentMeBinding extends ViewDataBinding {

    /**
     * Views come in alphabetical order of field name. Fifteen parameters are LinearLayout, so a
     * subclass cast placed at the wrong position among them still compiles and silently swaps
     * fields.
     */
    protected FragmentMeBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            ImageView ivNext,
            LinearLayout llCyht,
            LinearLayout llCyzs,
            LinearLayout llFs,
            LinearLayout llGz,
            LinearLayout llJfsc,
            LinearLayout llJoinActivity,
            LinearLayout llLife,
            LinearLayout llMyMsg,
            LinearLayout llMyOrder,
            LinearLayout llMyRoom,
            LinearLayout llSc,
            LinearLayout llSetting,
            LinearLayout llTest,
            LinearLayout llWdyy,
            LinearLayout llYqhy,
            QMUIRadiusImageView rivPhoto,
            TextView tvCode,
            TextView tvFsCount,
            TextView tvGzCount,
            TextView tvName,
            TextView tvScCount) {
        // localFieldCount sets how many observable slots the base class keeps; the subclass passes
        // 4.
        super(_bindingComponent, root, localFieldCount);
        this.ivNext = ivNext;
        this.llCyht = llCyht;
        this.llCyzs = llCyzs;
        this.llFs = llFs;
        this.llGz = llGz;
        this.llJfsc = llJfsc;
        this.llJoinActivity = llJoinActivity;
        this.llLife = llLife;
        this.llMyMsg = llMyMsg;
        this.llMyOrder = llMyOrder;
        this.llMyRoom = llMyRoom;
        this.llSc = llSc;
        this.llSetting = llSetting;
        this.llTest = llTest;
        this.llWdyy = llWdyy;
        this.llYqhy = llYqhy;
        this.rivPhoto = rivPhoto;
        this.tvCode = tvCode;
        this.tvFsCount = tvFsCount;
        this.tvGzCount = tvGzCount;
        this.tvName = tvName;
        this.tvScCount = tvScCount;
    }

    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final LinearLayout llCyht;
    @NonNull
    public final LinearLayout llCyzs;
    @NonNull
    public final LinearLayout llFs;
    @NonNull
    public final LinearLayout llGz;
    @NonNull
    public final LinearLayout llJfsc;
    @NonNull
    public final LinearLayout llJoinActivity;
    @NonNull
    public final LinearLayout llLife;
    @NonNull
    public final LinearLayout llMyMsg;
    @NonNull
    public final LinearLayout llMyOrder;
    @NonNull
    public final LinearLayout llMyRoom;
    @NonNull
    public final LinearLayout llSc;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final LinearLayout llTest;
    @NonNull
    public final LinearLayout llWdyy;
    @NonNull
    public final LinearLayout llYqhy;
    /**
     * Loaded by the subclass from the user's headPortrait value.
     */
    @NonNull
    public final QMUIRadiusImageView rivPhoto;
    /**
     * The subclass fills tvName and tvCode from the user object and the three count views from
     * separate LiveData strings.
     */
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvFsCount;
    @NonNull
    public final TextView tvGzCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScCount;

    /**
     * Read by getViewModel and by the subclass's executeBindings; a null model leads that method
     * to pass null to every bound view.
     */
    @Bindable
    protected FMeViewModel mViewModel;

    public FMeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable FMeViewModel viewModel);

    /**
     * With attachToRoot true the tree is added to root; with false, root only supplies layout
     * parameters.
     */
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }

    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }

    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view using the default component.
     */
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMeBinding) bind(component, view, R.layout.fragment_me);
    }
}
