/*
 * Shows the user's saved items as two fragments, topic and video, placed in flContent and switched
 * by a radio group. The topic fragment is added when initData runs. The video fragment is created
 * and added only the first time its tab is chosen. When the user returns to a tab whose fragment
 * already exists, the other fragment is hidden, this one is shown, and its autoRefreshData is
 * called.
 */
package com.brivitec.healthyelders.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.brivitec.databinding.ActivityMyCollectionListBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.viewModel.MyCollectionListModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import kotlinx.android.synthetic.main.activity_my_collection_list.*

/**
 * - 功能描述：我的收藏
 */

class MyCollectionListActivity : BaseActivity<ActivityMyCollectionListBinding, MyCollectionListModel>() {


    // Kept so that later tab switches reuse the same instances instead of adding new ones. The
    // video fragment stays null until its tab is first picked.
    private var videoCollectionListFragment: VideoCollectionListFragment? = null
    private var topicCollectionListFragment: TopicCollectionListFragment? = null
    override fun initVariableId(): Int {
        return 1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_collection_list
    }

    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "我的收藏"
        initTopicTab()
        radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Choosing the topic tab hides video, shows topic, then asks the topic fragment to
                // reload its list.
                if (checkedId == R.id.radioTopic) {
                    val beginTransaction = supportFragmentManager.beginTransaction()
                    beginTransaction.hide(videoCollectionListFragment!!)
                        .show(topicCollectionListFragment!!).commit()
                    topicCollectionListFragment?.autoRefreshData()
                } else if (checkedId == R.id.radioVideo) {
                    initVideoTab()
                }
            }
        })
    }

    // Creates the topic fragment if it is absent and adds it to flContent. initData calls this
    // once, before any tab change.
    private fun initTopicTab() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (topicCollectionListFragment == null) {
            topicCollectionListFragment = TopicCollectionListFragment()
        }
        beginTransaction.add(R.id.flContent, topicCollectionListFragment!!)
        beginTransaction.commit()
    }

    private fun initVideoTab() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Once the video fragment has been added, switching back refreshes it and then swaps
        // visibility. On the first visit the topic fragment is hidden and a new instance is added
        // to flContent instead.
        if (videoCollectionListFragment != null && videoCollectionListFragment!!.isAdded) {
            videoCollectionListFragment?.autoRefreshData()
            beginTransaction.hide(topicCollectionListFragment!!)
                .show(videoCollectionListFragment!!).commit()
        } else {
            videoCollectionListFragment = VideoCollectionListFragment()
            beginTransaction.hide(topicCollectionListFragment!!)
                .add(R.id.flContent, videoCollectionListFragment!!).commit()
        }
    }
}
