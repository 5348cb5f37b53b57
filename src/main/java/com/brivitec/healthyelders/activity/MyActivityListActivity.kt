/*
 * Shows the user's activities in a paged, pull-to-refresh list split into three status tabs.
 * Pull-to-refresh, load-more, tab changes and cancel-sign bus events all set page and status and
 * then call viewModel.getActivityList. Results come back through dataList, where page decides
 * whether the adapter's data is replaced or appended. loadStatus turns load-more on or off, and
 * dismissDialog closes the refresh and load-more indicators. The RxBus subscription made in
 * initViewObservable is held in disposable and released in onDestroy.
 */
package com.brivitec.healthyelders.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.brivitec.databinding.ActivityMyActivityListBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.ActivityListAdapter
import com.brivitec.healthyelders.bean.ActivityItemBean
import com.brivitec.healthyelders.bean.StringEventBean
import com.brivitec.healthyelders.viewModel.MyActivityListViewModel
import com.brivitec.healthyelders.widget.CustomerDividerItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_my_activity_list.*
import java.util.concurrent.TimeUnit

//我的活动
class MyActivityListActivity :
    BaseActivity<ActivityMyActivityListBinding, MyActivityListViewModel>() {
    /**
     * Page to request next. Refresh, tab changes and cancel-sign events reset it to 1, and the
     * dataList observer reads it, so it must be set before each getActivityList call.
     */
    var page = 1
    var activityListAdapter: ActivityListAdapter? = null
    /**
     * Status code sent with each request: 0 for ended, 1 for ongoing and 2 for waiting to start,
     * as in the radio mapping below. It starts at 2.
     */
    private var status = 2

    private var disposable: Disposable? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_activity_list
    }


    override fun initVariableId(): Int {
        return 1
    }

    /**
     * Shows the back area, sets the title, then sets up the list and its listeners.
     */
    override fun initData() {
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "我的活动"
        initListener()
    }

    private fun initListener() {
        recyclerActivityList.background =
            ContextCompat.getDrawable(this, R.color.white)
        recyclerActivityList.layoutManager = LinearLayoutManager(this)
        recyclerActivityList.addItemDecoration(
            CustomerDividerItemDecoration(
                this,
                15F,
                R.color.pageColor
            )
        )
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                recycler?.scrollToPosition(status)
                page = 1
                viewModel.getActivityList(page, status)
            }
        })
        // Load-more increments page before asking. With page 1 shown, the next request is page 2,
        // and the observer appends its result.
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                page++
                viewModel.getActivityList(page, status)
            }
        })
        // autoRefresh fires the refresh listener set just above, so it must come after that
        // listener is set. It loads page 1 of the default status.
        refreshLayout.autoRefresh()
        radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // An unknown checkedId keeps the current status, but page is still reset to 1 and
                // the list is reloaded.
                status = when (checkedId) {
                    R.id.radioAlreadyEnd -> 0 //已结束
                    R.id.radioOngoing -> 1 //进行中
                    R.id.radioWaitStart -> 2 //待开始
                    else -> status
                }
                page = 1
                viewModel.getActivityList(page, status)
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Cancel-sign events reload page 1 of the current tab after an 800 ms delay, on the main
        // thread. The subscription is disposed in onDestroy so the bus stops calling into this
        // activity.
        disposable = RxBus.getDefault().toObservable(StringEventBean::class.java)
            .delay(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(object : Consumer<StringEventBean> {
                override fun accept(t: StringEventBean) {
                    if (t.eventString == "cancelSignSuccess") {
                        page = 1
                        viewModel.getActivityList(1, status)
                    }
                }
            })

        viewModel.dataList.observe(this, object : Observer<ArrayList<ActivityItemBean>> {
            override fun onChanged(list: ArrayList<ActivityItemBean>?) {
                list?.let {
                    // The first non-null list builds the adapter with that list as its data,
                    // whatever the page is. Later lists replace the data when page is 1 and are
                    // appended otherwise.
                    if (activityListAdapter == null) {
                        activityListAdapter = ActivityListAdapter(it)
                        activityListAdapter?.setEmptyView(R.layout.item_empty)
                        recyclerActivityList.adapter = activityListAdapter
                        activityListAdapter?.setOnItemChildClickListener(object :
                            OnItemChildClickListener {
                            override fun onItemChildClick(
                                adapter: BaseQuickAdapter<*, *>,
                                view: View,
                                position: Int
                            ) {
                                // Here position is the adapter item index.
                                val item = activityListAdapter?.data?.get(position)
                                item?.let {
                                    // Only taps on the cancel-sign view act; other child clicks
                                    // are ignored.
                                    if (view.id == R.id.tvCancelSign) {
                                        viewModel.cancelSign(it.activityId ?: "")
                                    }
                                }

                            }

                        })
                    } else {
                        if (page == 1) {
                            activityListAdapter?.setNewInstance(it)
                        } else {
                            activityListAdapter?.addData(it)
                        }
                    }
                }
            }
        })

        // A loadStatus of 0 disables load-more; any other value enables it.
        viewModel.loadStatus.observe(this, {
            refreshLayout.setEnableLoadMore(it != 0)
        })

    }


    override fun dismissDialog() {
        super.dismissDialog()
        // The refresh indicator closes after a 500 ms delay, and load-more closes at once.
        refreshLayout.finishRefresh(500)
        refreshLayout.finishLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }
}
