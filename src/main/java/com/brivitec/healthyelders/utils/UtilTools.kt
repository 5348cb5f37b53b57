/*
 * Helpers for converting dp to pixels and for picking images with PictureSelector. The two config
 * methods build selection models that share a theme, the Glide loading engine and compression into
 * a folder the caller supplies; one opens the camera and the other opens the gallery.
 * obtainPicture then turns the Intent that comes back into a list of file paths, one per selected
 * image.
 */
package com.brivitec.healthyelders.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.widget.GlideEngine

class UtilTools {
    companion object {
        /**
         * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the
         * nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
         */
        fun dip2px(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }

        /**
         * Opens the camera for exactly one image. compressSavePath is invoked once, while the model is
         * built, to get the compression folder.
         */
        fun configCamera(activity: Activity,selectList:List<LocalMedia>,compressSavePath:()->String): PictureSelectionModel {
            // Only builds and returns the model, and nothing opens until the caller launches it;
            // obtainPicture can read the data it returns.
            return PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())//单独拍照
                .theme(R.style.picture_style)//设置主题样式
                .imageEngine(GlideEngine.getInstance())// 外部传入图片加载引擎，必传项
                .isOriginalImageControl(false)//裁剪功能需要，true：相册支持原图选项，裁剪功能将会失效，不会生效裁剪功能
                .maxSelectNum(1)// 设置最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .isCompress(true)//是否压缩
                .isAndroidQTransform(false)//是否需要处理Android Q 拷贝至应用沙盒的操作
                .selectionData(selectList)
                .compressSavePath(compressSavePath.invoke())
                .minimumCompressSize(500)
        }

        /**
         * Gallery counterpart of configCamera, with the camera button hidden and a selection of 1
         * to maxSelectNum images; the path supplier comes before the list here, the reverse of
         * configCamera's order.
         */
        fun configPictureSelector(
            activity: Activity,
            compressSavePath: () -> String,
            selectList: List<LocalMedia>,
            maxSelectNum:Int
        ): PictureSelectionModel {
            return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_style)//设置主题
                .imageEngine(GlideEngine.getInstance())//外部传入图片加载引擎，必传项
                .isOriginalImageControl(false)//裁剪功能需要，true：相册支持原图选项，裁剪功能将会失效，不会生效裁剪功能
                .isCamera(false)//是否显示拍照按钮
                .maxSelectNum(maxSelectNum)//最大选择数量
                .minSelectNum(1)//最低选择数量
                .isCompress(true)//是否压缩
                .compressSavePath(compressSavePath.invoke())//图片压缩存储路径
                .isAndroidQTransform(false)//是否需要处理Android Q 拷贝至应用沙盒的操作
                .minimumCompressSize(500)//小于500KB的图片不压缩
                .selectionData(selectList)
        }

        /**
         * Keeps one path per item, choosing the first that applies: original, then compressed,
         * then cropped, then realPath, or the Android Q copy path when realPath is null or empty.
         */
        fun obtainPicture(data: Intent?): ArrayList<String> {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val files = ArrayList<String>()
            for (media in selectList) {
                val path = if (media.isOriginal) {
                    media.originalPath
                } else if (media.isCompressed) {
                    media.compressPath
                } else if (media.isCut) {
                    media.cutPath
                } else {
                    if (media.realPath.isNullOrEmpty()) {
                        media.androidQToPath
                    } else {
                        media.realPath
                    }
                }
                files.add(path)
            }
            return files
        }
    }


}
