/*
 * Gives the base fragment the fragment_c layout and its variable id; it overrides nothing else, so
 * it adds no data loading or observers of its own.
 */
package com.brivitec.healthyelders.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brivitec.healthyelders.R;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseFragment;

public class CFragment extends BaseFragment {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_c;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
