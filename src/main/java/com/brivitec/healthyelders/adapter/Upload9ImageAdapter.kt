/*
 * Binds a grid of image slots for picking and uploading pictures, where each String item is an
 * image path or URL, and an empty string marks the add slot. Every slot is sized to a square one
 * third of the screen width less side margins. In the default mode the add slot shows res with no
 * delete button, and a filled slot shows its rounded image with a delete button. When mIsShow is
 * true, filled slots show their image with no delete button.
 */
package com.brivitec.healthyelders.adapter

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.utils.UtilTools
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * res defaults to ic_add_phone, the icon drawn in the add slot.
 */
class Upload9ImageAdapter(data: ArrayList<String>, val res:Int = R.mipmap.ic_add_phone) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_img, data) {
    private var mIsShow: Boolean = false

    init {
        // Taps on the image and on its delete button go to the host's child-click listener, which
        // also gets the position of the slot.
        addChildClickViewIds(R.id.iv_add_img, R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val iv = holder.getView<ImageView>(R.id.iv_add_img)
        // Side margins are subtracted before the split: on a 1080-pixel screen, where
        // dip2px(context, 35f) returned 105, width is 1080 - 210 = 870 and each square cell is 290
        // pixels.
        val width =
            getScreenWidth(
                context
            ) - UtilTools.dip2px(
                context, 35f
            ) * 2
        val cellSize = width / 3
        iv.layoutParams =
            FrameLayout.LayoutParams(cellSize, cellSize)
        // In this mode an empty item sets neither the image nor the delete button.
        if (mIsShow) {
            if (item.isNotEmpty()) {
                val requestOptions = RequestOptions()
                    .placeholder(R.mipmap.login_bg)
                    .transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(16, 0)))
                Glide.with(context).load(item).apply(requestOptions).into(iv)

                holder.setGone(R.id.iv_delete, true)
            }
        } else {
            // isNullOrEmpty on a non-null String behaves the same as isEmpty, so only an empty
            // string reaches the add-slot branch.
            if (item.isNullOrEmpty()) {
                Glide.with(context).load(res).into(iv)
                holder.setGone(R.id.iv_delete, true)
            } else {
                val requestOptions = RequestOptions()
                    .placeholder(R.mipmap.login_bg)
                    .transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(16, 0)))
                Log.d("------------",item)
                Glide.with(context).load(item).apply(requestOptions).into(iv)

                // setVisible is used here rather than setGone, so the delete view is set visible
                // in place.
                holder.setVisible(R.id.iv_delete, true)
            }
        }
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
