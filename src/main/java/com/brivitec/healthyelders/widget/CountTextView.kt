/*
 * A text view that counts down once per second: beginRun disables clicks and starts run, which
 * reposts itself every 1000 ms. Each tick shows the remaining count followed by info. At zero it
 * shows endInfo, restores the starting count and re-enables clicks.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CountTextView : AppCompatTextView, Runnable {
    private var count = 0
    private var tempCount = 0
    var isRun = false
        private set
    private var info: String? = null
    private var endInfo: String? = null
    private var bgNor = 0
    private var bgUn = 0
    private var colorNor = 0
    private var colorUn = 0

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
    }

    /**
     * Keeps a copy in tempCount so the countdown can start from the same value again after it
     * finishes.
     */
    fun setCount(count: Int) {
        this.count = count
        tempCount = count
    }

    fun setInfo(info: String) {
        this.info = info
    }

    fun setEndInfo(endInfo: String) {
        this.endInfo = endInfo
    }

    fun setNorDrawableColor(resId: Int, color: Int) {
        bgNor = resId
        colorNor = color
    }

    fun setUnDrawableColor(resId: Int, color: Int) {
        bgUn = resId
        colorUn = color
    }

    fun beginRun() {
        isRun = true
        isClickable = false
        run()
    }

    fun stopRun() {
        isRun = false
    }

    /**
     * With setCount(3), the ticks show 2, then 1, then endInfo at 0; the first decrement happens
     * immediately, not after a second. After stopRun, the next posted call takes the else branch
     * and removes pending callbacks. info must be set before the first tick, or the !! throws.
     */
    override fun run() {
        if (isRun) {
            count--
            text = count.toString() + info!!
            if (count == 0) {
                stopRun()
                isClickable = true
                count = tempCount
                text = endInfo
            }
            postDelayed(this, 1000)
        } else {
            removeCallbacks(this)
        }
    }
}
