/*
 * Lists health test records page by page inside a pull-to-refresh layout. The refresh and
 * load-more listeners set page and request it from the view model. The healthRecord observer then
 * reads the same page value to decide whether to replace or extend the list, so page must not
 * change between a request and its response. loadStatus switches whether more pages can be loaded.
 */
package com.brivitec.healthyelders.activity.healtytest

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.brivitec.healthyelders.R
import com.brivitec.databinding.ActivityHealthRecordBinding
import com.brivitec.healthyelders.adapter.HealthRecordAdapter
import com.brivitec.healthyelders.viewModel.HealthRecordViewModel
import com.brivitec.healthyelders.widget.CustomerDividerItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

class HealthRecordActivity : BaseActivity<ActivityHealthRecordBinding, HealthRecordViewModel>() {


    private var healthRecordAdapter: HealthRecordAdapter? = null
    /**
     * One-based page number shared by the listeners and the observer.
     */
    private var page = 1
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_health_record
    }

    override fun initVariableId(): Int {
        return 1

    }

    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "测试记录"
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.addItemDecoration(
            CustomerDividerItemDecoration(
                this,
                0.5f,
                12.5f,
                R.color.line_color
            )
        )

        binding.refreshLayout.setOnRefreshListener {
            binding.recycler?.scrollToPosition(0)
            page = 1
            requestData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            page++
            requestData()
        }

        // Fires the refresh listener, so the first request is for page 1.
        binding.refreshLayout.autoRefresh()
    }

    private fun requestData() {
        viewModel.healthTestRecord(page)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.healthRecord.observe(this, {
            if (it != null) {
                // The first result creates the adapter whatever the page. After that, page 1
                // results replace the list and later pages append to it; for example, a refresh
                // followed by two load-mores appends page 3 after pages 1 and 2.
                if (healthRecordAdapter == null) {
                    healthRecordAdapter = HealthRecordAdapter(it)
                    binding.recycler.adapter = healthRecordAdapter
                } else {
                    if (page == 1) {
                        healthRecordAdapter?.setNewInstance(it)
                    } else {
                        healthRecordAdapter?.addData(it)
                    }
                }
            }
        })

        viewModel.loadStatus.observe(this, {
            // A status of 0 disables load-more; any other value enables it.
            binding.refreshLayout.setEnableLoadMore(it != 0)
        })

    }

    override fun dismissDialog() {
        super.dismissDialog()
        binding.refreshLayout.finishRefresh(500)
        binding.refreshLayout.finishLoadMore()
    }
}
