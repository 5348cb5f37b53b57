/*
 * Shows a popup that slides up from the bottom, lists the users muted in one plan and lets each
 * one be unmuted. Construction sets up the list and fetches it at once, and isTeacher picks the
 * teacher or student endpoint both for the fetch and for the unmute call. A tap on an item's child
 * view passes the plan id, the row's user id and the row position to putBlackOrder. On success
 * that row is removed and the registered listener gets the user id. One loading-dialog field is
 * shared by every request: showDialog replaces it, and each response or error dismisses it.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.ForbiddenTalkAdapter
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BlackOrderBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import razerdp.basepopup.BasePopupWindow

/**
 * 禁言列表弹框
 */
class ForbiddenTalkListPopShow(
    context: Context, val isTeacher: Boolean, val planId: Int
) : BasePopupWindow(context) {

    /**
     * Holds only the latest loading dialog, because each showDialog call overwrites it with a new
     * instance.
     */
    var dialog: QMUITipDialog? =null

    /**
     * Built from the first non-empty list response and then kept; a later fetch that finds it
     * already set does not change the rows.
     */
    private var forbiddenAdapter: ForbiddenTalkAdapter? = null
    private val rvForbidden: RecyclerView = findViewById(R.id.rv_forbidden_talk)
    private val viewPlaceholder: View = findViewById(R.id.view_placeholder)
    private val ivBack: ImageView = findViewById(R.id.iv_back)

    //禁言监听
    private var onForbiddenTalkListener: OnCancelForbiddenTalkListener? = null

    private var mContext: Context? = null

    init {
        setBackPressEnable(true)
        setAlignBackground(true)


        this.mContext = context
        mContext?.run {
            // The layout manager and divider are set before the fetch starts, so the adapter
            // attached in the response callback renders into a configured list; the divider
            // receives 13dp converted to pixels.
            rvForbidden.layoutManager = LinearLayoutManager(this)
            rvForbidden.addItemDecoration(
                CustomerDividerItemDecoration(
                    this,
                    0.5f,
                    dipToPx(13f),
                    R.color.line_color
                )
            )
            // The request starts from the constructor, so data is fetched as soon as the popup is
            // built, before show is called.
            getForbiddenTalkList()
        }


        //返回按钮
        ivBack.setOnClickListener {
            dismiss()
        }
        //占位View
        viewPlaceholder.setOnClickListener {
            // Tapping the placeholder area closes the popup the same way as the back button.
            dismiss()
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_forbidden_talk_list_pop)
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in from one full height below to its resting place over 400 ms; the dismiss
        // animation runs the same path in reverse.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    /**
     * 获取禁言列表
     */
    fun getForbiddenTalkList() {
        // Both branches fill the same adapter and differ only in the endpoint they call.
        if (isTeacher) run {
            getTeacherForbiddenList()
        } else {
            getForbiddenList()
        }
    }

    /**
     * 获取学生禁言列表
     */
    private fun getForbiddenList() {
        // The request receives the token, the plan id as text and the constant 1; the loading
        // dialog is shown before execute subscribes.
        val list = RetrofitClient.getInstance().create(ApiServer::class.java)
            .getBlackList(Constant.getToken(), planId.toString(), 1)
        showDialog()
        execute(list, object : Observer<BaseResponse<ArrayList<BlackOrderBean>>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                ToastUtils.showShort(e.message)
                dialog?.dismiss()
            }

            override fun onComplete() {
            }

            override fun onNext(t: BaseResponse<ArrayList<BlackOrderBean>>) {
                dialog?.dismiss()
                // A toast appears only when isOk is false, so an ok response with a null or empty
                // result shows nothing and leaves the list empty.
                if (t.isOk) {
                    if (!t.result.isNullOrEmpty()) {
                        if (forbiddenAdapter == null) {
                            forbiddenAdapter = t.result?.let { ForbiddenTalkAdapter(it) }
                            rvForbidden.adapter = forbiddenAdapter
                            forbiddenAdapter?.setOnItemChildClickListener { adapter, view, pos ->
                                val item = adapter.data[pos] as BlackOrderBean
                                // If the row's user is null, the safe call yields null and
                                // toString turns it into the text "null", which is then sent as
                                // the user id.
                                putBlackOrder(
                                    planId.toLong(),
                                    item.user?.userId.toString(),
                                    pos
                                )
                            }
                        }
                    }
                } else ToastUtils.showShort(t.message)
            }

        })
    }

    /**
     * 取消禁言
     */
    internal fun putBlackOrder(planId: Long, userid: String, position: Int) {
        // The teacher and student branches differ only in the endpoint they call; the callbacks
        // are identical.
        if (isTeacher) {
            val list = RetrofitClient.getInstance().create(ApiServer::class.java)
                .teacherPutBlackOrder(Constant.getToken(), planId, userid, 1)
            showDialog()
            execute(list, object : Observer<BaseResponse<String?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    dismissDialog()
                }

                override fun onComplete() {
                }

                override fun onNext(t: BaseResponse<String?>) {
                    dismissDialog()
                    if (t.isOk) {
                        // The position is the index captured when the row was tapped; removing it
                        // shifts the later rows up by one.
                        forbiddenAdapter?.removeAt(position)
                        // The listener hears of the unmute only after the server confirms it, and
                        // only if one was set through setCancelForbiddenTalkListener.
                        onForbiddenTalkListener?.sendCancelForbiddenTalkMsg(userid)
                    }
                }

            })
        } else {

            val list = RetrofitClient.getInstance().create(ApiServer::class.java)
                .putBlackOrder(Constant.getToken(), planId, userid, 1)
            showDialog()
            execute(list, object : Observer<BaseResponse<String?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    dismissDialog()
                }

                override fun onComplete() {
                }

                override fun onNext(t: BaseResponse<String?>) {
                    dismissDialog()
                    if (t.isOk) {
                        forbiddenAdapter?.removeAt(position)
                        onForbiddenTalkListener?.sendCancelForbiddenTalkMsg(userid)
                    }
                }

            })
        }
    }

    /**
     * 获取老师禁言列表
     */
    private fun getTeacherForbiddenList() {
        val list = RetrofitClient.getInstance().create(ApiServer::class.java)
            .getTeacherBlackList(Constant.getToken(), planId.toString(), 1)
        showDialog()
        execute(list, object : Observer<BaseResponse<ArrayList<BlackOrderBean>>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                ToastUtils.showShort(e.message)
                dismissDialog()
            }

            override fun onComplete() {
            }

            override fun onNext(t: BaseResponse<ArrayList<BlackOrderBean>>) {
                dismissDialog()
                // Unlike the student path, this path also shows the response message when the call
                // is ok but the list is null or empty.
                if (t.isOk && !t.result.isNullOrEmpty()) {
                    if (forbiddenAdapter == null) {
                        forbiddenAdapter = t.result?.let { ForbiddenTalkAdapter(it) }
                        rvForbidden.adapter = forbiddenAdapter
                        forbiddenAdapter?.setOnItemChildClickListener { adapter, view, pos ->
                            val item = adapter.data[pos] as BlackOrderBean
                            putBlackOrder(
                                planId.toLong(),
                                item.user?.userId.toString(),
                                pos
                            )
                        }
                    }
                } else ToastUtils.showShort(t.message)
            }

        })
    }

    //显示网络加载提示
    fun showDialog() {
        // Uses the popup's context and the loading icon; the previous dialog reference is dropped
        // without being dismissed.
        dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍后").create()
        dialog?.show()
    }

    //隐藏网络加载提示
    fun dismissDialog() {
        dialog?.run {
            // The isShowing check means a repeated call after the dialog is gone does nothing.
            if (this.isShowing) {
                this.dismiss()
            }
        }
    }


    /**
     *  取消禁言监听
     */
    fun setCancelForbiddenTalkListener(onForbiddenTalkListener: OnCancelForbiddenTalkListener) {
        // Only one listener is held, and a later call replaces the earlier one.
        this.onForbiddenTalkListener = onForbiddenTalkListener
    }

    /**
     *  取消禁言监听
     */
    interface OnCancelForbiddenTalkListener {

        //发送消息
        fun sendCancelForbiddenTalkMsg(userId: String)
    }
}
