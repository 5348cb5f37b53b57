/*
 * Shows a paged list of activities with pull-to-refresh and load-more. Refresh resets page to 1
 * and load-more increments it, and both ask the view model for that page. The dataList observer
 * builds the adapter on the first list, then replaces the rows when page is 1 or appends them
 * otherwise. loadStatus turns load-more on or off, dismissDialog closes both refresh indicators,
 * and tapping a row opens the detail screen with that item's activityId.
 */
package com.brivitec.healthyelders.activity

import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.brivitec.R
import com.brivitec.databinding.ActivityBannerListBinding
import com.brivitec.healthyelders.activity.healtytest.ActivityDetailActivity
import com.brivitec.healthyelders.adapter.BannerActivityListAdapter
import com.brivitec.healthyelders.bean.ActivityItemBean
import com.brivitec.healthyelders.viewModel.BannerActivityListViewModel
import com.brivitec.healthyelders.widget.CustomerDividerItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import io.reactivex.disposables.Disposable

class BannerActivityList :BaseActivity<ActivityBannerListBinding, BannerActivityListViewModel>() {
    private var disposable: Disposable? = null

    var activityListAdapter:BannerActivityListAdapter ?= null

    /**
     * Shared by the listeners and the dataList observer; it must be set before the request is
     * made, because the observer reads it when the result arrives to choose between replacing and
     * appending.
     */
    var page = 1
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_banner_list
    }

    override fun initVariableId(): Int {
        return 1
    }
    override fun initData() {
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "活动列表"

        findViewById<RecyclerView>(R.id.recyclerActivityList).background = ContextCompat.getDrawable(this, com.brivitec.healthyelders.R.color.white)
        findViewById<RecyclerView>(R.id.recyclerActivityList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerActivityList).addItemDecoration(CustomerDividerItemDecoration(this, 15F,
            com.brivitec.healthyelders.R.color.pageColor
        ))

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                page = 1
              viewModel.getActivityList(page)
            }
        })


        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object:OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                page ++
                viewModel.getActivityList(page)
            }
        })
        // Fires onRefresh programmatically, so the first load runs with page = 1.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.dataList.observe(this){list->

            if (list!=null){
                // The first non-null list always builds the adapter, whatever page is; later lists
                // only update it.
                if (activityListAdapter==null){
                    activityListAdapter = BannerActivityListAdapter(list)
                    activityListAdapter?.setEmptyView(com.brivitec.healthyelders.R.layout.item_empty)
                    findViewById<RecyclerView>(R.id.recyclerActivityList).adapter = activityListAdapter
                   activityListAdapter?.setOnItemClickListener(object :OnItemClickListener{
                        override fun onItemClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                        ) {
                            // Reads the row from the adapter's own data, so the clicked position
                            // matches the currently shown list after appends or replacement.
                            var bean = adapter.data[position] as ActivityItemBean
                            val intent = Intent(this@BannerActivityList,ActivityDetailActivity::class.java)
                            intent.putExtra("BUNDLE_1",bean.activityId)
                            startActivity(intent)
                        }
                    })
                }else{
                    // For example, after two load-mores page is 3 and the next list is appended; a
                    // pull-to-refresh sets page back to 1, so the next list replaces everything.
                    if (page==1){
                        activityListAdapter?.setNewInstance(list)
                    }else{
                        activityListAdapter?.addData(list!!)
                    }
                }
            }
        }
        viewModel.loadStatus.observe(this){
            // A status of 0 disables load-more; any other value enables it again.
            if (it==0){
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
            }else{
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)

            }
        }
    }
    override fun dismissDialog() {
        super.dismissDialog()
        // Ends the refresh header after a 500 ms delay; called through the base class's dialog
        // dismissal, so both indicators stop once loading ends.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }
}
