/*
 * Lets the user choose a cover image from the camera or gallery, enter a title and start a live
 * broadcast through the view model. Tapping upload hides the keyboard and requests permissions,
 * and showTakePhoto then opens a popup that launches the picture selector for a result.
 * onActivityResult keeps the first returned path in imgPath1 and previews it. Tapping start checks
 * that imgPath1 and the title are both filled before calling startLive. A keyboard listener keeps
 * the bottom panel in step with the soft keyboard.
 */
package com.brivitec.healthyelders.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.Toast

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions
import com.brivitec.R
import com.brivitec.databinding.ActivityCreateLiveBinding
import com.brivitec.healthyelders.utils.UtilTools
import com.brivitec.healthyelders.viewModel.CreateLiveViewModel
import com.brivitec.healthyelders.widget.Bottom2TopNoTitlePop
import com.brivitec.healthyelders.widget.CallItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils
import io.reactivex.disposables.Disposable

import java.io.File

/**
 * 创建直播
 */
class CreateLiveActivity : BaseActivity<ActivityCreateLiveBinding, CreateLiveViewModel>() {

    /**
     * Set to this in initData, so the non-null assertion at startLive holds once initData has run.
     */
    var createLiveActivity: CreateLiveActivity? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Assigned only inside createTempFile; reading it before any call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTempFile: File

    /**
     * Passed to the picker as the already-selected media, so earlier picks show again when it
     * reopens.
     */
    var selectList : ArrayList<LocalMedia> = arrayListOf()

    private var takePhotoPop : Bottom2TopNoTitlePop? = null
    private var disposable: Disposable? = null
    /**
     * Popup positions map by index: 0 opens the camera, 1 opens the gallery, and 2 matches no
     * branch in selectItem, so it only closes the popup.
     */
    private val takePhotoArray = arrayOf("拍照", "从手机相册选择", "取消")

    /**
     * 被选中图片地址
     */
    private var imgPath1: String = ""

    private fun addKeyboardShowListener() {
        // Keeps the listener that attach returns; when the keyboard opens the panel is shown, and
        // when it closes the panel and keyboard are hidden together.
        globalLayoutListener =
            KeyboardUtil.attach(this, findViewById<KPSwitchFSPanelLinearLayout>(R.id.panelRoot), KeyboardUtil.OnKeyboardShowingListener { isShowing ->
                if (isShowing) {
                    findViewById<KPSwitchFSPanelLinearLayout>(R.id.panelRoot).visibility = View.VISIBLE
                } else {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(findViewById<KPSwitchFSPanelLinearLayout>(R.id.panelRoot))
                }
            })
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_create_live
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Any String posted on the bus equal to "createLiveSuccess" closes this screen. The
        // subscription is disposed in onDestroy.
        disposable = RxBus.getDefault().toObservable(String::class.java)
            .subscribe { s ->
                if (s == "createLiveSuccess") {
                    this@CreateLiveActivity.finish()
                }
            }
    }

    override fun initData() {
        super.initData()
        createLiveActivity = this

        tv_title.text = "直播"
        rlLeft.visibility = View.VISIBLE

        takePhotoPop = Bottom2TopNoTitlePop(this, takePhotoArray.toList() as ArrayList<String>,
            CallItemDecoration(this))
        addKeyboardShowListener()

        binding.tvUploadImg.setOnClickListener {
            KeyboardUtil.hideKeyboard(findViewById<EditText>(R.id.etLiveName))
            // RxPermissions emits true only if all three permissions are granted; a single denial
            // shows the refusal toast.
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe { aBoolean ->
                    if (aBoolean!!) {
                        showTakePhoto("请选择要上传的照片", selectList, PictureConfig.SINGLE, 1)
                    } else {
                        ToastUtils.showShort("访问权限已拒绝")
                    }
                }
        }

        binding.tvStartLive.setOnClickListener {
            // Checks the image before the title, so with neither set only the image toast appears.
            // A title of "  " passes, because isNotEmpty does not trim.
            if (imgPath1.isNotEmpty() == true) {
                if (binding.etLiveName.text.toString().isNotEmpty()){
                    viewModel.startLive(imgPath1, binding.etLiveName.text.toString(),createLiveActivity!!)
                } else{
                    Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "请选择要上传的图片", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * 拍照选择
     * @param title               标题
     * @param selectionMode       选择模式 SINGLE或者MULTIPLE
     * @param selectList          已选择集合，再次点击时会显示
     * @param maxSelectNum        最大可选数量
     */
    fun showTakePhoto(
        title: String, selectList: List<LocalMedia>,
        selectionMode: Int, maxSelectNum: Int) {
        RxPermissions(this)
            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { aBoolean ->
                if (aBoolean!!) {
                    // Sets the listener again on each call, so it captures this call's selectList,
                    // selectionMode and maxSelectNum.
                    takePhotoPop?.setIBottom2TopSelect(object :Bottom2TopNoTitlePop.IBottom2TopSelect{
                        override fun selectItem(position: Int) {
                            when (position){
                                0 -> {//点击了拍照
                                    // Sets mTempFile before the camera starts; the same function
                                    // is also handed to configCamera as a callback.
                                    createTempFile()
                                    UtilTools.configCamera(this@CreateLiveActivity,
                                        selectList,{createTempFile()}).forResult(PictureConfig.CHOOSE_REQUEST)
                                }
                                1 -> {//点击了从手机相册选择
                                    UtilTools.configPictureSelector(this@CreateLiveActivity,
                                        {createTempFile()},selectList,maxSelectNum).selectionMode(selectionMode).forResult(PictureConfig.CHOOSE_REQUEST)
                                }
                            }
                        }
                    })
                    takePhotoPop?.showPopupWindow()

                } else {
                    Toast.makeText(this@CreateLiveActivity,"拍照权限被拒绝，无法使用拍照功能", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * 创建临时文件
     *
     * @return 路径
     */
    fun createTempFile(): String {
        // The name comes from the current epoch millis, for example 1234567890123.png, so two
        // calls within the same millisecond produce the same name.
        val fileName = System.currentTimeMillis().toString() + ".png"
        val appCacheFile: File
        val packageName = applicationContext.packageName
        // If getExternalCacheDir returns null, the null parent makes this a relative path of
        // packageName/upload.
        appCacheFile = File(getExternalCacheDir()?.absolutePath, "$packageName/upload")
        // 判断sdcard是否存在
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (!appCacheFile.exists()) {
                appCacheFile.mkdirs()
            }
            mTempFile = File(appCacheFile, fileName)
            // On mounted storage this returns the directory path, while the fallback branch
            // returns the file path itself.
            appCacheFile.path
        } else {
            mTempFile = File(
                applicationContext.filesDir,
                fileName
            )
            mTempFile.path
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val options1 = RequestOptions()
            .centerCrop()
            .dontAnimate()
        // Runs for every result, whatever the requestCode. An empty pick, such as a cancel,
        // restores the default background and leaves imgPath1 unchanged.
        if (UtilTools.obtainPicture(data).size > 0) {
            imgPath1 = UtilTools.obtainPicture(data)[0] //取出上传了的图片地址
            Glide.with(this@CreateLiveActivity)
                .load(imgPath1)
                .apply(options1)
                .into(binding.ivUploadImg) //加载这张图片

        } else {
            binding.ivUploadImg.setImageResource(com.brivitec.healthyelders.R.drawable.ic_live_bg) //加载默认背景

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops the bus subscription from calling finish after the screen is
        // destroyed.
        disposable?.dispose()
    }
}
