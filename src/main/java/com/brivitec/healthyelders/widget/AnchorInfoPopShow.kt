/*
 * Builds a bottom popup that shows an anchor's avatar and name and lets the viewer file a report
 * against the given pusher id. The init block binds the views, loads the avatar and wires click
 * handlers, which open a second bottom sheet for the report text. Submitting sends the token, user
 * id and text through the report API while a loading tip dialog held in a shared property is
 * shown. Each response or error closes that tip, and a success response also closes the report
 * sheet.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.execute
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import razerdp.basepopup.BasePopupWindow

/**
 * The level value is stored but not read by the shown code.
 */
class AnchorInfoPopShow(
    context: Context?,
    val avatar: String,
    val name: String,
    val level: String,
    mPusherId: String
) : BasePopupWindow(context) {
    var mContext: Context?
    private val tvAnchorName: TextView
    private val tvAnchorHome: TextView
    private val tvReport: TextView
    private val ivAnchor: ImageView
    private val viewPlaceholder: View
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_anchor_info)
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides the popup vertically from offset 1 to offset 0 over 400 ms; the dismiss animation
        // runs the same path in reverse.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    /**
     * Takes the pusher id passed to the constructor; the report sheet is separate from this popup,
     * so this popup stays open behind it.
     */
    private fun showReportDialog(userid: String) {
        val popView: View = View.inflate(mContext, R.layout.pop_report, null)
        val text: EditText = popView.findViewById(R.id.et_content)
        // Both the submit and close ids are registered so that clicks on either reach the listener
        // below.
        val dialog = BottomDialog(mContext, popView, intArrayOf(R.id.tv_submit, R.id.iv_close))
        dialog.show()
        dialog.setOnBottomItemClickListener(object : BottomDialog.OnBottomItemClickListener {
            override fun onBottomItemClick(itemDialog: BottomDialog, v: View) {
                when (v.id) {
                    R.id.tv_submit -> {
                        // Empty text stops here with a toast, and no request or loading dialog
                        // starts.
                        if (text.text.toString().isEmpty()) {
                            Toast.makeText(mContext, "举报内容不能为空", Toast.LENGTH_SHORT).show()
                        } else {
                            // The showDialog() argument is evaluated before execute is entered, so
                            // the loading tip appears before the request runs.
                            execute(
                                RetrofitClient.getInstance().create( ApiServer::class.java).report(
                                    Constant.getToken(),
                                    userid,
                                    text.text.toString()
                                ), object : Observer<BaseResponse<String>> {
                                    override fun onSubscribe(d: Disposable) {}
                                    override fun onNext(o: BaseResponse<String>) {
                                        dismissDialog()
                                        if (o.isOk) {
                                            // Here dialog is the local report sheet, which shadows
                                            // the property of the same name; the tip dialog is
                                            // closed through dismissDialog() instead.
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                        }
                                    }

                                    // On failure the report sheet stays open with the typed text,
                                    // and the error message is shown.
                                    override fun onError(e: Throwable) {
                                        dismissDialog()
                                        ToastUtils.showLong(e.message)
                                    }

                                    override fun onComplete() {}
                                }, showDialog()
                            )
                        }
                    }
                    R.id.iv_close -> {
                        itemDialog.dismiss()
                    }
                }
            }
        })
    }

    /**
     * Holds only the most recent tip dialog, so a second showDialog() call replaces the reference
     * to the first one.
     */
    var dialog: QMUITipDialog? = null
    fun showDialog() {
        dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍后")
            .create()
        dialog?.show()
    }

    /**
     * Null and already closed dialogs are both skipped.
     */
    fun dismissDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    init {
        isBackPressEnable = true
        isAlignBackground = true
        mContext = context
        tvAnchorName = findViewById<TextView>(R.id.tv_nickname)
        tvAnchorHome = findViewById<TextView>(R.id.tv_anchor_home)
        tvReport = findViewById<TextView>(R.id.tv_anchor_report)
        ivAnchor = findViewById<ImageView>(R.id.iv_avatar)
        tvAnchorName.text = name
        // With a null context the avatar load is skipped and the view keeps no image.
        context?.let {
            Glide.with(context)
                .load(avatar)
                .placeholder(R.drawable.bg_dark)
                .into(ivAnchor)
        }

        viewPlaceholder = findViewById(R.id.view_placeholder)
        // With a null context no click handlers are attached, so reporting and tap-to-close are
        // both unavailable.
        if (context != null) {
            tvReport.setOnClickListener { showReportDialog(mPusherId) }
            tvAnchorHome.setOnClickListener { }
            viewPlaceholder.setOnClickListener {
                dismiss()
            }
        }

    }
}
