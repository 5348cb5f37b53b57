/*
 * Shows a paged, pull-to-refresh list of health tests and opens the start screen for the row that
 * is tapped. Refresh resets `page` to 1 and load-more increments it, and both then ask the view
 * model for that page. Results come back through the `healthLabel` observer, which reads the same
 * `page` to decide between replacing and appending, so the listeners and the observer share that
 * counter. `loadStatus` turns load-more on or off, and `dismissDialog` closes both refresh
 * indicators.
 */
package com.brivitec.healthyelders.activity.healtytest

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivitec.databinding.ActivityHealthTestBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.HealthLabelAdapter
import com.brivitec.healthyelders.viewModel.HealthTestViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import kotlinx.android.synthetic.main.activity_health_test.*

/**
 * 健康测试
 */
class HealthTestActivity : BaseActivity<ActivityHealthTestBinding, HealthTestViewModel>() {

    // Created on the first `healthLabel` emission. While it is null, no list has been shown yet.
    var healthLabelAdapter: HealthLabelAdapter? = null

    // The 1-based page number for the next request. After one refresh and two load-mores it is 3,
    // and that page's results are appended.
    var page = 1

    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "我的测试"
        rlRight.visibility = View.VISIBLE
        tvRight.text = "测试记录"
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_5a5a5a))
        rlRight.setOnClickListener {
            startActivity(HealthRecordActivity::class.java)
        }

        recycler.layoutManager = LinearLayoutManager(this)

        refreshLayout.setOnRefreshListener {
            // Returns the list to its top, since the reloaded first page replaces the current
            // rows.
            recycler?.scrollToPosition(0)
            page = 1
            requestData()
        }
        refreshLayout.setOnLoadMoreListener {
            page++
            requestData()
        }

        // Triggers the refresh listener, so page 1 is requested as soon as the screen opens.
        refreshLayout.autoRefresh()
    }

    private fun requestData() {
        viewModel.healthTestList(page)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_health_test
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.healthLabel.observe(this) {
            it?.let {
                // The first emission builds the adapter and click handler from it, whatever the
                // current page is.
                if (healthLabelAdapter == null) {
                    healthLabelAdapter = HealthLabelAdapter(it)
                    recycler.adapter = healthLabelAdapter
                    healthLabelAdapter?.setOnItemClickListener { adapter, view, position ->
                        healthLabelAdapter?.data?.let { listBean ->
                            listBean[position]?.let { labelBean ->
                                startActivity(
                                    Intent(
                                        this,
                                        HealthTestStartActivity::class.java
                                    ).apply {
                                        // The start screen reads this same key with `getInt`, so
                                        // the id must stay an Int.
                                        putExtra("questionId", labelBean.id)
                                    })
                            }
                        }

                    }

                } else {
                    // Page 1 means a refresh, so the rows are replaced. Any later page is added
                    // after the existing rows.
                    if (page == 1) {
                        healthLabelAdapter?.setNewInstance(it)
                    } else {
                        healthLabelAdapter?.addData(it)
                    }
                }
            }
        }
        viewModel.loadStatus.observe(this){
            // A status of 0 disables load-more, and any other value enables it.
            refreshLayout.setEnableLoadMore(it != 0)
        }
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // The refresh indicator closes after a 500 ms delay, and the load-more indicator closes at
        // once.
        refreshLayout.finishRefresh(500)
        refreshLayout.finishLoadMore()
    }
}
