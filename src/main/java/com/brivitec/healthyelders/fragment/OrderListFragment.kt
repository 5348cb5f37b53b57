/*
 * Shows one order type's orders as a paged list inside a pull-to-refresh layout. initParam reads
 * the type and status from the arguments. The refresh and load-more handlers reset or advance
 * page, then call requestData to ask the view model. Lists arriving on dataList either create the
 * adapter or, by page, replace or append its data. dismissDialog ends the refresh animations. A
 * "wxPaySuccess" RxBus event triggers a reload, and that subscription is disposed in onDestroy.
 */
package com.brivitec.healthyelders.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivitec.healthyelders.R
import com.brivitec.databinding.FragmentOrderListBinding
import com.brivitec.healthyelders.activity.OrderDetailActivity
import com.brivitec.healthyelders.adapter.OrderAdapter
import com.brivitec.healthyelders.bean.StringEventBean
import com.brivitec.healthyelders.viewModel.OrderListViewModel
import com.brivitec.healthyelders.widget.CustomerDividerItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseFragment
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_order_list.*

class OrderListFragment : BaseFragment<FragmentOrderListBinding, OrderListViewModel>() {
    var orderAdapter: OrderAdapter? = null
    // Stays -1 until initParam runs.
    var type = -1 //订单类型
    private var status = "all"  //订单状态
    // One-based page number. Page 1 means the next list replaces the adapter's data, and any
    // higher page appends to it.
    var page = 1
    private var disposable: Disposable? = null

    override fun initVariableId(): Int {
        return 1
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_order_list
    }

    override fun initParam() {
        super.initParam()
        // When arguments exist but have no "type" key, getInt returns 0. The fallback 1 applies
        // only when arguments is null.
        type = arguments?.getInt("type") ?: 1
        status = arguments?.getString("status") ?: "all"
    }

    override fun initListener() {
        super.initListener()

        context?.let {
            recycler.background = ContextCompat.getDrawable(it, R.color.white)
            recycler.layoutManager = LinearLayoutManager(it)
            recycler.addItemDecoration(
                CustomerDividerItemDecoration(
                    it,
                    15f,
                    R.color.pageColor
                )
            )
        }

        refreshLayout.setOnRefreshListener {
            // Scrolls to the top before reloading, so the replaced first page is shown from its
            // start.
            recycler?.scrollToPosition(0)
            page = 1
            requestData()
        }

        refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request. For example, after page 1 has loaded, a
            // load-more asks the view model for page 2.
            page++
            requestData()
        }
        // Triggers the refresh listener above, so the first page loads as soon as the listeners
        // are set.
        refreshLayout.autoRefresh()

        // The subscription is kept in a field so onDestroy can dispose it.
        disposable = RxBus.getDefault()
            .toObservable(StringEventBean::class.java)
            .subscribe { stringEvent ->
                if (stringEvent.eventString == "wxPaySuccess") {
                    refreshLayout.autoRefresh()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.dataList.observe(this, {
            it?.let { list ->
                if (orderAdapter == null) {
                    orderAdapter = OrderAdapter(type, list)
                    recycler.adapter = orderAdapter
                    orderAdapter?.setOnItemChildClickListener { _, view, position ->
                        orderAdapter?.let { adapter ->
                            val orderData = adapter.data?.get(position)
                            orderData?.let { dataBean ->
                                if (view.id == R.id.tv_pay) {
                                    //去支付
                                    if (dataBean.strStatus == "created") {
                                        viewModel.pay(dataBean.orderCode ?: "")
                                    } else if (dataBean.strStatus == "shipped") {
                                        viewModel.orderTake(dataBean.orderCode ?: "")
                                    }


                                } else {
                                    //进入详情
                                    val intent =
                                        Intent(activity, OrderDetailActivity::class.java).also {
                                            // A null orderCode is passed as an empty string.
                                            it.putExtra("orderCode", dataBean.orderCode ?: "")
                                        }
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                } else {
                    // For example, page 1 calls setNewInstance and replaces the rows, while page 3
                    // calls addData and appends them.
                    if (page == 1) {
                        orderAdapter?.setNewInstance(it)
                    } else {
                        orderAdapter?.addData(it)
                    }
                }
            }
        })

        viewModel.loadStatus.observe(this, {
            // A loadStatus of 0 disables load-more, and any other value enables it.
            refreshLayout.setEnableLoadMore(0 != it)
        })

        viewModel.orderTake.observe(this, {
            // After a successful receipt confirmation, the list reloads from page 1.
            if (it) refreshLayout.autoRefresh()
        })

    }

    /**
     * 切换订单状态请求
     */
    fun changeStatusRequest(status: String) {
        // The new status takes effect because autoRefresh runs the refresh listener, which resets
        // page to 1 and requests again.
        this.status = status
        refreshLayout.autoRefresh()
    }

    private fun requestData() {
        viewModel.getOrderList(type, status, page)
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // Besides closing the dialog, this posts "orderSuccess" on RxBus and ends both the refresh
        // and the load-more animations.
        RxBus.getDefault().post(StringEventBean("orderSuccess"))
        refreshLayout.finishRefresh(500)
        refreshLayout.finishLoadMore()
    }
}
