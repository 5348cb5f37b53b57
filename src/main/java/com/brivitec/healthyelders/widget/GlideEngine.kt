/*
 * Implements the picture selector library's ImageEngine by loading every kind of picture through
 * Glide. Plain and original-image loads go straight into the ImageView, and GIFs are loaded with
 * asGif. Grid thumbnails and folder covers are decoded as bitmaps at fixed sizes with center crop
 * and full disk caching, and folder covers also get rounded corners. The overload that takes a
 * callback sends the bitmap to a SubsamplingScaleImageView when that view is visible. One shared
 * instance is reached through the companion object, and the holder object creates it on first
 * access.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

class GlideEngine : ImageEngine {
    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // For a long image the preview has already hidden imageView and shown longImageView, so
        // the picture goes into whichever is shown; callback hears when the load starts and ends.
        callback?.onShowLoading()
        // The listener only ends the callback's loading state. Returning false in both methods
        // lets Glide go on to hand the bitmap or the error to the target.
        val request = Glide.with(context)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    callback?.onHideLoading()
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    callback?.onHideLoading()
                    return false
                }
            })
        // A null or hidden long-image view means an ordinary picture, so Glide loads it straight
        // into imageView.
        if (longImageView == null || longImageView.visibility != View.VISIBLE) {
            request.into(imageView)
            return
        }
        request.into(object : CustomViewTarget<SubsamplingScaleImageView, Bitmap>(longImageView) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                // Wraps the decoded bitmap as a cached image source with an initial state of scale
                // 0, centre (0, 0) and no rotation, under a center-crop minimum scale.
                longImageView.setImage(ImageSource.cachedBitmap(resource), ImageViewState(0f, PointF(0f, 0f), SubsamplingScaleImageView.ORIENTATION_0))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                // When Glide clears this target, the long-image view releases its current image.
                longImageView.recycle()
            }
        })
    }

    /**
     * ===原图加载====
     *
     * @param context
     * @param url
     * @param imageView
     * @param longImageView
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?
    ) {
        // longImageView is ignored here, so the original image always goes into imageView.
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * 加载gif
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .asGif()
            .load(url)
            .into(imageView)
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Decodes at 200 by 200 px with center crop; DiskCacheStrategy.ALL keeps both the source
        // data and the resized result on disk.
        var requestOptions = RequestOptions() // 显示图片的大小
            .override(200, 200)
            // 缓存全尺寸
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * 加载相册目录
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // sizeMultiplier 0.5f halves the 180 by 180 px request, so covers decode at about 90 by 90
        // px before cropping.
        var requestOptions = RequestOptions() // 显示图片的大小
            .override(180, 180)
            .sizeMultiplier(0.5f)
            // 缓存全尺寸
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(requestOptions)
            .into(object : BitmapImageViewTarget(imageView) {
                override fun setResource(resource: Bitmap?) {
                    // A null bitmap leaves whatever imageView already shows.
                    if (resource == null) {
                        return
                    }
                    val circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.resources, resource)
                    // Rounds the corners with a radius of 8 px instead of setting the bitmap
                    // directly.
                    circularBitmapDrawable.cornerRadius = 8f
                    imageView.setImageDrawable(circularBitmapDrawable)
                }
            })
    }

    companion object {
        /**
         * getInstance and createGlideEngine both return the same single object.
         */
        @JvmStatic fun getInstance(): GlideEngine =
            InnerHolder.INSTANCE
        @JvmStatic fun createGlideEngine() = getInstance()
    }

    /**
     * 内部静态类
     */
    private object InnerHolder {
        val INSTANCE = GlideEngine()
    }
}
