/*
 * Shows a live room's audience as a popup list in which each row can mute, unmute or blacklist a
 * viewer through the server. The init block wires the adapter, row actions, a secondary blacklist
 * popup opened from the right title text, and a placeholder area that closes the popup. A row tap
 * calls putBlackOrder, which picks the teacher or regular endpoint by isTeacher and shows a
 * loading dialog until the reply. On success, the row is refreshed and the registered
 * OnPutBlackListener is told which message to broadcast.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.AudienceAdapter
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.zhibo.common.msg.TCSimpleUserInfo
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.LinkedList

import razerdp.basepopup.BasePopupWindow

/**
 * 直播间观众列表
 */
class AudienceListPopShow(context: Context?, val list: LinkedList<TCSimpleUserInfo>, val isTeacher: Boolean, val planId: Int) : BasePopupWindow(context) {

    /**
     * These views are looked up once, when the popup is constructed, and they are used without
     * null checks.
     */
    private val tvPopTitle = findViewById<TextView>(R.id.tv_title)
    private val rvAudience = findViewById<RecyclerView>(R.id.rv_audience)
    private val tvRight = findViewById<TextView>(R.id.tv_right)
    private val viewPlaceholder = findViewById<View>(R.id.view_placeholder)
    private var audienceAdapter: AudienceAdapter? = null
    private var blackOrderListPopShow: BlackOrderListPopShow? = null
    var dialog:QMUITipDialog?=null
    private var onPutBlackListener:OnPutBlackListener?=null

    /**
     * Everything inside context?.apply is skipped when context is null, which leaves the adapter
     * and the blacklist popup null and no click handlers set.
     */
    init {
        setBackPressEnable(true)
        setAlignBackground(true)
        context?.apply {
            rvAudience.layoutManager = LinearLayoutManager(context)
            rvAudience.addItemDecoration(CustomerDividerItemDecoration(context, 0.5f, dipToPx(13f), R.color.line_color))
            audienceAdapter = AudienceAdapter(list)
            rvAudience.adapter = audienceAdapter
            // The count comes from the list size at construction, so later changes to the list do
            // not update the title.
            tvPopTitle.text = "在线观众${audienceAdapter?.data?.size}"
            audienceAdapter?.setOnItemChildClickListener { adapter, view, i ->

                val simpleUserInfo = adapter.data?.get(i) as TCSimpleUserInfo
                // The clicked child view decides the action: the mute button sends type 1 and the
                // blacklist button sends type 2. The row position is passed along so the reply can
                // update that row.
                if (view.id == R.id.tv_forbidden_talk) {
                    putBlackOrder(planId.toLong(), simpleUserInfo.userid, 1, i)
                } else if (view.id == R.id.tv_put_black) {
                    putBlackOrder(planId.toLong(), simpleUserInfo.userid, 2, i)
                }
            }
            blackOrderListPopShow = BlackOrderListPopShow(context,isTeacher, planId)
            // The blacklist popup reloads its list each time before it is shown.
            tvRight.setOnClickListener {
                blackOrderListPopShow?.getBlackOrderList()
                blackOrderListPopShow?.showPopupWindow()
            }
            viewPlaceholder.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_audience_list_pop)
    }

    /**
     * The popup slides in vertically from offset 1 to 0 over 400 ms, and dismissal plays the
     * reverse.
     */
    override fun onCreateShowAnimation(): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 400)

    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    /**
     * The two branches differ only in the ApiServer method they call. Type 2 means blacklist, and
     * any other type toggles the mute state.
     */
    private fun putBlackOrder(planId: Long, userId: String, type: Int, position: Int) {
        if (isTeacher) {
            val observable =
                    RetrofitClient.getInstance().create(ApiServer::class.java)
                        .teacherPutBlackOrder(Constant.getToken(), planId, userId,type)
            val observer = object : Observer<BaseResponse<String>> {
                override fun onSubscribe(d: Disposable) {


                }

                // A reply that is not OK only closes the loading dialog and shows no message.
                override fun onNext(t: BaseResponse<String>) {
                    dismissDialog()
                    if(t.isOk){
                        audienceAdapter?.notifyItemChanged(position)
                        if(type==2){
                            ToastUtils.showShort("拉黑成功")
                            onPutBlackListener?.sendAudiencePutBlackMsg(userId)
                        }else{
                            // The local mute flag is inverted, and the listener is chosen from the
                            // new value. For example, false becomes true and triggers
                            // sendAudienceForbiddenTalkMsg, while true becomes false and triggers
                            // sendCancelForbiddenTalkMsg.
                            audienceAdapter?.data?.get(position)?.isForbidden=audienceAdapter?.data?.get(position)?.isForbidden?.not()
                            if(audienceAdapter?.data?.get(position)?.isForbidden==true){
                                onPutBlackListener?.sendAudienceForbiddenTalkMsg(userId)
                            }else{
                                onPutBlackListener?.sendCancelForbiddenTalkMsg(userId)
                            }
                        }
                    }



                }

                // Network and parsing failures close the dialog and show the exception message,
                // leaving the row unchanged.
                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtils.showShort(e.message)

                }

                override fun onComplete() {


                }
            }
            // The dialog is shown before the request starts so that the response callbacks always
            // have one to dismiss.
            showDialog()
            execute(
                observable,
                observer,
                Unit
            )
        } else {
            val observable =
                    RetrofitClient.getInstance().create(ApiServer::class.java)
                        .putBlackOrder(Constant.getToken(), planId, userId,type)
            val observer = object : Observer<BaseResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResponse<String>) {
                    dismissDialog()

                    if(t.isOk){
                        audienceAdapter?.notifyItemChanged(position)
                        if(type==2){
                            ToastUtils.showShort("拉黑成功")
                            onPutBlackListener?.sendAudiencePutBlackMsg(userId)
                        }else{
                            // This applies the same toggle as the teacher branch: flip
                            // isForbidden, then notify based on the flipped value.
                            audienceAdapter?.data?.get(position)?.isForbidden=audienceAdapter?.data?.get(position)?.isForbidden?.not()
                            if(audienceAdapter?.data?.get(position)?.isForbidden==true){
                                onPutBlackListener?.sendAudienceForbiddenTalkMsg(userId)
                            }else{
                                onPutBlackListener?.sendCancelForbiddenTalkMsg(userId)
                            }
                        }
                    }



                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtils.showShort(e.message)
                }

                override fun onComplete() {


                }
            }
            showDialog()
            execute(
                observable,
                observer,
                Unit
            )
        }
    }
    /**
     * Each call builds a new loading dialog and replaces the reference, so dismissDialog only
     * closes the most recent one.
     */
    fun showDialog(){
        dialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍后")
                .create()
        dialog?.show()
    }
    fun dismissDialog(){
        if (dialog?.isShowing==true)
            dialog?.dismiss()
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    fun setOnPutBlackListener(onPutBlackListener: OnPutBlackListener) {
        this.onPutBlackListener = onPutBlackListener
    }

    /**
     * These callbacks fire only after the server reports success, each receiving the affected
     * viewer's user id.
     */
    interface OnPutBlackListener{
        fun sendAudienceForbiddenTalkMsg(userId: String)
        fun sendCancelForbiddenTalkMsg(userId: String)
        fun sendAudiencePutBlackMsg(userId: String)
    }
    /**
     * This returns null when the popup was created without a context.
     */
    fun getBlackListPop():BlackOrderListPopShow?{
        return blackOrderListPopShow
    }

}
