/*
 * Sets up the points mall screen: it styles the header, shows the stored integral count, and fills
 * a ViewPager with three fragments linked to a TabLayout. The sign button calls viewModel.doSign,
 * and the result comes back through signSuccess, which initViewObservable watches. On success, the
 * button text and the count on screen change, and the new count is worked out again from Constant
 * rather than read from the view.
 */
package com.brivitec.healthyelders.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.brivitec.databinding.ActivityMallBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.fragment.JfmxFragment
import com.brivitec.healthyelders.fragment.JfspFragment
import com.brivitec.healthyelders.fragment.OrderListFragment
import com.brivitec.healthyelders.viewModel.MallViewModel
import com.brivitec.healthyelders.widget.FragmentViewPagerAdapter
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

//积分商城
class MallActivity : BaseActivity<ActivityMallBinding, MallViewModel>(){
    /**
     * Kept in the same order as the fragments added below, since both go to the adapter together.
     * Its size also sets how many pages stay loaded.
     */
    private val items = arrayOf("积分商品", "我的兑换", "积分明细")

    override fun initData() {
        super.initData()
        setStatusBar(ContextCompat.getColor(this, R.color.colorPrimary))

        rlRoot.setBackgroundResource(R.mipmap.bg_mall_top)
        ivBack.setImageResource(R.mipmap.ic_back_white)
        rlLeft.visibility= View.VISIBLE
        tv_title.text = "积分商城"
        tv_title.setTextColor(ContextCompat.getColor(this,R.color.white))
        // Shows the stored value as it is now. The sign observer later reads Constant again
        // instead of this TextView.
        findViewById<TextView>(com.brivitec.R.id.tv_jf_count).text = Constant.getIntegral()

        //ViewPager
        val list = ArrayList<Fragment>()
        list.add(JfspFragment())
        val orderListFragment = OrderListFragment()
        // The arguments Bundle carries "type" = 2 and is set before the fragment is handed to the
        // adapter, so it is in place when the fragment is created.
        val bundle = Bundle()
        bundle.putInt("type",2)
        orderListFragment.arguments = bundle
        list.add(orderListFragment)
        list.add(JfmxFragment())

        // With three pages and a limit of 3, every page stays alive once created, so switching
        // tabs does not rebuild any fragment.
        findViewById<ViewPager>(com.brivitec.R.id.vp_mall).offscreenPageLimit = items.size
        val pagerAdapter = FragmentViewPagerAdapter(
                supportFragmentManager,
                list,
                items
        )
        findViewById<ViewPager>(com.brivitec.R.id.vp_mall).adapter = pagerAdapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set first, as on the line above.
        findViewById<TabLayout>(com.brivitec.R.id.tab_mall).setupWithViewPager(findViewById(com.brivitec.R.id.vp_mall)) //绑定tablayout

        //去签到
        findViewById<TextView>(com.brivitec.R.id.tv_sign).setOnClickListener {
            viewModel.doSign()
        }
    }


    override fun initVariableId(): Int {
        return 1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mall
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only a true value changes the UI, while null and false leave the button and count as
        // they are. For example, if getIntegral returns "120", the count shows "121". Because the
        // value comes from Constant and not from the view, a second true would still show "121".
        viewModel.signSuccess.observe(this, Observer {
            it?.let {
                if (it){
                    findViewById<TextView>(com.brivitec.R.id.tv_sign).text = "已签到"
                    findViewById<TextView>(com.brivitec.R.id.tv_jf_count).text = (Constant.getIntegral().toInt() +1).toString()
                }
            }
        })
    }

}
