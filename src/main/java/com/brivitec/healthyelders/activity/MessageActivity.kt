/*
 * Shows the platform message list in a vertical list with dividers, pull-to-refresh and paging.
 * Refresh sets page to 1 and load-more increments it, and both call viewModel.messageList with the
 * current page. Lists arrive through messageData: the first one creates the adapter, and after
 * that page 1 replaces the data while other pages append. loadStatus turns load-more on or off,
 * and dismissDialog ends both indicators.
 */
package com.brivitec.healthyelders.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivitec.R
import com.brivitec.databinding.ActivityMessageBinding
import com.brivitec.healthyelders.adapter.MessageAdapter
import com.brivitec.healthyelders.viewModel.MessageViewModel
import com.brivitec.healthyelders.widget.CustomerDividerItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

//平台消息
class MessageActivity : BaseActivity<ActivityMessageBinding, MessageViewModel>() {
    /**
     * The page requested last. The messageData observer reads it to choose between replacing and
     * appending.
     */
    private var page = 1
    /**
     * Created on the first non-null messageData emission.
     */
    private var messageAdapter: MessageAdapter? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_message
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()

        rlLeft.visibility = View.VISIBLE
        tv_title.text = "我的消息"

        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
                CustomerDividerItemDecoration(
                        this,
                        0.5f,
                        12.5f,
                        com.brivitec.healthyelders.R.color.line_color
                )
        )
        // Returns to the top and reloads from page 1.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            findViewById<RecyclerView>(R.id.recycler)?.scrollToPosition(0)
            page = 1
            requestData()
        }
        // Increments before requesting, so page already holds the page being loaded when its
        // response arrives.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            page++
            requestData()
        }
        // Starts the first load after both listeners are registered.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    private fun requestData() {
        viewModel.messageList(page)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.messageData.observe(this, Observer {
            // Null emissions are ignored and leave the list unchanged.
            it?.let {
                if (messageAdapter == null) {
                    messageAdapter = MessageAdapter(it)
                    findViewById<RecyclerView>(R.id.recycler).adapter = messageAdapter
                } else {
                    // For example, after pages 1 and 2 are loaded, a refresh shows only the new
                    // page 1, while load-more adds page 3 after the existing items.
                    if (page == 1) messageAdapter?.setNewInstance(it)
                    else messageAdapter?.addData(it)
                }
            }
        })
        viewModel.loadStatus.observe(this, Observer {
            // A loadStatus of 0 turns load-more off, and any other value turns it on.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(it != 0)
        })
    }

    /**
     * Ends the refresh animation after a 500 ms delay and ends load-more at once, whenever the
     * base class dismisses its dialog.
     */
    override fun dismissDialog() {
        super.dismissDialog()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }
}
