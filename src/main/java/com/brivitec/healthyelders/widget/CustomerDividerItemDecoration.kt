/*
 * Reserves a fixed gap under every row of a RecyclerView and paints a divider into that gap under
 * each visible row, inset by left and right padding. The constructors convert dp arguments to
 * pixels. getItemOffsets reserves the space, and onDraw works out the first child and the footer
 * count, then passes them to drawDivider, which paints each rectangle. The one Paint is shared by
 * all draws, and its color is set again before each rectangle.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.utils.DensityUtil

class CustomerDividerItemDecoration: RecyclerView.ItemDecoration {
    /**
     * Divider thickness in pixels, converted once from dp. It is used both as the bottom offset
     * and as the painted rectangle's height, so the line fills the reserved gap exactly.
     */
    private val height: Int
    private val mContext: Context

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var leftPadding: Int = 0
    private var rightPadding: Int = 0
    /**
     * Used only with headerCount. headerCount becomes the first child to draw under only when this
     * tag is non-empty and the first visible child's tag equals it. In every other case, drawing
     * starts at child 0.
     */
    private var headTag: String
    private var headerCount: Int = 0
    private var footCount: Int =0
    private var drawBackground = false

    /**
     * A color resource id, not a packed color value. It is resolved through resources.getColor at
     * every draw.
     */
    private var lineColor = 0


    /**
     * Every other constructor delegates here first, so mContext and height are already set when it
     * converts its padding with DensityUtil.
     */
    constructor(context: Context, divHeight: Float, color:Int) : super(){
        // 初始化
        mContext = context
        height = DensityUtil.dip2px(mContext, divHeight)
        headTag = ""
        mPaint.color = context.resources.getColor(R.color.white)
        lineColor = color
    }

    constructor(context: Context, divHeight: Float, leftRightPadding: Float, color: Int) : this(context, divHeight, color){
        leftPadding = DensityUtil.dip2px(mContext, leftRightPadding)
        rightPadding = leftPadding
    }
    constructor(context: Context, divHeight: Float, leftRightPadding: Float, color: Int, headerCount:Int, footCount: Int) : this(context, divHeight, color){
        leftPadding = DensityUtil.dip2px(mContext, leftRightPadding)
        rightPadding = leftPadding
        this.headerCount = headerCount
        this.footCount = footCount
    }
    constructor(context: Context, divHeight: Float, leftRightPadding: Float, color: Int, headerCount:Int) : this(context, divHeight, color){
        leftPadding = DensityUtil.dip2px(mContext, leftRightPadding)
        rightPadding = leftPadding
        this.headerCount = headerCount
    }
    constructor(context: Context, divHeight: Float, leftRightPadding: Float, color: Int, headerCount:Int, headTag: String) : this(context, divHeight, color){
        leftPadding = DensityUtil.dip2px(mContext, leftRightPadding)
        rightPadding = leftPadding
        this.headerCount = headerCount
        this.headTag = headTag
    }
    constructor(context: Context, divHeight: Float, leftRightPadding: Float, color: Int, drawBackground: Boolean) : this(context, divHeight, color){
        leftPadding = DensityUtil.dip2px(mContext, leftRightPadding)
        rightPadding = leftPadding
        this.drawBackground = drawBackground
    }
    constructor(context: Context, divHeight: Float, leftPadding: Float, rightPadding: Float, color: Int) : this(context, divHeight, color){
        this.leftPadding = DensityUtil.dip2px(mContext, leftPadding)
        this.rightPadding = DensityUtil.dip2px(mContext, rightPadding)
    }

    /**
     * Every item reserves the gap, including the last row and footer rows that get no line. Those
     * rows still have empty space below them.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 为 item 设置为偏移量
        outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // 绘制分割线
        val childCount = parent.childCount
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // The extra 1 leaves the list's last row without a line. With footCount 2, the last 3
        // items of the adapter get no line, wherever the list is scrolled.
        if (footCount > 0){
            // A negative headerCount falls to the else branch and is treated as 0.
            if (headerCount > 0){
                drawDivider(headerCount, childCount, parent, c, left, right, footCount + 1)
            } else {
                drawDivider(0, childCount, parent, c, left, right, footCount + 1)
            }
        } else {
            if (headerCount > 0){
                drawDivider(headerCount, childCount, parent, c, left, right, 1)
            } else {
                drawDivider(0, childCount, parent, c, left, right, 1)
            }
        }
    }


    private  fun drawDivider(index: Int, childCount: Int, parent: RecyclerView, c: Canvas, left: Int, right: Int, footCount: Int){
        var startIndex = index
        val childAt = parent.getChildAt(0)
        // With an empty list, getChildAt(0) is null and startIndex falls back to 0. The loop then
        // runs zero times, because childCount is 0.
        if (childAt == null || headTag.isNullOrEmpty()) {
            startIndex = 0
        } else if (childAt.tag != headTag) {
            startIndex = 0
        }
        // Children among the adapter's last footCount items are skipped, counted by adapter
        // position, not by place on screen.
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in startIndex until childCount) {
            val child = parent.getChildAt(i)
            // Example: with 10 items and footCount 1 the limit is 9, so only position 9 is
            // skipped. With no adapter, itemCount is 0 and the limit is negative, so every child
            // with a position is skipped.
            if (parent.getChildAdapterPosition(child) >= itemCount - footCount) continue
            // The rectangle runs from the child's bottom edge down by height, which is the area
            // getItemOffsets reserved.
            val top = child.getBottom().toFloat()
            val bottom = (child.getBottom() + height).toFloat()

            // The white fill spans the full width between the parent's padding. The inset strips
            // beside the line therefore show white.
            if (drawBackground){
                mPaint.color = mContext.resources.getColor(R.color.white)
                c.drawRect(left.toFloat(), top, right.toFloat(), bottom, mPaint)
            }

            mPaint.color = mContext.resources.getColor(lineColor)
            // 根据left、top、right、bottom四个参数指定的坐标绘制出一个矩形
            c.drawRect(left + leftPadding.toFloat(), top, right - rightPadding.toFloat(), bottom, mPaint)
        }
    }
}
