/*
 * Shows the user's talent entries in a two-column grid that is paged, with pull-to-refresh and
 * load-more, a delete mode toggled from the header, and a button that opens the video recorder.
 * Both refresh and load-more set the shared page field and then call viewModel.talentList(page).
 * Results come back through the view model's talentData, loadStatus and delPosition observers. The
 * talentData observer reads page to decide whether a result replaces the list or is appended to
 * it, so page must be updated before each request.
 */
package com.brivitec.healthyelders.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity
import com.brivitec.R
import com.brivitec.databinding.ActivityMyTalentBinding
import com.brivitec.healthyelders.adapter.TalentAdapter
import com.brivitec.healthyelders.viewModel.MyTalentViewModel
import com.brivitec.healthyelders.widget.Grid2ItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

class MyTalentActivity : BaseActivity<ActivityMyTalentBinding, MyTalentViewModel>() {
    /**
     * Flipped by the right header button. It is copied into the adapter and hides the record
     * button while true.
     */
    private var isEdit = false
    internal var talentAdapter: TalentAdapter? = null
    /**
     * Starts at 1. Refresh resets it to 1 and load-more increments it, so the second load-more
     * requests page 3.
     */
    internal var page = 1

    override fun initData() {
        super.initData()

        rlLeft.visibility = View.VISIBLE
        rlRight.visibility = View.VISIBLE
        tv_title.text = "才艺展示"
        tvRight.text = "管理"

        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(Grid2ItemDecoration(this, 6F))

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            findViewById<RecyclerView>(R.id.recycler)?.scrollToPosition(0)
            // Resetting to 1 before the request makes the talentData observer replace the list
            // instead of appending to it.
            page = 1
            requestData()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            page++
            requestData()
        }
        // Triggers the refresh listener above, so the first page is loaded as soon as the screen
        // opens.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

        rlRight.setOnClickListener {
            isEdit = isEdit.not()
            // The adapter is null until the first data arrives, so at that point only the record
            // button reacts.
            talentAdapter?.isEdit = isEdit

            if (isEdit) {
                findViewById<RelativeLayout>(R.id.rl_record_video).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.rl_record_video).visibility = View.VISIBLE
            }
        }

        findViewById<RelativeLayout>(R.id.rl_record_video).setOnClickListener {
            //启动录制
            startVideoRecordActivity()
        }

    }

    /**
     * 启动录制短视频
     */
    private fun startVideoRecordActivity() {
        val intent = Intent(this, TCVideoRecordActivity::class.java)
        startActivity(intent)
    }


    private fun requestData() {
        viewModel.talentList(page)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.delPosition.observe(this, Observer {
            // The view model posts the index of the deleted item, and that row is removed from the
            // adapter.
            talentAdapter?.removeAt(it!!)
        })
        viewModel.loadStatus.observe(this, Observer {
            // A status of 0 disables load-more, and any other value enables it.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .setEnableLoadMore(it!! != 0)
        })
        viewModel.talentData.observe(this, Observer {
            if (talentAdapter == null) {
                // The first emission always builds the adapter, whatever the page.
                talentAdapter = TalentAdapter(it!!)
                findViewById<RecyclerView>(R.id.recycler).adapter = talentAdapter
                // A child click on a row asks for confirmation, then deletes by the item's id. The
                // click position is passed along so delPosition can remove that row.
                talentAdapter?.setOnItemChildClickListener { adapter, view, position ->
                    talentAdapter?.run {
                        data?.get(position)?.let { bean ->
                            AlertDialog.Builder(this@MyTalentActivity)
                                .setMessage("确定删除当前才艺吗？")
                                .setPositiveButton("确定") { di: DialogInterface, which: Int ->
                                    viewModel.delTalent(bean.id.toString(), position)
                                }
                                .setNegativeButton("取消", null)
                                .create()
                                .show()
                        }
                        Unit
                    }

                }
            } else {
                if (page == 1) {
                    talentAdapter?.setNewInstance(it!!)
                } else {
                    talentAdapter?.addData(it!!)
                }
            }
        })
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // Either indicator may be active, so both are finished. The refresh header closes after a
        // 500 ms delay.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_my_talent
    }

    override fun initVariableId(): Int {
        return 1
    }
}
