/*
 * Shows the user's profile page, where each tap target opens its own activity; the class holds no
 * other logic beyond this navigation. User info and counts are requested again on every onResume,
 * so returning from any opened screen refreshes them. The results reach the layout through the
 * view model and binding. Click handlers are registered once in initViewObservable, and initData
 * does nothing.
 */
package com.brivitec.healthyelders.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivitec.databinding.FragmentMeBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.activity.LifeRemindActivity;
import com.brivitec.healthyelders.activity.MallActivity;
import com.brivitec.healthyelders.activity.MessageActivity;
import com.brivitec.healthyelders.activity.MyActivityListActivity;
import com.brivitec.healthyelders.activity.MyCollectionListActivity;
import com.brivitec.healthyelders.activity.MyFollowListActivity;
import com.brivitec.healthyelders.activity.MyInfoActivity;
import com.brivitec.healthyelders.activity.MyOrderActivity;
import com.brivitec.healthyelders.activity.MyRoomActivity;
import com.brivitec.healthyelders.activity.MySubRoomActivity;
import com.brivitec.healthyelders.activity.MyTalentActivity;
import com.brivitec.healthyelders.activity.MyTopicActivity;
import com.brivitec.healthyelders.activity.SettingActivity;
import com.brivitec.healthyelders.activity.SupplyFriendActivity;
import com.brivitec.healthyelders.activity.healtytest.HealthTestActivity;
import com.brivitec.healthyelders.viewModel.FMeViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseFragment;

public class MeFragment extends BaseFragment<FragmentMeBinding, FMeViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_me;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Left empty: setup is split between initViewObservable for listeners and onResume for data.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume rather than once, so changes made in the activities opened below
        // show when the user comes back.
        viewModel.getUserInfo();
        viewModel.getCount();
    }

    /**
     * Registers click listeners only; no LiveData is observed here.
     */
    @Override
    public void initViewObservable() {
        binding.llSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyCollectionListActivity.class);
            }
        });
        binding.llLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(LifeRemindActivity.class);
            }
        });
        binding.llMyRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyRoomActivity.class);
            }
        });
        binding.llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SettingActivity.class);
            }
        });
        // The photo, name, code and arrow are four separate tap targets that all open
        // MyInfoActivity.
        binding.rivPhoto.setOnClickListener(it -> {
            startActivity(MyInfoActivity.class);
        });
        binding.tvName.setOnClickListener(it -> {
            startActivity(MyInfoActivity.class);
        });
        binding.tvCode.setOnClickListener(it -> {
            startActivity(MyInfoActivity.class);
        });

        binding.ivNext.setOnClickListener(it -> {
            startActivity(MyInfoActivity.class);
        });

        binding.llCyht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyTopicActivity.class);
            }
        });

        binding.llGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same activity is opened with type 0 here and type 1 from llFs, so this extra
                // alone tells the two entries apart.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivity(MyFollowListActivity.class, bundle);
            }
        });

        binding.llFs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(MyFollowListActivity.class, bundle);
            }
        });

        // These three entries pass an empty Bundle, so the target activities receive no extras
        // from here.
        binding.llJfsc.setOnClickListener(it -> {
            Bundle bundle = new Bundle();
            startActivity(MallActivity.class, bundle);
        });

        binding.llMyOrder.setOnClickListener(it -> {
            Bundle bundle = new Bundle();
            startActivity(MyOrderActivity.class, bundle);
        });
        binding.llJoinActivity.setOnClickListener(it->{
            Bundle bundle = new Bundle();
            startActivity(MyActivityListActivity.class, bundle);
        });
        // The remaining entries open their activities with no extras.
        binding.llTest.setOnClickListener(it->{
           startActivity(HealthTestActivity.class);
        });

        binding.llCyzs.setOnClickListener(it->{
            startActivity(MyTalentActivity.class);
        });

        binding.llMyMsg.setOnClickListener(it->{
            startActivity(MessageActivity.class);
        });
        binding.llYqhy.setOnClickListener(it->{
            startActivity(SupplyFriendActivity.class);
        });
        binding.llWdyy.setOnClickListener(it->{
            startActivity(MySubRoomActivity.class);
        });
    }
}
