/*
 * Declares the binding type for the fragment_home layout. It exposes seven id'd views as public
 * final fields: the banner, the search and menu LinearLayouts, the search EditText and TextView,
 * the RecyclerView and the SwipeRefreshLayout. It also holds a bindable FHomeViewModel. The
 * constructor only stores the views it is given, and finding them is left to the subclass. Static
 * inflate and bind overloads resolve the layout through ViewDataBinding with
 * R.layout.fragment_home, defaulting the component to DataBindingUtil.getDefaultComponent().
 */
package com.brivitec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivitec.R;
import com.brivitec.healthyelders.viewModel.FHomeViewModel;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Views arrive in alphabetical order of field name, not in the slot order of the subclass's id
     * table, so each cast there must be matched to the right parameter.
     */
    protected FragmentHomeBinding(
            Object _bindingComponent,
            View root,
            int localFieldCount,
            MZBannerView banner,
            EditText etSearch,
            LinearLayout llMenu,
            LinearLayout llSearch,
            RecyclerView rvContent,
            SwipeRefreshLayout srlContent,
            TextView tvSearch) {
        super(_bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.etSearch = etSearch;
        this.llMenu = llMenu;
        this.llSearch = llSearch;
        this.rvContent = rvContent;
        this.srlContent = srlContent;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public final MZBannerView banner;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SwipeRefreshLayout srlContent;
    @NonNull
    public final TextView tvSearch;

    @Bindable
    protected FHomeViewModel mViewModel;

    /**
     * Returns null until a subclass stores a model.
     */
    public FHomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable FHomeViewModel viewModel);

    /**
     * With attachToRoot true the tree is added to root; with false, root only provides layout
     * parameters.
     */
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated instead of creating one, using the default component.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on R.layout.fragment_home, and the returned binding is cast to
        // FragmentHomeBinding.
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }
}
