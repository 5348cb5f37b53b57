/*
 * Shows a sliding popup listing the entries returned for one plan, loading them as soon as it is
 * constructed. isTeacher picks one of two endpoint pairs, one for fetching the list and one for
 * removing an entry, and planId goes to both calls. Fetched rows fill a BlackOrderAdapter, and
 * tapping a row child sends a removal request. When that request succeeds, the row is dropped and
 * the registered OnCancelBlackListener gets the user id. Every request shows a loading dialog
 * through the shared dialog field, and the response handler closes it.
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
import com.brivitec.healthyelders.adapter.BlackOrderAdapter
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BlackOrderBean
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.execute
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import razerdp.basepopup.BasePopupWindow

/**
 * isTeacher and planId are fixed at construction, so one popup always talks to the same endpoint
 * family for the same plan.
 */
class BlackOrderListPopShow(context: Context, val isTeacher:Boolean,val planId:Int): BasePopupWindow(context) {
    private val ivBack: ImageView = findViewById(R.id.iv_back)
    private val rvBlackOrder: RecyclerView = findViewById(R.id.rv_black_order)
    private val viewPlaceholder: View = findViewById(R.id.view_placeholder)
    /**
     * This holds the non-null constructor context, so the let block in init always runs.
     */
    private var mContext: Context? = context
    private var onCancelBlackListener: OnCancelBlackListener? = null
    var blackOrderAdapter: BlackOrderAdapter? = null
    /**
     * showDialog replaces this reference on each call, so dismissDialog can only reach the newest
     * loading dialog.
     */
    var dialog:QMUITipDialog? = null

    init {
        setBackPressEnable(true)
        setAlignBackground(true)

        // The list request starts here during construction, before show is called, so data may
        // arrive while the popup is still hidden.
        mContext?.let {
            rvBlackOrder.layoutManager = LinearLayoutManager(it)
            rvBlackOrder.addItemDecoration(
                CustomerDividerItemDecoration(
                    it, 0.5f, dipToPx( 13f), R.color.line_color
                )
            )
            // A later call to getBlackOrderList refreshes the rows in place once the adapter
            // exists.
            getBlackOrderList()
        }

        ivBack.setOnClickListener {
            dismiss()
        }
        // Tapping the placeholder view closes the popup, just as the back icon does.
        viewPlaceholder.setOnClickListener {
            dismiss()
        }

    }

    override fun onCreateContentView(): View? {
        return createPopupById(R.layout.layout_black_order_list_pop);

    }

    /**
     * This is public, so a caller can reload the list, and the same isTeacher branch is used as at
     * construction.
     */
    fun getBlackOrderList(){
        if (isTeacher) getTeacherBlackList() else getBlackList()
    }

