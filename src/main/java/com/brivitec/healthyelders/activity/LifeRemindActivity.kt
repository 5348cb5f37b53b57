/*
 * Manages a paged, pull-to-refresh list of life reminders. The dictionary is requested first, and
 * its weekValue result starts the first list load through autoRefresh. Refresh resets page to 1,
 * and load-more moves to the next page. The remindData observer then replaces or appends rows
 * based on page. Deleting from a row (after a confirm dialog) and returning from the add screen
 * both trigger another refresh. dismissDialog stops whichever spinner is running.
 */
package com.brivitec.healthyelders.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.brivitec.R
import com.brivitec.databinding.ActivityLifeRemindBinding
import com.brivitec.healthyelders.adapter.RemindAdapter
import com.brivitec.healthyelders.bean.LifeRemindBean
import com.brivitec.healthyelders.viewModel.LifeRemindViewModel
import com.brivitec.healthyelders.widget.CustomerDividerItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

class LifeRemindActivity : BaseActivity<ActivityLifeRemindBinding, LifeRemindViewModel>() {
    /**
     * Stays null until the first list arrives, and is built from that list.
     */
    var remindAdapter: RemindAdapter? = null
    /**
     * Filled from weekValue and passed to the add screen; it is still null if the add button is
     * tapped before the dictionary arrives.
     */
    private var weekData: ArrayList<String>? = null
    /**
     * 1-based page of the last request. The remindData observer reads it to decide between
     * replacing and appending rows.
     */
    var page = 1

    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "生活提醒"
        // The list itself is not requested here; it waits for the weekValue observer to call
        // autoRefresh.
        viewModel.commonDict()

        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            CustomerDividerItemDecoration(
                this, 0.5f, 12.5f,
                com.brivitec.healthyelders.R.color.line_color
            )
        )
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The list jumps to the top before page 1 replaces its rows.
                findViewById<RecyclerView>(R.id.recycler)?.scrollToPosition(0)
                page = 1
                requestData()
            }
        })

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page moves on before the request, so the page 2 result is the one appended
                // after page 1.
                page++
                requestData()
            }
        })

        findViewById<TextView>(R.id.tv_add_remind).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Request code 0 is the one onActivityResult refreshes on.
                startActivityForResult(
                    Intent(this@LifeRemindActivity, AddRemindActivity::class.java).apply {
                        putExtra("weekData", weekData)
                        putExtra("lifeRemind", "")
                    }, 0
                )
            }
        })

    }

    private fun requestData() {
        viewModel.lifeRemindList(page)
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_life_remind
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.remindData.observe(this,
            Observer<ArrayList<LifeRemindBean>> {

                if (it != null) {
                    // The first emission creates the adapter whatever page is set. After that,
                    // page 1 replaces the rows and any later page appends them. For example, 10
                    // rows plus a page 2 of 10 gives 20.
                    if (remindAdapter == null) {
                        remindAdapter = RemindAdapter(it)
                        findViewById<RecyclerView>(R.id.recycler).adapter = remindAdapter
                        remindAdapter?.setOnItemChildClickListener(object :
                            OnItemChildClickListener {
                            override fun onItemChildClick(
                                adapter: BaseQuickAdapter<*, *>,
                                view: View,
                                position: Int
                            ) {
                                remindAdapter?.let {
                                    // position indexes the adapter's rows; a reminder with a null
                                    // id is deleted as id 0.
                                    it.data?.get(position)?.let {
                                        AlertDialog.Builder(this@LifeRemindActivity)
                                            .setMessage("确定删除当前提醒吗？")
                                            .setPositiveButton(
                                                "确定",
                                                DialogInterface.OnClickListener { dialog, which ->
                                                    viewModel.delRemind(it.id ?: 0)
                                                })
                                            .setNegativeButton("取消", null).create().show()
                                    }
                                }
                            }
                        })
                    } else {
                        if (page == 1) {
                            remindAdapter?.setNewInstance(it);
                        } else {
                            remindAdapter?.addData(it)
                        }
                    }
                }
            })

        viewModel.loadStatus.observe(this, Observer {
            // A loadStatus of 0 turns load-more off; any other value turns it back on.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(it != 0)
        })

        // After a successful change such as a delete, autoRefresh runs the refresh listener, which
        // reloads from page 1.
        viewModel.optionSuccess.observe(this, Observer {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        })


        // The week list is kept for the add screen, and this refresh is the first list load.
        viewModel.weekValue.observe(this, Observer<ArrayList<String>> {
            weekData = it
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        })
    }

    /**
     * Runs whenever the base activity closes its loading dialog, ending both the refresh (after
     * 500 ms) and the load-more states.
     */
    override fun dismissDialog() {
        super.dismissDialog()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500);
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned intent triggers a refresh, whatever the result code.
        if (data != null) {
            when (requestCode) {
                0 -> {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }

            }
        }
    }
}
