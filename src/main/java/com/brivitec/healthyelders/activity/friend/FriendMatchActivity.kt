/*
 * Lets the user start a friend match, using saved criteria or a default request, and shows how
 * many matches remain. Criteria are loaded from SpUtils under "matchData" at setup and replaced by
 * whatever FriendSetActivity returns for request code 0. The start button hands the current
 * criteria and the last known count to FriendMatchViewModel. The matchCount observer keeps
 * countMatch in step with the view model, and onResume asks for user info each time the screen
 * comes back.
 */
package com.brivitec.healthyelders.activity.friend

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.activity.MyFriendActivity
import com.brivitec.healthyelders.bean.RequestMatchBean
import com.brivitec.healthyelders.utils.SpUtils
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.databinding.ActivityFriendMatchBinding
import com.brivitec.healthyelders.viewModel.FriendMatchViewModel

class FriendMatchActivity : BaseActivity<ActivityFriendMatchBinding, FriendMatchViewModel>() {
    private var countMatch = 0
    private var requestMatchBean: RequestMatchBean? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_match
    }


    override fun initData() {
        super.initData()
        setStatusBar(ContextCompat.getColor(this, R.color.color_ff7c1b))
        rlRoot.visibility = View.GONE

        requestMatchBean = SpUtils.getObject(
            "matchData",
            this,
            RequestMatchBean::class.java
        )
        binding.ivBack.setOnClickListener { finish() }
        binding.tvFdSet.setOnClickListener {
            startActivityForResult(
                Intent(this, FriendSetActivity::class.java),
                0
            )
        }
        binding.tvStartMatch.setOnClickListener {
            if (requestMatchBean == null) {
                // With no saved or returned criteria, a request with four null fields and 0 is
                // sent instead.
                viewModel.matchFriend(RequestMatchBean(null, null, null, null, 0), countMatch)
            } else
                viewModel.matchFriend(requestMatchBean!!, countMatch)
        }
        binding.tvMyFriends.setOnClickListener {
            startActivity(MyFriendActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.matchCount.observe(this, Observer {
            // A null count is stored as 0, so the next match request sends 0.
            countMatch = it ?: 0
            findViewById<TextView>(com.brivitec.R.id.tv_match_count).text = "共计可匹配" + it + "次"
        })
        viewModel.matchSuccess.observe(this, Observer {
            // Only the label drops by one here; countMatch keeps its value until matchCount emits
            // again. For example, with a count of 5 the label shows 4, but 5 is still sent.
            if (it == true) {
                findViewById<TextView>(com.brivitec.R.id.tv_match_count).text =
                    "共计可匹配" + (countMatch - 1) + "次"
            }
        })
    }


    override fun initVariableId(): Int {
        return 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so any returned intent for request 0 replaces the
        // criteria held in memory.
        if (data != null && requestCode == 0) {
            requestMatchBean = data.getSerializableExtra("matchData") as RequestMatchBean
        }
    }
}