    private fun getBlackList(){
        showDialog()
        RetrofitClient.getInstance().create(ApiServer::class.java).getBlackList(Constant.getToken(), planId.toString(), 2)
            .execute(object : Observer<BaseResponse<ArrayList<BlackOrderBean>>> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: BaseResponse<ArrayList<BlackOrderBean>>) {
                    // The loader is closed before the status is checked, so it goes away on both
                    // success and failure responses.
                    dismissDialog()
                    if (t.isOk){
                        t.result?.let {
                            // The adapter is built from the first non-empty result; once it exists,
                            // each later result replaces its rows. An empty list before then leaves
                            // the RecyclerView with no adapter.
                            if (blackOrderAdapter != null) {
                                blackOrderAdapter?.setNewInstance(it)
                            } else if(it.isNotEmpty()){
                                blackOrderAdapter = BlackOrderAdapter(it).also {
                                    rvBlackOrder.adapter = it
                                    // i is the adapter position at click time and is passed on as
                                    // the row to remove. If user or userId is null, toString on
                                    // the null gives the text "null", and that text is sent as the
                                    // id.
                                    it.setOnItemChildClickListener { adapter, view, i ->
                                        val bean = adapter.data[i] as BlackOrderBean
                                        putBlackOrder(planId.toLong(), bean.user?.userId.toString(),i)
                                    }
                                }
                            }
                        }
                    }else{
                        ToastUtils.showShort(t.message)
                    }
                }
                // This dismisses through the field directly rather than through dismissDialog.
                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    dialog?.dismiss()
                }
            })
    }

    private fun getTeacherBlackList() {
        showDialog()
        RetrofitClient.getInstance().create(ApiServer::class.java).getTeacherBlackList(Constant.getToken(), planId.toString(), 2)
            .execute(object : Observer<BaseResponse<ArrayList<BlackOrderBean>>> {
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: BaseResponse<ArrayList<BlackOrderBean>>) {
                    // This handles the response the same way as getBlackList, except that a
                    // response that is not ok produces no toast here.
                    dismissDialog()
                    if (t.isOk){
                        t.result?.let {
                            if (blackOrderAdapter != null) {
                                blackOrderAdapter?.setNewInstance(it)
                            } else if(it.isNotEmpty()){
                                blackOrderAdapter = BlackOrderAdapter(it).also {
                                    rvBlackOrder.adapter = it
                                    it.setOnItemChildClickListener { adapter, view, i ->
                                        val bean = adapter.data[i] as BlackOrderBean
                                        putBlackOrder(planId.toLong(), bean.user?.userId.toString(),i)
                                    }
                                }
                            }
                        }
                    }
                }
                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    dialog?.dismiss()
                }
            })
    }
    override fun onCreateShowAnimation(): Animation? {
        // The popup slides in from a full-height vertical offset (fraction 1) to its resting place
        // over 400 ms, and dismissal runs the same path in reverse.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    fun showDialog() {
        // A new tip dialog with a loading icon is built on every call instead of reusing the
        // previous one.
        dialog = QMUITipDialog.Builder(getContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍后")
            .create()
        dialog?.show()
    }

    fun dismissDialog() {
        // The isShowing check avoids dismissing a dialog that is already closed, and the null
        // check covers the case where showDialog was never called.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

    /**
     * position is the row index at click time; the row is removed, and the listener told, only
     * after the server reports success, and on failure the list is left as it was.
     */
    internal fun putBlackOrder(planId:Long, userid: String, position:Int){
        // Both branches send the same token, planId, userid and the constant 2, and they differ
        // only in the endpoint and in the toast length on error.
        if (isTeacher){
            showDialog()
            RetrofitClient.getInstance().create(ApiServer::class.java).teacherPutBlackOrder(Constant.getToken(), planId, userid, 2)
                .execute(object : Observer<BaseResponse<String>> {
                    override fun onComplete() {
                    }
                    override fun onSubscribe(d: Disposable) {
                    }
                    override fun onNext(t: BaseResponse<String>) {
                        dismissDialog()
                        if (t.isOk){
                            // The position captured at click is used, so it matches the row only
                            // as long as the adapter has not been reloaded or changed in the
                            // meantime.
                            blackOrderAdapter?.removeAt(position)
                            // The listener receives the same userid string that was sent to the
                            // server.
                            onCancelBlackListener?.sendCancelPutBlackMsg(userid)
                        }
                    }
                    override fun onError(e: Throwable) {
                        dismissDialog()
                        ToastUtils.showShort(e.message)
                    }
                })
        }else{
            showDialog()
            RetrofitClient.getInstance().create(ApiServer::class.java).putBlackOrder(Constant.getToken(), planId, userid, 2)
                .execute(object : Observer<BaseResponse<String>> {
                    override fun onComplete() {
                    }
                    override fun onSubscribe(d: Disposable) {
                    }
                    override fun onNext(t: BaseResponse<String>) {
                        dismissDialog()
                        if (t.isOk){
                            blackOrderAdapter?.removeAt(position)
                            onCancelBlackListener?.sendCancelPutBlackMsg(userid)
                        }
                    }
                    override fun onError(e: Throwable) {
                        dismissDialog()
                        // This branch shows errors with a long toast, while the teacher branch
                        // uses a short one.
                        ToastUtils.showLong(e.message)
                    }
                })
        }
    }

    /**
     * The host implements this to hear which user id was removed after a successful request.
     */
    interface OnCancelBlackListener{
        fun sendCancelPutBlackMsg(userId:String);
    }

    /**
     * Only one listener is kept, so each call replaces the previous one, and with none set,
     * successful removals notify no one.
     */
    fun setCancelBlackListener(onCancelBlackListener: OnCancelBlackListener){
        this.onCancelBlackListener = onCancelBlackListener
    }
}
