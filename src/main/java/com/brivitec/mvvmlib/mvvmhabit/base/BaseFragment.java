/*
 * Gives fragments the same view-model wiring as BaseActivity, split across three lifecycle steps.
 * The view model and its UI-request observers are set up in onCreate, once per fragment instance,
 * before any view exists; the binding is inflated in onCreateView and the subclass hooks run in
 * onViewCreated. Dialog creation, view model lookup and the observers all come from BaseActivity's
 * static helpers.
 */
package com.brivitec.mvvmlib.mvvmhabit.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment base. onCreate: initParam, view model (second type argument) and its UI requests;
 * onCreateView: the data-bound layout; onViewCreated: initData, initViewObservable, initListener.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    private Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view model exists, so overrides may only read arguments and plain
        // fields.
        initParam();
        // The fragment itself is the ViewModelStoreOwner, so the view model is scoped to this
        // fragment rather than shared with its activity.
        viewModel = BaseActivity.createViewModel(this, getClass(), requireActivity().getApplication());
        // Observers use the fragment as lifecycle owner, not its view lifecycle, so they survive
        // view re-creation and are registered once.
        BaseActivity.observeUiChanges(this, viewModel, new BaseActivity.UiHost() {
            @Override
            public void showDialog(String title) {
                BaseFragment.this.showDialog(title);
            }

            @Override
            public void dismissDialog() {
                BaseFragment.this.dismissDialog();
            }

            @Override
            public void startActivity(Class<?> clz, Bundle bundle) {
                BaseFragment.this.startActivity(clz, bundle);
            }

            @Override
            public void finish() {
                // A finish request ends the hosting activity.
                requireActivity().finish();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        // Unlike BaseActivity, there is no null check here, so the layout must be a data-binding
        // layout.
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run once the view exists, in this order, each time the view is re-created.
        initData();
        initViewObservable();
        initListener();
    }

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void initListener() {
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // requireContext throws if the fragment is detached when the request arrives.
        dialog = BaseActivity.createLoadingDialog(requireContext(), title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Closed with the view so the dialog is not left on screen after it.
        dismissDialog();
        super.onDestroyView();
    }
}
