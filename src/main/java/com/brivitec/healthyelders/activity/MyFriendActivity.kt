/*
 * Shows a paged, pull-to-refresh list of IM conversations and opens a chat or a profile screen
 * when an entry is tapped. Refresh and load-more both call requestData, which asks the view model
 * for a page starting at nextSeq. The view model answers through three LiveData: friendList fills
 * or extends the adapter, nextSeq moves the cursor, and loadStatus switches load-more on or off.
 * Whether a page replaces or extends the list depends on nextSeq at the moment friendList arrives,
 * so the order in which the view model posts these two values matters.
 */
package com.brivitec.healthyelders.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.brivitec.R
import com.brivitec.databinding.ActivityMyFriendBinding
import com.brivitec.healthyelders.adapter.MyFriendAdapter
import com.brivitec.healthyelders.bean.TopicDetailBean
import com.brivitec.healthyelders.viewModel.MyFriendViewModel
import com.brivitec.healthyelders.widget.CustomerDividerItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import kotlinx.android.synthetic.main.activity_my_friend.*

class MyFriendActivity : BaseActivity<ActivityMyFriendBinding, MyFriendViewModel>() {
    // Paging cursor passed to myFriendList. 0 marks the first page; the viewModel.nextSeq observer
    // overwrites it after each load.
    var nextSeq:Long = 0
    var myFriendAdapter:MyFriendAdapter? = null
    // Optional topic received under BUNDLE_1; it is only forwarded to ChatActivity and never read
    // here.
    var topicDetailBean:TopicDetailBean? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_my_friend
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "我的好友"
        // The cast only runs when the extra exists, so a missing extra leaves topicDetailBean
        // null.
        if (intent?.extras?.getSerializable("BUNDLE_1")!=null){
            topicDetailBean = intent?.extras?.getSerializable("BUNDLE_1") as TopicDetailBean
        }

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(CustomerDividerItemDecoration(this,0.5f,12.5f,com.brivitec.healthyelders.R.color.line_color))
        // Setting the cursor back to 0 makes the next friendList delivery replace the rows rather
        // than append to them.
        refreshLayout.setOnRefreshListener {
            recycler?.scrollToPosition(0)
            nextSeq = 0
            requestData()
        }
        refreshLayout.setOnLoadMoreListener {
            requestData()
        }
        // autoRefresh fires the refresh listener above, so the first load takes the same
        // reset-and-request path.
        refreshLayout.autoRefresh()
    }

    private fun requestData() {
        viewModel.myFriendList(nextSeq)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.friendList.observe(this, object : Observer<ArrayList<V2TIMConversation>> {
            override fun onChanged(dataList: ArrayList<V2TIMConversation>) {
                // The first delivery builds the adapter from that list whatever nextSeq holds;
                // later deliveries go to the replace-or-append branch.
                if (myFriendAdapter == null){
                    myFriendAdapter = MyFriendAdapter(dataList)
                    recycler.adapter = myFriendAdapter
                    myFriendAdapter?.setOnItemChildClickListener { _, view, position ->
                        val dataBean = myFriendAdapter?.data?.get(position)
                        if (dataBean != null) {
                            // An avatar tap opens the profile with request code 0, which
                            // onActivityResult matches; any other child click opens the chat.
                            if(view.id == com.brivitec.healthyelders.R.id.iv_avatar){
                                startActivityForResult(Intent(this@MyFriendActivity,FriendInfoActivity::class.java).putExtra("userId",dataBean.userID).putExtra("conversationID",dataBean.conversationID), 0)
                                return@setOnItemChildClickListener
                            }
                            val intent = Intent(this@MyFriendActivity,ChatActivity::class.java)
                            intent?.putExtra("userId",dataBean.userID)
                            intent?.putExtra("nickName",dataBean.showName)
                            if (topicDetailBean!=null){
                                intent?.putExtra("BUNDLE_1",topicDetailBean)
                            }
                            startActivity(intent)
                        }
                    }
                }else{
                    // Example: after a pull-to-refresh nextSeq is 0, so the page replaces the
                    // list; once the view model has posted a cursor such as 20, the next page is
                    // appended instead.
                    if (nextSeq == 0L){
                        myFriendAdapter?.setNewInstance(dataList)
                    }else{
                        myFriendAdapter?.addData(dataList)
                    }
                }
            }
        })
        viewModel.nextSeq.observe(this, object : Observer<Long> {
            override fun onChanged(seq: Long) {
                nextSeq = seq
            }
        })
        viewModel.loadStatus.observe(this, object : Observer<Int> {
            override fun onChanged(status: Int) {
                // Status 0 turns load-more off; any other value turns it back on.
                refreshLayout.setEnableLoadMore(status != 0)
            }
        })
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // Both are finished because either a refresh or a load-more may be running when the dialog
        // closes; the refresh header ends after a 500 ms delay.
        refreshLayout.finishRefresh(500)
        refreshLayout.finishLoadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a returned Intent with request code 0 is handled; its conversationID picks out the
        // rows to drop.
        if (data != null && requestCode == 0){
            val conversationID = data?.getStringExtra("conversationID")
            myFriendAdapter?.data?.let { list ->
                // 倒序删除，避免删除时下标错位
                for (index in list.indices.reversed()) {
                    if (list[index].conversationID == conversationID){
                        myFriendAdapter?.removeAt(index)
                    }
                }
            }
        }
    }
}
