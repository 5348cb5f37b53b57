/*
 * Shows the outcome of one friend match and lets the user message the matched person or match
 * again. Everything comes from the launching intent: an optional serialized MatchUserBean under
 * "result", the remaining count as a string under "count", and the RequestMatchBean that produced
 * the match under "request". When no match came back, the user details, send-message row, divider
 * and address are hidden; otherwise they are filled from the bean and shown. The re-match button
 * resends the same request through FriendMatchResultViewModel, with the count parsed back to an
 * Int.
 */
package com.brivitec.healthyelders.activity.friend

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.brivitec.databinding.ActivityFriendMatchResultBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.activity.ChatActivity
import com.brivitec.healthyelders.bean.MatchUserBean
import com.brivitec.healthyelders.bean.RequestMatchBean
import com.brivitec.healthyelders.viewModel.FriendMatchResultViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

class FriendMatchResultActivity :
    BaseActivity<ActivityFriendMatchResultBinding, FriendMatchResultViewModel>() {
    private var matchUserBean: MatchUserBean? = null
    private var requestMatchBean: RequestMatchBean? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_match_result
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        setStatusBar(ContextCompat.getColor(this, R.color.color_ff7c1b))
        rlRoot.visibility = View.GONE
        val bean = intent.extras?.getSerializable("result")
        // A missing count becomes "0", which both the label and the re-match call use.
        val count = intent.extras?.getString("count") ?: "0"
        requestMatchBean = intent.extras?.getSerializable("request") as RequestMatchBean
        findViewById<TextView>(com.brivitec.R.id.tv_match_count).text = "今日还能匹配" + count + "次"
        // An absent result means no user was matched, so every view about that user is hidden.
        if (bean == null) {
            findViewById<LinearLayout>(com.brivitec.R.id.ll_match_user_info).visibility = View.GONE
            findViewById<LinearLayout>(com.brivitec.R.id.rl_send_msg).visibility = View.GONE
            findViewById<View>(com.brivitec.R.id.view_line).visibility = View.GONE
            findViewById<TextView>(com.brivitec.R.id.tv_result_address).visibility = View.GONE
        } else {
            matchUserBean = bean as MatchUserBean?
            findViewById<LinearLayout>(com.brivitec.R.id.ll_match_user_info).visibility = View.VISIBLE
            findViewById<LinearLayout>(com.brivitec.R.id.rl_send_msg).visibility = View.VISIBLE
            findViewById<View>(com.brivitec.R.id.view_line).visibility = View.VISIBLE
            findViewById<TextView>(com.brivitec.R.id.tv_result_address).visibility = View.VISIBLE
            findViewById<TextView>(com.brivitec.R.id.tv_match_result).text = matchUserBean?.nickname
            // Sex 0 gets one label; any other value, null included, gets the other.
            findViewById<TextView>(com.brivitec.R.id.tv_result_sex).text =
                "" + if (matchUserBean?.sex == 0) "男" else "女"
            // A null age shows the fallback text instead of a number.
            findViewById<TextView>(com.brivitec.R.id.tv_result_age).text =
                "年龄：" + (matchUserBean?.age ?: "保密")
            findViewById<TextView>(com.brivitec.R.id.tv_result_address).text =
                matchUserBean?.birthplace
            // The avatar is circle-cropped, and the placeholder shows while the image loads.
            Glide.with(this).load(matchUserBean?.headPortrait)
                .placeholder(R.mipmap.ic_match_avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(com.brivitec.R.id.iv_match_avatar))
        }


        binding.ivBack.setOnClickListener { finish() }
        binding.rlReMatch.setOnClickListener {
            if (requestMatchBean != null) {
                // The count string is parsed here, so "3" is sent as 3; this reuses the count the
                // screen was opened with.
                viewModel.matchFriend(requestMatchBean!!, count.toInt())
            }
        }
        binding.rlSendMsg.setOnClickListener {
            // ChatActivity gets the matched user's id as a string, plus their nickname; with no
            // matched bean, both extras are null.
            startActivity(
                Intent(
                    this,
                    ChatActivity::class.java
                )
                    .putExtra("userId", matchUserBean?.userId?.toString())
                    .putExtra("nickName", matchUserBean?.nickname)
            )
        }
    }
}
