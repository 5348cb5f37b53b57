/*
 * Bottom popup that shows a topic's subject and cover and offers two ways to share it. Both share
 * paths build the same link from RetrofitClient.baseUrl plus the topic page path with the topic
 * id. One path passes that link to shareWebPage; the other stores it on the bean and hands the
 * bean to MyFriendActivity. A separate loading tip dialog can be opened with showDialog and closed
 * with dismissDialog.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.activity.MyFriendActivity
import com.brivitec.healthyelders.bean.TopicDetailBean
import com.brivitec.healthyelders.utils.shareWebPage
import com.brivitec.healthyelders.utils.RetrofitClient

import razerdp.basepopup.BasePopupWindow

class ShareAppPopShow(context: Context?, private val topicBean: TopicDetailBean) :
    BasePopupWindow(context) {

    var dialog: QMUITipDialog? = null
    var page = 1
    private val tvShareWebchat: TextView
    private val tvShareFriends: TextView
    private val tvShareTitle: TextView
    private val tvCancel: TextView
    private val ivShareImg: ImageView
    /**
     * Kept nullable. Every use below goes through a null check, so with no context the cover is
     * not loaded and neither the share call nor startActivity runs.
     */
    private var mContext: Context? = context

    init {
        // Back does not close the popup but an outside touch does, so the user closes it with
        // tvCancel or a tap outside.
        setBackPressEnable(false)
        setAlignBackground(true)
        setAllowDismissWhenTouchOutside(true)
        tvShareWebchat = findViewById(R.id.tvShareWebchat)
        tvShareFriends = findViewById(R.id.tvShareFriends)
        tvShareTitle = findViewById(R.id.tvShareTitle)
        tvCancel = findViewById(R.id.tvCancel)
        ivShareImg = findViewById(R.id.ivShareImg)

        tvShareTitle.text = topicBean.subject

        mContext?.let {
            Glide.with(it).load(topicBean.cover).into(ivShareImg)
        }

        tvShareWebchat.setOnClickListener {
            mContext?.let { context ->
                shareWebPage(
                    context,
                    1,
                    topicBean.topicId,
                    topicBean.subject,
                    topicBean.cover,
                    RetrofitClient.baseUrl + "h5/topic.html?id=${topicBean.topicId}"
                )
            }
        }
        tvShareFriends.setOnClickListener {
            val intent = Intent(mContext, MyFriendActivity::class.java)
            // The bean is changed in place before it is put in the extra, so the receiving
            // activity can read the link from url, and this same bean object keeps that value
            // afterwards.
            topicBean.url = RetrofitClient.baseUrl + "h5/topic.html?id=${topicBean.topicId}"
            intent.putExtra("BUNDLE_1", topicBean)
            mContext?.let { context -> context.startActivity(intent) }
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }


    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_share_app_pop)
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in vertically from an offset of 1 to 0 over 400 ms; the dismiss animation runs
        // the same path in reverse.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    fun showDialog() {
        // Each call builds a new dialog and replaces the field, so dismissDialog can only close
        // the latest one.
        dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍后")
            .create()
        dialog?.let {
            it.show()
        }
    }

    fun dismissDialog() {
        dialog?.let {
            // Only a dialog still on screen is dismissed, so a second call, or a call before
            // showDialog, does nothing.
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }
}
