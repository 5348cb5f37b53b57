/*
 * Shows a paged, two-column grid of products matching a name and an optional typeId taken from the
 * intent extras. Pull-to-refresh sets page to 1 and load-more increments it, and both call
 * requestData, which asks viewModel.productList for that page. The search button only updates name
 * and triggers autoRefresh, so it reuses the refresh path. Results arrive through goodsData, which
 * reads page to decide whether to replace the list or append to it. loadStatus turns load-more on
 * or off, and dismissDialog stops both refresh indicators.
 */
package com.brivitec.healthyelders.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivitec.R
import com.brivitec.databinding.ActivityMallSearchBinding
import com.brivitec.healthyelders.adapter.SearchGoodsAdapter
import com.brivitec.healthyelders.viewModel.MallSearchViewModel
import com.brivitec.healthyelders.widget.Grid2ItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

class MallSearchResultActivity : BaseActivity<ActivityMallSearchBinding, MallSearchViewModel>() {
    /**
     * The page to request next. The goodsData observer reads it to choose between replacing and
     * appending, so it must still match the request whose response arrives.
     */
    private var page = 1
    /**
     * Created on the first goodsData emission and reused after that.
     */
    private var mallGoodsAdapter: SearchGoodsAdapter? = null
    private var name:String = ""
    /**
     * Set once from the extras. Only name can change later, through the search box.
     */
    private var typeId = ""
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_mall_search
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()

        rlLeft.visibility = View.VISIBLE
        tv_title.text = "搜索结果"
        // When a typeName extra is present, it replaces the title and the search-result row is
        // hidden.
        intent.extras?.apply {
            this.getString("typeName")?.let {
                tv_title.text = it
                findViewById<LinearLayout>(R.id.ll_search_result).visibility = View.GONE
            }
        }
        intent.extras?.apply {
            // A missing extra becomes an empty string, and it is still passed on to productList.
            name = this.getString("name")?:""
        }
        intent.extras?.apply {
            typeId = this.getString("typeId")?:""
        }
        findViewById<TextView>(R.id.tv_search_name).text = "“$name”"

        //搜索商品
        findViewById<EditText>(R.id.et_search).setText(name)
        findViewById<RecyclerView>(R.id.rv_mall_goods).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rv_mall_goods).addItemDecoration(
                Grid2ItemDecoration(
                        this,
                        6.0f
                )
        )
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            // Only an empty field is rejected. Text made only of spaces, such as "  ", passes and
            // is searched as it is.
            if (findViewById<EditText>(R.id.et_search).text.isNullOrEmpty()) {
                ToastUtils.showShort("搜索内容不能为空")
            } else {
                name = findViewById<EditText>(R.id.et_search).text.toString()
                findViewById<TextView>(R.id.tv_search_name).text = "“$name”"
                // autoRefresh fires the refresh listener below, which resets page and requests
                // data. The new name is therefore always searched from page 1.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Scrolls to the top so the replaced first page is shown from its start.
            findViewById<RecyclerView>(R.id.rv_mall_goods)?.scrollToPosition(0)
            page = 1
            requestData()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            page++
            requestData()
        }
        // Starts the first load. Both listeners are registered above, so this refresh reaches
        // requestData.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    private fun requestData() {
        viewModel.productList(page, typeId,name)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.goodsData.observe(this, Observer {
            // The first emission always creates the adapter with the list it carries, whatever the
            // page is.
            if (mallGoodsAdapter == null) {
                mallGoodsAdapter = SearchGoodsAdapter(it)
                findViewById<RecyclerView>(R.id.rv_mall_goods).adapter = mallGoodsAdapter
                mallGoodsAdapter?.setOnItemClickListener { _, _, position ->
                    mallGoodsAdapter?.data?.get(position)?.let {
                        startActivity(
                            Intent(this, GoodsDetailActivity::class.java)
                                .putExtra("productSkuId", it.productSkuId?.toString())
                        )
                    }
                }
            } else {
                // Page 1 replaces the list, and any later page appends to it. For example, a
                // refresh after loading pages 1 to 3 shows only the new page 1.
                if (page == 1) mallGoodsAdapter?.setNewInstance(it)
                else mallGoodsAdapter?.addData(it)
            }
        })
        viewModel.loadStatus.observe(this, Observer {
            // A loadStatus of 0 turns load-more off, and any other value turns it back on.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(it != 0)
        })
    }

    /**
     * Runs whenever the base class dismisses its dialog. It ends the refresh animation after a 500
     * ms delay and ends load-more at once, so the indicators stop whether a request succeeded or
     * not.
     */
    override fun dismissDialog() {
        super.dismissDialog()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }
}
