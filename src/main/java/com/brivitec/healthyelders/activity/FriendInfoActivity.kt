/*
 * Shows one user's profile header above a two-column, paged grid of talent items, with actions to
 * follow, unfollow, delete the friend or open a chat. The user id and conversation id from the
 * intent are passed to the view model, and its LiveData then fill the header, the grid and the
 * button labels. The `page` field is shared by the refresh and load-more listeners and the
 * `talentData` observer, so it must change before each request. The two action buttons pick their
 * action by their current label text, which `followResult` rewrites.
 */
package com.brivitec.healthyelders.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.brivitec.databinding.ActivityFriendInfoBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.TalentAdapter
import com.brivitec.healthyelders.viewModel.FriendInfoViewModel
import com.brivitec.healthyelders.widget.Grid2ItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import kotlinx.android.synthetic.main.activity_friend_info.*

class FriendInfoActivity : BaseActivity<ActivityFriendInfoBinding, FriendInfoViewModel>() {
    private lateinit var tvName: TextView
    private lateinit var tvAge: TextView
    private lateinit var tvLevel: TextView
    private lateinit var tvXgInfo: TextView
    private lateinit var tvAhInfo: TextView
    // Its current text decides whether a click unfollows or deletes the friend.
    internal lateinit var tvDelFriend: TextView
    private lateinit var tvSendMsg: TextView
    private lateinit var ivAvatar: ImageView

    private val talentAdapter = TalentAdapter(arrayListOf())
    // Starts at 1, and resets to 1 on each refresh. The talent observer reads it to choose between
    // replacing and appending the list.
    private var page = 1
    internal var uid = ""
    internal var conversationID = ""
    // Holds the last follow state from `followResult`, and is passed back to `toFollowUser`.
    internal var isFollow = false


    override fun initVariableId(): Int {
        return 1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_info
    }

    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "好友信息"
        val headView = LayoutInflater.from(this)
            .inflate(R.layout.header_friend_info, null, false)
        tvName = headView.findViewById(R.id.tv_name)
        tvAge = headView.findViewById(R.id.tv_age)
        tvLevel = headView.findViewById(R.id.tv_level)
        tvXgInfo = headView.findViewById(R.id.tv_xg_info)
        tvAhInfo = headView.findViewById(R.id.tv_ah_info)
        ivAvatar = headView.findViewById(R.id.iv_avatar)
        tvDelFriend = headView.findViewById(R.id.tv_del_friend)
        tvSendMsg = headView.findViewById(R.id.tv_send_msg)


        recycler.layoutManager = GridLayoutManager(this, 2)
        recycler.addItemDecoration(Grid2ItemDecoration(this, 6f, true))
        // Adds the inflated profile header to the adapter, so it scrolls with the talent grid.
        talentAdapter.addHeaderView(headView)
        recycler.adapter = talentAdapter

        // A missing extra becomes an empty string. An empty `conversationID` is what sends the
        // screen down the follow-check path.
        uid = intent.extras?.getString("userId") ?: ""
        conversationID = intent.extras?.getString("conversationID") ?: ""
        viewModel.friendInfo(uid)
        // Follow state is only checked when not opened from a conversation
        if (conversationID.isEmpty()){
            viewModel.checkFollowUser(uid)
        }
        refreshLayout.setOnRefreshListener {
            // Scrolls back to the top and resets to page 1, so the next `talentData` emission
            // replaces the list.
            recycler?.scrollToPosition(0)
            page = 1
            requestData()
        }
        refreshLayout.setOnLoadMoreListener {
            // Increments `page` before the request, so the observer sees a value above 1 and
            // appends.
            page += 1
            requestData()
        }
        // Runs the refresh listener at once, which loads page 1 of the talents.
        refreshLayout.autoRefresh()
        tvDelFriend.setOnClickListener {
            // When `followResult` has set this label, the confirm button calls `toFollowUser`.
            // Otherwise the label comes from the layout and the friend is deleted by
            // `conversationID`.
            if (tvDelFriend.text.toString() == "取消关注") {
                AlertDialog.Builder(this)
                    .setTitle("取消关注")
                    .setMessage("确定取消关注吗？")
                    .setPositiveButton("确定") { _, _ -> viewModel.toFollowUser(uid,isFollow) }
                    .setNegativeButton("取消", null)
                    .create()
                    .show()
            } else {
                AlertDialog.Builder(this)
                    .setTitle("删除好友")
                    .setMessage("确定删除好友吗？")
                    .setPositiveButton("确定") { _, _ -> viewModel.delFriend(conversationID) }
                    .setNegativeButton("取消", null)
                    .create()
                    .show()
            }

        }
        tvSendMsg.setOnClickListener {
            // The follow label comes from `followResult(false)`; any other label opens
            // `ChatActivity` with this user's id and shown name.
            if (tvSendMsg.text.toString() == "关注") {
                viewModel.toFollowUser(uid,isFollow)
            } else {
                startActivity(Intent(this, ChatActivity::class.java).apply {
                    putExtra("userId", uid)
                    putExtra("nickName", tvName.text.toString())
                })
            }

        }

    }

    private fun requestData() {
        viewModel.talentList(page, uid)
    }


    override fun initViewObservable() {
        super.initViewObservable()
        with(viewModel) {
            friendDetail.observe(this@FriendInfoActivity, Observer {
                Glide.with(this@FriendInfoActivity).load(it.headPortrait)
                    .placeholder(R.mipmap.ic_match_avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(ivAvatar)
                tvName.text = it.nickname
                var sex = "女"
                it.apply {
                    // A `sex` of 0 gives "男" and any other value keeps "女". For example, sex 0
                    // with age 70 shows "男  70岁".
                    if (it.sex == 0) {
                        sex = "男"
                    }
                    tvAge.text = "$sex  ${age}岁"
                    tvLevel.text = "${level}级"
                    tvXgInfo.text = nature
                    tvAhInfo.text = hobby
                }


            })
            loadStatus.observe(this@FriendInfoActivity, Observer {
                // A status of 0 turns off load-more; any other value turns it back on.
                refreshLayout.setEnableLoadMore(it != 0)
            })
            dealFriend.observe(this@FriendInfoActivity, Observer {
                // On success, returns `RESULT_OK` with the conversation id to the caller and
                // closes the screen.
                if (it){
                    val intent = Intent()
                    intent.putExtra("conversationID",conversationID)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            })
            talentData.observe(this@FriendInfoActivity, Observer {
                if (page == 1) {
                    talentAdapter.setNewInstance(it)
                } else {
                    talentAdapter.addData(it)
                }
            })
            // Inside `with(viewModel)` this `isFollow` is the view model's LiveData, not the
            // Boolean field of this class.
            isFollow.observe(this@FriendInfoActivity, Observer {
               followResult(it)
            })
            isFollowResult.observe(this@FriendInfoActivity, Observer {
                followResult(it)
            })
        }
    }

    // Stores the flag in the field. True shows the unfollow button and labels the other button as
    // a message button; false hides the unfollow button and labels the other button as follow.
    private fun followResult(following: Boolean) {
        isFollow = following
        if (following){
            tvDelFriend.text = "取消关注"
            tvDelFriend.visibility = View.VISIBLE
            tvSendMsg.text = "发私信"
        }else{
            tvDelFriend.visibility = View.GONE
            tvSendMsg.text = "关注"
        }
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // Ends the refresh animation 500 ms later and stops load-more whenever the base class
        // closes its loading dialog.
        refreshLayout.finishRefresh(500)
        refreshLayout.finishLoadMore()
    }

}
