/*
 * Hosts the main screen: five tab fragments switched by a bottom navigation bar whose item titles
 * pick the fragment, header colors and status bar. An RxBus EventBean subscription logs the user
 * out (msgId -1) or shows and hides the right header button (msgIds 2 and 3). The isShowRight
 * field carries that state to later switches to the live tab. On resume it listens to the live
 * room for error code -7 and then shows the kick-out notice and closes. A second back press within
 * two seconds exits the process.
 */
package com.brivitec.healthyelders.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.bugly.beta.Beta;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.brivitec.databinding.ActivityHomeBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.EventBean;
import com.brivitec.healthyelders.fragment.AllLiveRoomFragment;
import com.brivitec.healthyelders.fragment.HomeFragment;
import com.brivitec.healthyelders.fragment.MallFragment;
import com.brivitec.healthyelders.fragment.MeFragment;
import com.brivitec.healthyelders.fragment.TopicFragment;
import com.brivitec.healthyelders.viewModel.MainViewModel;
import com.brivitec.healthyelders.zhibo.common.utils.TCUtils;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity<ActivityHomeBinding, MainViewModel> {

    /**
     * Stored in milliseconds and starts at 0, so the first back press always shows the toast.
     */
    private double firstTime;
    /**
     * Index in this list equals the fragment tag string used by commitAllowingStateLoss, so the
     * order must match the tab positions 0 to 4.
     */
    private List<Fragment> mFragments;
    private boolean isShowRight;
    private Disposable disposable;

    @Override
    public void initData() {
        tv_title.setText("健康长老");
        // Asks the Bugly upgrade module to check for a new version each time initData runs.
        Beta.checkUpgrade();
        //启动申请直播界面还是创建直播
        rlRight.setOnClickListener(view -> {
            // Opens the apply screen or the create screen depending on the label the view model
            // wrote. Any other label does nothing.
            if (tvRight.getText() == "申请直播") {
                startActivity(ApplyAliveActivity.class);
            } else if (tvRight.getText() == "我要直播") {
                startActivity(CreateLiveActivity.class);
            }
        });

        // Must come before initBottomTab and before any tab switch, because the switch methods
        // index mFragments. It also shows the home tab first.
        initFragment();
        initBottomTab();
        // msgId -1 with doIt clears all stored preferences and returns to login. msgId 2 shows the
        // right button and asks the view model to fill tvRight. msgId 3 hides it again.
        // isShowRight keeps that state for later switches to the live tab. The subscription is
        // disposed in onDestroy.
        disposable = RxBus.getDefault().toObservable(EventBean.class)
                .subscribe(bean -> {
                    // The three msgId checks are independent, so an event with msgId -1 and doIt
                    // false changes nothing.
                    if (bean != null) {
                        if (bean.msgId == -1) {
                            if (bean.doIt) {
                                SPUtils.getInstance().clear();
                                // Finishes before starting the login screen, so this screen is not
                                // kept underneath.
                                finish();
                                startActivity(SelectLoginActivity.class);
                            }
                        }
                        if (bean.msgId == 2) {
                            rlRight.setVisibility(View.VISIBLE);
                            isShowRight = true;
                            tvRight.setTextColor(getResources().getColor(R.color.yellow_fa8));
                            // The view model is handed tvRight and sets its text, which the click
                            // handler above then tests.
                            viewModel.checkZBPermission(Constant.getToken(), tvRight);
                        } else if (bean.msgId == 3) {
                            isShowRight = false;
                            rlRight.setVisibility(View.INVISIBLE);
                        }
                    }
                });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers on every resume, so the latest listener instance replaces any earlier one.
        // All callbacks except onError are empty.
        MLVBLiveRoom.sharedInstance(this).setListener(new IMLVBLiveRoomListener() {
            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                // Only this one error code closes the screen; other errors are ignored.
                if (errCode == -7) {
                    TCUtils.showKickOut(HomeActivity.this);
                    finish();
                }
            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

            }

            @Override
            public void onDebugLog(String log) {

            }

            @Override
            public void onRoomDestroy(String roomID) {

            }

            @Override
            public void onAnchorEnter(AnchorInfo anchorInfo) {

            }

            @Override
            public void onAnchorExit(AnchorInfo anchorInfo) {

            }

            @Override
            public void onAudienceEnter(AudienceInfo audienceInfo) {

            }

            @Override
            public void onAudienceExit(AudienceInfo audienceInfo) {

            }

            @Override
            public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

            }

            @Override
            public void onKickoutJoinAnchor() {

            }

            @Override
            public void onRequestRoomPK(AnchorInfo anchorInfo) {

            }

            @Override
            public void onQuitRoomPK(AnchorInfo anchorInfo) {

            }

            @Override
            public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {

            }

            @Override
            public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {

            }
        });
    }

    /**
     * Fresh instances are made, but commitAllowingStateLoss prefers a fragment already registered
     * under the same tag. If the manager already holds one, that instance is shown instead of the
     * list entry.
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new AllLiveRoomFragment());
        mFragments.add(new MallFragment());
        mFragments.add(new TopicFragment());
        mFragments.add(new MeFragment());
        commitAllowingStateLoss(0);
    }

    private void initBottomTab() {
        /**
         * 取消底部导航的动画效果（没有的话图标会跳动）
         */
        closeAnimation(binding.navigation);
        // Dispatches on the item's visible title, so renaming a menu title in resources silently
        // stops that tab from switching.
        binding.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                CharSequence title = item.getTitle();
                if (title.equals("首页")) {
                    rlRoot.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_title.setText("健康长老");
                    tv_title.setTextColor(getResources().getColor(R.color.black));
                    rlRoot.setVisibility(View.VISIBLE);
                    rlRight.setVisibility(View.INVISIBLE);
                    setStatusBar(getResources().getColor(R.color.white));
                    commitAllowingStateLoss(0);
                } else if (title.equals("直播")) {
                    rlRoot.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_title.setText(title);
                    tv_title.setTextColor(getResources().getColor(R.color.black));
                    rlRoot.setVisibility(View.VISIBLE);
                    // Restores the right button only on the live tab, using the last bus event.
                    if (isShowRight) {
                        rlRight.setVisibility(View.VISIBLE);
                    } else {
                        rlRight.setVisibility(View.INVISIBLE);
                    }
                    setStatusBar(getResources().getColor(R.color.white));
                    commitAllowingStateLoss(1);
                } else if (title.equals("商城")) {
                    setStatusBar(getResources().getColor(R.color.color_486AF9));
                    tv_title.setText(title);
                    tv_title.setTextColor(getResources().getColor(R.color.white));
                    rlRoot.setBackgroundColor(getResources().getColor(R.color.color_486AF9));
                    rlRoot.setVisibility(View.VISIBLE);
                    rlRight.setVisibility(View.INVISIBLE);
                    commitAllowingStateLoss(2);
                } else if (title.equals("话题")) {
                    rlRoot.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_title.setText(title);
                    tv_title.setTextColor(getResources().getColor(R.color.black));
                    rlRoot.setVisibility(View.VISIBLE);
                    rlRight.setVisibility(View.INVISIBLE);
                    setStatusBar(getResources().getColor(R.color.white));
                    commitAllowingStateLoss(3);
                } else if (title.equals("我的")) {
                    // The header is hidden entirely on this tab, while the other tabs set it back
                    // to VISIBLE.
                    rlRoot.setVisibility(View.GONE);
                    rlRight.setVisibility(View.INVISIBLE);
                    setStatusBar(getResources().getColor(R.color.colorPrimary));
                    commitAllowingStateLoss(4);
                } else {
                    // Returning false tells the navigation view not to mark the item selected.
                    return false;
                }

                // Each matched tab returns true, so the bar highlights the chosen item.
                return true;
            }
        });


    }

    /**
     * Hides everything in one transaction, then shows or adds the chosen fragment in a second one.
     * For example, the first tap on position 2 finds no tag "2", so it adds mFragments.get(2)
     * under tag "2" into frameLayout. A later tap on position 2 finds that tag and only shows it,
     * so fragment state is kept across switches.
     */
    private void commitAllowingStateLoss(int position) {
        //先隐藏所有fragment
        hideAllFragment();
        //开启事务,fragment的控制是由事务来实现的
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        //根据位置得到对应的fragment
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + position);
        if (fragment != null) {
            //如果之前已经被点击加载过（即被添加到fragmentTransaction中），只需要显示出来就ok;
            beginTransaction.show(fragment);
        } else {
            fragment = mFragments.get(position);
            beginTransaction.add(R.id.frameLayout, fragment, "" + position);
        }
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Looks fragments up by tag "0" to "4", not through the list, so fragments restored by the
     * manager are hidden too. Tags not yet added are skipped.
     */
    private void hideAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching a destroyed screen.
        disposable.dispose();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Example: a press at 10,000 ms differs from 0 by more than 2000, so it toasts and stores
        // 10,000. A press at 11,500 is within 2000, so the process exits. A press at 13,000
        // instead would toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            double secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序~", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 取消底部导航的动画效果（没有的话图标会跳动）
     */
    public void closeAnimation(BottomNavigationView view) {
        // Reaches into the navigation item views by private field name. If getField returns null
        // for a renamed field, the next getTextSize throws. setField failures only print a stack
        // trace.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
            TextView smallText = getField(itemView.getClass(), itemView, "smallLabel");
            TextView bigText = getField(itemView.getClass(), itemView, "largeLabel");
            // Gives the large label the small label's pixel size, with no shift and both scale
            // factors at 1. As a result the selected item neither grows nor moves.
            float textSize = smallText.getTextSize();
            setField(itemView.getClass(), itemView, "shiftAmount", 0f);
            setField(itemView.getClass(), itemView, "scaleUpFactor", 1f);
            setField(itemView.getClass(), itemView, "scaleDownFactor", 1f);
            bigText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Makes the menu view apply the changed item fields.
        menuView.updateMenuView();
    }

    /**
     * Returns the field value cast unchecked to the caller's type, or null when the field is
     * missing or not accessible.
     */
    private <T> T getField(Class cls, Object inst, String fieldName) {
        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            return (T) field.get(inst);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void setField(Class cls, Object inst, String fieldName, Object value) {
        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(inst, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
