/*
 * Bottom popup that lists the comments for one video a page at a time and lets the user post a new
 * one. Creating it loads page 1 at once. Load-more raises page and calls requestData, whose
 * observer fills or extends TikTokCommentAdapter, updates the count title and the listener, and
 * switches load-more on or off from totalPage. Posting a comment resets page to 1 and reloads, so
 * the list is replaced rather than appended. The page field is shared by the load-more handler,
 * the observer's rollback and sendComment.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.TikTokCommentAdapter
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.bean.CommentBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.StringUtil
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import razerdp.basepopup.BasePopupWindow

class TikTokCommentPop(context: Context, private val videoId: Int) :
    BasePopupWindow(context) {
    private var page = 1
    /**
     * Copied from the constructor's videoId in init. Every comment request and sendComment read
     * this field, so changing it later sends later loads and posts to another video.
     */
    var mVideoId: Int = -1

    private val tvCommentCount: TextView
    private val refreshLayout: SmartRefreshLayout
    private val rvComment: RecyclerView
    private val etComment: EditText
    private val tvSend: TextView
    var dialog: QMUITipDialog? = null
    private var tikTokCommentAdapter: TikTokCommentAdapter? = null
    private var disposable: Disposable? = null
    /**
     * Gets the number of loaded comments after each successful response that carries a list.
     */
    var tikTopCommentPopListener: TikTopCommentPopListener? = null

    init {
        setBackPressEnable(false)
        setAlignBackground(true)
        tvCommentCount = findViewById(R.id.tv_comment_count)
        refreshLayout = findViewById(R.id.refreshLayout)
        rvComment = findViewById(R.id.rv_comment)
        etComment = findViewById(R.id.et_comment)
        tvSend = findViewById(R.id.tv_send)
        rvComment.layoutManager =
            MaxHeightLinearLayoutManager(context, dipToPx(300f).toInt())
        rvComment.addItemDecoration(CustomerDividerItemDecoration(context, 0.5f, 12.5f,R.color.line_color))
        mVideoId = videoId
        requestData(page, StringUtil.PAGE_SIZE, mVideoId)

        refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request and put back if it fails. The response
            // then decides whether load-more stays enabled.
            page += 1
            requestData(page, StringUtil.PAGE_SIZE, mVideoId)
        }
        tvSend.setOnClickListener {
            // Only an empty string is rejected; text made only of spaces is still sent.
            if (etComment.text.toString().isEmpty()){
                ToastUtils.showShort("请输入评论内容")
                return@setOnClickListener
            }
            sendComment(etComment.text.toString())
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_tik_tok_comment_pop)
    }

    /**
     * Inside the observer below, page means this parameter, not the field; the field is only
     * written back on failure.
     */
    fun requestData(page: Int, limit: Int, videoId: Int) {
        val observable = RetrofitClient.getInstance()
            .create(ApiServer::class.java)
            .commentList(Constant.getToken(), page, StringUtil.PAGE_SIZE, videoId)
        observable.execute(object :
            Observer<BaseResponse<BaseListBean<CommentBean>>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseResponse<BaseListBean<CommentBean>>) {
                refreshLayout.finishLoadMore()
                if (t.isOk) {
                    // A null list leaves the adapter, the count and the title untouched, but
                    // load-more is still updated below.
                    t.result.list?.let {
                        // The first successful response creates the adapter whatever the page
                        // number. Later responses replace the data on page 1 and append on any
                        // other page.
                        if (tikTokCommentAdapter == null) {
                            tikTokCommentAdapter = TikTokCommentAdapter(it)
                            rvComment.adapter = tikTokCommentAdapter
                        } else {
                            if (page == 1) {
                                tikTokCommentAdapter?.setNewInstance(it)
                            } else {
                                tikTokCommentAdapter?.addData(it)
                            }
                        }
                        // Counts the comments held by the adapter, not a server total: after two
                        // pages of 10 the title and the listener both get 20.
                        val count = tikTokCommentAdapter?.data?.size ?: 0
                        tikTopCommentPopListener?.commentCount(count)
                        tvCommentCount.text = "评论（${count}）"
                    }
                    // A null totalPage gives 0, which disables load-more. With totalPage 3, page 2
                    // compares as 1 and keeps it on, while page 3 compares as 0 and turns it off.
                    if ((t.result.totalPage?.compareTo(page) ?: 0) <= 0) {
                        refreshLayout.setEnableLoadMore(false)
                    } else {
                        refreshLayout.setEnableLoadMore(true)
                    }
                } else {
                    ToastUtils.showShort(t.message)
                    // Undoes the increment from the load-more handler. For example, a failed page
                    // 3 sets the field back to 2, so the next load-more asks for page 3 again.
                    // Page 1 is never lowered.
                    if (page > 1) this@TikTokCommentPop.page = page - 1
                }


            }

            override fun onError(e: Throwable) {
                dialog?.dismiss()
                // Finishing here as well as in onNext ends the load-more state on failure too.
                refreshLayout.finishLoadMore()
                ToastUtils.showShort(e.message)
                if (page > 1) this@TikTokCommentPop.page = page - 1
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * The loading tip is shown before the request, and onError or onComplete closes it.
     */
    private fun sendComment(comment: String) {
        showDialog()
        val observable = RetrofitClient.getInstance()
            .create(ApiServer::class.java)
            .sendComment(Constant.getToken(), mVideoId, comment)
        observable.execute(object : Observer<BaseResponse<Any?>> {
            override fun onError(e: Throwable) {
                dialog?.dismiss()
                ToastUtils.showShort(e.message)
            }

            override fun onComplete() {
                dialog?.dismiss()
            }

            override fun onNext(t: BaseResponse<Any?>) {
                if (t.isOk) {
                    etComment.setText("")
                    // Resetting to 1 makes the reload take the setNewInstance branch, so the fresh
                    // first page replaces the list instead of being appended to it.
                    page=1
                    requestData(page, StringUtil.PAGE_SIZE, mVideoId)
                } else {
                    ToastUtils.showShort(t.message)
                }
            }

            override fun onSubscribe(d: Disposable) {

            }

        })
    }

    override fun onDismiss() {
        super.onDismiss()
        disposable?.dispose()
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in vertically from an offset of 1 to 0 over 400 ms; dismissal reverses it.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    fun showDialog() {
        // Each call creates a new dialog in the field, and the observers only close the latest
        // one.
        dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍后")
            .create()
        dialog?.let {
            it.show()
        }
    }

    /**
     * Lets the owner of the popup follow the count of loaded comments.
     */
    interface TikTopCommentPopListener {
        fun commentCount(count:Int)
    }
}
