/*
 * Shows a paged list in a RecyclerView wrapped in a SmartRefreshLayout and fetches each page
 * through the view model. initListener sets up the list and the refresh and load-more handlers,
 * then starts the first load. Each handler sets page and calls requestData, which passes that page
 * to getJfmxData. The mxDataList observer reads the same page value when a list arrives, to choose
 * between replacing and appending. mxLoadStatus switches load-more on or off, and dismissDialog
 * stops both loading indicators.
 */
package com.brivitec.healthyelders.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivitec.R
import com.brivitec.databinding.FragmentJfspBinding
import com.brivitec.healthyelders.adapter.JfmxAdapter
import com.brivitec.healthyelders.bean.JfmxBean
import com.brivitec.healthyelders.viewModel.JfspViewModel
import com.brivitec.healthyelders.widget.CustomerDividerItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseFragment

class JfmxFragment: BaseFragment<FragmentJfspBinding, JfspViewModel>() {

    /**
     * Shared by the handlers and the list observer, so it must still match the page requested when
     * its result arrives.
     */
    private var page = 1;
    private var jfmxAdapter: JfmxAdapter? = null;

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.fragment_jfsp;
    }

    override fun initVariableId(): Int {
        return 1;
    }

    override fun initListener() {
        super.initListener();
        // Runs only while the fragment has a context.
        context?.let {context->
            requireView().findViewById<RecyclerView>(R.id.recycler).let {recycler->
                recycler.background = ContextCompat.getDrawable(context, com.brivitec.healthyelders.R.color.white);
                recycler.layoutManager = LinearLayoutManager(context);
                recycler.addItemDecoration(CustomerDividerItemDecoration(context, 0.5f, 12.5f, com.brivitec.healthyelders.R.color.line_color));
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            var recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
            if (recycler != null) {
                recycler.scrollToPosition(0);
            };
            // Returning to page 1 makes the next list replace the adapter contents instead of
            // appending.
            page = 1;
            requestData();
        };
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // For example, after page 2 this requests page 3, and its result is appended.
            page = page+1;
            requestData();
        };
        // Issues the first request through the refresh listener set just above.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh();
    }

    override fun initViewObservable() {
        super.initViewObservable();

        viewModel!!.mxDataList.observe(this) {
            if (it != null) {
                // The first non-null list creates the adapter from that list, whatever the page.
                if (jfmxAdapter == null) {
                    jfmxAdapter = JfmxAdapter(it);
                    requireView().findViewById<RecyclerView>(R.id.recycler).let { recycler->
                        recycler.adapter = jfmxAdapter;
                    }
                } else {
                    if (page == 1) {
                        jfmxAdapter?.setNewInstance(it);
                    } else {
                        jfmxAdapter?.addData(it);
                    }
                }
            }
        }
        // A status of 0 disables loading further pages
        viewModel!!.mxLoadStatus.observe(this) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(it != 0);
        }
    }

    private fun requestData() {
        viewModel!!.getJfmxData(page)
    }

    override fun dismissDialog() {
        super.dismissDialog();
        // The 500 ms delay keeps the refresh header visible briefly after loading ends.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500);
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore();
    }

}
