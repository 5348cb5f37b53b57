/*
 * Shows the fans list in a popup that loads page by page. The init block wires the views, sends
 * the first request and sets up the list, and each load-more pull raises page and fetches again.
 * getFansList shows a loading dialog. Its observer dismisses that dialog, ends the load-more
 * animation, then creates, replaces or extends the adapter and updates the title. page is the
 * shared state: it is raised before each load-more request and lowered again if that request
 * fails.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.FansAdapter
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.MyFollowListListBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.StringUtil
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import razerdp.basepopup.BasePopupWindow

class FansListPopShow(context: Context) : BasePopupWindow(context) {
    private var mContext: Context? = null
    private val viewPlaceholder: View
    private val tvPopTitle: TextView
    private val rvFans: RecyclerView
    var dialog: QMUITipDialog?=null

    private val smartRefresh: SmartRefreshLayout
    /**
     * 1-based number of the page last requested. onNext reads it to choose between replacing the
     * data and appending to it.
     */
    var page: Int=1
    private var fansAdapter:FansAdapter?=null

    init {
        mContext = context
        // The back key does not close the popup. Tapping outside it or on the placeholder view
        // does.
        setBackPressEnable(false)
        setAlignBackground(true)
        setAllowDismissWhenTouchOutside(true)


        tvPopTitle = findViewById(R.id.tv_title)
        rvFans = findViewById(R.id.rv_fans)
        viewPlaceholder = findViewById(R.id.view_placeholder)
        smartRefresh = findViewById(R.id.smartRefresh)
        // The page number is advanced before the request is sent, and put back if it fails.
        smartRefresh.setOnLoadMoreListener {
            page++
            getFansList()
        }

        // The first request goes out before the layout manager and divider are set. The adapter is
        // attached only when a successful response arrives.
        getFansList()
        mContext?.let {
            rvFans.layoutManager = LinearLayoutManager(it)
            // A 0.5 dp divider whose color is passed as a resource id, as the decoration expects.
            rvFans.addItemDecoration(CustomerDividerItemDecoration(
                it,
                0.5f,
                dipToPx(13f),
                R.color.line_color
            ))
        }

        viewPlaceholder.setOnClickListener {
            dismiss()
        }

    }
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_fans_list_pop)
    }

    /**
     * Slides the content in vertically over 400 ms. Dismissal reverses the movement.
     */
    override fun onCreateShowAnimation(): Animation? {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    private fun getFansList(){
        // Each call builds a new dialog. Only the latest one is kept in dialog, and that is the
        // one the observer dismisses.
        showDialog()
        execute<BaseResponse<MyFollowListListBean?>>(
            RetrofitClient.getInstance().create(ApiServer::class.java)
            .getMyFansList(Constant.getToken(), page, StringUtil.PAGE_SIZE),object :
                Observer<BaseResponse<MyFollowListListBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResponse<MyFollowListListBean>) {
                    dialog?.dismiss()
                    smartRefresh.finishLoadMore()
                    if (t.isOk) {
                        // The first successful response creates the adapter from whatever page it
                        // got and leaves the load-more setting unchanged. Only later appends check
                        // totalPage.
                        if (fansAdapter==null){
                            fansAdapter= FansAdapter(t.result.list)
                            rvFans.adapter=fansAdapter
                        }else{
                            if (page == 1) {
                                fansAdapter?.setNewInstance(t.result.list)
                            } else {
                                fansAdapter?.addData(t.result.list)
                                // Example: with totalPage 3, appending page 3 gives 3 <= 3, which
                                // turns load-more off.
                                if (t.result.totalPage <= page) {
                                    smartRefresh.setEnableLoadMore(false)
                                } else {
                                    smartRefresh.setEnableLoadMore(true)
                                }
                            }
                        }
                        // Shows the number of rows loaded so far, not a total from the server.
                        tvPopTitle.text="粉丝 ${fansAdapter?.data?.size}"
                    } else {
                        ToastUtils.showShort(t.message)
                        // The guard keeps page at 1 or more. A failed page 3 request sets page
                        // back to 2, so the next load-more asks for page 3 again.
                        if (page > 1) page--
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    dialog?.dismiss()
                    smartRefresh.finishLoadMore()
                    if (page > 1) page--
                }

                override fun onComplete() {
                }

            },Unit
        )
    }

    public fun showDialog() {
        this.dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍后")
            .create()
        dialog?.show()
    }


    /**
     * Does nothing if no dialog was created or if it is already hidden.
     */
    public fun dismissDialog(){
        if (dialog!=null && dialog!!.isShowing){
            dialog!!.dismiss()
        }
    }
}
