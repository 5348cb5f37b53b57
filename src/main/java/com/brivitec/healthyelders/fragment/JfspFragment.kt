/*
 * Shows points goods in a pull-to-refresh list that loads more pages on demand. The refresh and
 * load-more listeners set page and then ask JfspViewModel for that page. The dataList observer
 * reads the same page field to decide whether to replace the rows or append them. loadStatus
 * switches load-more on or off, and dismissDialog closes both indicators. The autoRefresh call at
 * the end of initListener starts the first load.
 */
package com.brivitec.healthyelders.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivitec.R
import com.brivitec.databinding.FragmentJfspBinding
import com.brivitec.healthyelders.adapter.JfspAdapter
import com.brivitec.healthyelders.bean.JfspBean
import com.brivitec.healthyelders.viewModel.JfspViewModel
import com.brivitec.healthyelders.widget.CustomerDividerItemDecoration
import com.brivitec.healthyelders.widget.RedeemPop
import com.brivitec.mvvmlib.mvvmhabit.base.BaseFragment

/**
 * Points goods (积分商品), paged. The buy button or the row opens the redeem popup for that item.
 */
class JfspFragment : BaseFragment<FragmentJfspBinding, JfspViewModel>() {

    /**
     * Page last requested. The dataList observer reads it, so it must be set before getJfspData
     * runs.
     */
    private var page = 1
    private var jfspAdapter: JfspAdapter? = null

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.fragment_jfsp
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initListener() {
        super.initListener()
        context?.let { context ->
            requireView().findViewById<RecyclerView>(R.id.recycler).let { recycler ->
                recycler.layoutManager = LinearLayoutManager(context)
                // Inset divider lines in the line_color resource between rows.
                recycler.addItemDecoration(CustomerDividerItemDecoration(context, 0.5f, 12.5f, com.brivitec.healthyelders.R.color.line_color))
            }
        }
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            page = 1
            viewModel!!.getJfspData(page)
        }
        refreshLayout.setOnLoadMoreListener {
            // Advances to the next page. For example, after pages 1 and 2 have loaded, this
            // requests page 3.
            page += 1
            viewModel!!.getJfspData(page)
        }
        // Triggers the refresh listener, so the first load goes through page 1.
        refreshLayout.autoRefresh()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel!!.dataList.observe(this) {
            if (it != null) {
                // The first non-null list builds the adapter whatever page is, and attaches it and
                // its child-click listener only once.
                if (jfspAdapter == null) {
                    jfspAdapter = JfspAdapter(it)
                    jfspAdapter?.setOnItemChildClickListener { adapter, _, position ->
                        RedeemPop(context, adapter.data[position] as JfspBean).showPopupWindow()
                    }
                    requireView().findViewById<RecyclerView>(R.id.recycler).adapter = jfspAdapter
                } else if (page == 1) {
                    jfspAdapter?.setNewInstance(it)
                } else {
                    jfspAdapter?.addData(it)
                }
            }
        }
        viewModel!!.loadStatus.observe(this) {
            // A status of 0 turns load-more off; any other value turns it on.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(it != 0)
        }
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // The refresh indicator closes after a 500 ms delay, and the load-more indicator closes at
        // once.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }
}
