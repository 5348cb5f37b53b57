/*
 * Shows a popup of strings in a list whose height is capped at 380 dp, sliding up from the bottom
 * when shown and back down when dismissed. Tapping a row's llBottom2Top view reports the row
 * position to iBottom2TopSelect and then closes the popup. The divider view and the cancel text
 * are shown only when isVisible is true.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import razerdp.basepopup.BasePopupWindow

class Bottom2TopNoTitlePop : BasePopupWindow {
    private var rvBottom: RecyclerView
    private lateinit var view: View
    private lateinit var tvCancel: TextView
    var bottom2TopAdapter: Bottom2TopAdapter? = null
    /**
     * The JvmName keeps this property's generated setter from clashing on the JVM with the
     * explicit setIBottom2TopSelect function below.
     */
    @set:JvmName("setSelect") var iBottom2TopSelect: IBottom2TopSelect? = null
    fun setIBottom2TopSelect(select: IBottom2TopSelect?) { iBottom2TopSelect = select }

    constructor(context: Context, data: ArrayList<String>?, isVisible: Boolean = false, isReview: Boolean = false) : super(
        context
    ) {
        // The back key does not dismiss the popup, so it closes only through a row tap, the cancel
        // text or other calls to dismiss.
        setBackPressEnable(false)
        setAlignBackground(true)
        rvBottom=findViewById(R.id.rvBottom)
        view=findViewById(R.id.view)
        tvCancel=findViewById(R.id.tv_cancel)
        if (isVisible) {
            view.visibility= View.VISIBLE
            tvCancel.visibility= View.VISIBLE
        }
        // 380 dp is converted to pixels for the layout manager, so longer lists scroll inside that
        // height.
        rvBottom.layoutManager = MaxHeightLinearLayoutManager(context, 380f.dipToPx().toInt())

        // With null data no adapter is created, so the list stays empty and the row listener below
        // is never registered.
        if (data != null) {
            bottom2TopAdapter = Bottom2TopAdapter(data, isVisible, isReview)
            rvBottom.adapter = bottom2TopAdapter
        }

        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

        bottom2TopAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The listener is read at tap time, so it may be set after construction; if it is
                // still null, the popup closes without reporting anything.
                iBottom2TopSelect?.selectItem(position)
                dismiss()
            }

        })
    }

    /**
     * Delegates to the primary constructor first, so rvBottom is already found before the
     * decoration is added.
     */
    constructor(context: Context, data: ArrayList<String>, itemDecoration: RecyclerView.ItemDecoration) : this(
        context,
        data
    ) {
        rvBottom.addItemDecoration(itemDecoration)
    }

    constructor(context: Context, data: ArrayList<String>, itemDecoration: RecyclerView.ItemDecoration, isVisible: Boolean = false) : this(
        context,
        data,isVisible
    ) {
        rvBottom.addItemDecoration(itemDecoration)
    }

    constructor(context: Context, data: ArrayList<String>, itemDecoration: RecyclerView.ItemDecoration, isVisible: Boolean = false
    , isReview: Boolean = false) : this(
        context,
        data,isVisible,isReview
    ) {
        rvBottom.addItemDecoration(itemDecoration)
    }


    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_bottom_2_top_no_title)

    }

    override fun onCreateShowAnimation(): Animation {
        // The values are fractions of the popup's own height: from 1 (fully below its place) to 0
        // (in place) over 400 ms.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    class Bottom2TopAdapter(data: ArrayList<String>, var visible: Boolean = false
            , var isReview : Boolean = false) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_2_top_no_title, data) {
        /**
         * -1 means no row is selected.
         */
        private var selectPosition: Int = -1

        init {
            // Only taps on this child view reach the popup's item-child listener.
            addChildClickViewIds(R.id.llBottom2Top)
        }

        /**
         * This does not notify the adapter, so the new value is used only when rows are next
         * bound.
         */
        fun setSelectPosition(position: Int) {
            selectPosition = position
        }

        /**
         * Text color is set here only in review mode; otherwise rows keep the color from the item
         * layout.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvDesc, item)
            if (isReview){
                if (-1 != selectPosition && holder.layoutPosition == selectPosition) {
                    holder.setTextColor(R.id.tvDesc, ContextCompat.getColor(context, R.color.blue_1456))

                } else {
                    holder.setTextColor(R.id.tvDesc, ContextCompat.getColor(context, R.color.blue_1456))

                }
                if (data.size==1){
                    holder.setTextColor(R.id.tvDesc, ContextCompat.getColor(context, R.color.blue_1456))
                }
            }
        }
    }

    /**
     * Receives the tapped row's adapter position, counted from 0.
     */
    interface IBottom2TopSelect {
        fun selectItem(position: Int)
    }

}
