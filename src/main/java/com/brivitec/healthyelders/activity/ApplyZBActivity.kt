/*
 * Collects an application form and submits it through ApplyZbViewModel.toSQZB. The form holds a
 * name, a phone number, a self-introduction, front and back ID-card photos, up to three extra
 * photos and an agreement checkbox. Every image comes from showTakePhoto, which asks for
 * permissions, shows a camera/album popup and launches the picker with a request code.
 * onActivityResult then routes the result by that code: 1 fills the front ID image, 2 the back,
 * and 3 the photo grid. The grid keeps an empty string at its end as the add slot while it holds
 * fewer than three images.
 */
package com.brivitec.healthyelders.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions
import com.brivitec.healthyelders.R
import com.brivitec.databinding.ActivityApplyZbBinding
import com.brivitec.healthyelders.adapter.Upload9ImageAdapter
import com.brivitec.healthyelders.utils.UtilTools
import com.brivitec.healthyelders.viewModel.ApplyZbViewModel
import com.brivitec.healthyelders.widget.Bottom2TopNoTitlePop
import com.brivitec.healthyelders.widget.CallItemDecoration
import com.brivitec.healthyelders.widget.ThreeItemLRNoDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_apply_zb.*

import java.io.File

class ApplyZBActivity : BaseActivity<ActivityApplyZbBinding, ApplyZbViewModel>() {
    /**
     * LocalMedia behind the photo grid; passed to the picker config when adding images and
     * replaced wholesale by each request-code-3 result.
     */
    var selectList: ArrayList<LocalMedia> = ArrayList()
    var ivIdList: ArrayList<LocalMedia> = ArrayList()
    var ivIdReverseList: ArrayList<LocalMedia> = ArrayList()
    /**
     * Assigned only by createTempFile, so it must not be read before that method has run once.
     */
    private lateinit var mTempFile: File
    /**
     * Index order matters: selectItem in showTakePhoto treats 0 as camera and 1 as album; the
     * third entry has no branch there.
     */
    private val takePhotoArray = arrayOf("拍照", "从手机相册选择", "取消")
    var takePhotoPop: Bottom2TopNoTitlePop? = null
    /**
     * Starts with a single empty string, the add slot, so the grid shows one add cell before any
     * image is picked.
     */
    private val imgList = arrayListOf("")
    private var imgAdapter: Upload9ImageAdapter? = null

    //用户基础信息
    private var userName: String? = null
    private var userPhone: String? = null
    private var userDes: String? = null
    private var userIDCard: String? = null
    private var userIDCardReverse: String? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_apply_zb
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        tv_title.text = "认证信息"
        rlLeft.visibility = View.VISIBLE
        takePhotoPop = Bottom2TopNoTitlePop(
            this,
            takePhotoArray.toList() as ArrayList<String>,
            CallItemDecoration(this)
        )
        //九宫格
        imgAdapter = Upload9ImageAdapter(imgList)
        // Three columns match the three-image limit used for request code 3, so a full grid fills
        // exactly one row.
        recyclerPhoto.layoutManager = GridLayoutManager(this, 3)
        val space = UtilTools.dip2px(this, 4f)
        recyclerPhoto.addItemDecoration(ThreeItemLRNoDecoration(space))
        recyclerPhoto.adapter = imgAdapter
        ivIDCard.setOnClickListener {
            KeyboardUtil.hideKeyboard(etUserName)
            permissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
                .subscribe { granted ->
                    if (granted)
                        // Request code 1 ties the picked image to the front ID slot in
                        // onActivityResult; single mode with a maximum of one.
                        showTakePhoto("请选择要上传的照片", ivIdList, PictureConfig.SINGLE, 1, 1)
                    else ToastUtils.showShort("访问权限已拒绝")
                }
        }
        ivIdCardReverse?.setOnClickListener {
            KeyboardUtil.hideKeyboard(etUserName)
            permissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
                .subscribe { granted ->
                    if (granted)
                        // Same flow as the front side, but request code 2 routes the result to
                        // userIDCardReverse and ivIdCardReverse.
                        showTakePhoto("请选择要上传的照片", ivIdReverseList, PictureConfig.SINGLE, 1, 2)
                    else ToastUtils.showShort("访问权限已拒绝")
                }

        }
        imgAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            when (view.id) {
                R.id.iv_add_img -> {
                    KeyboardUtil.hideKeyboard(etUserName)
                    // Only the empty placeholder opens the picker; an add view on an existing
                    // image does nothing. The call allows up to three images in multiple mode and
                    // returns under request code 3.
                    if (item.isEmpty())
                        showTakePhoto("请选择图片", selectList, PictureConfig.MULTIPLE, 3, 3)
                }
                R.id.iv_delete -> {
                    selectList.removeAt(position)
                    // Append the empty placeholder before removing, so a full grid regains its add
                    // slot. The append goes at the end, so `position` still points at the tapped
                    // image. Example: ["a","b","c"] with index 1 deleted becomes ["a","b","c",""]
                    // and then ["a","c",""].
                    if (imgList[imgList.size - 1] != "") imgList.add("")
                    imgList.removeAt(position)
                    imgAdapter?.notifyDataSetChanged()
                }
            }
        }
        tvLivePolicy.setOnClickListener {
            // Opens the agreement page in WebActivity, passing the address and the page title as
            // the URL and TITLE extras.
            val intent = Intent()
            intent.putExtra(
                "URL",
                "http://demo.example/healthelder/h5/content.html?title=%E7%9B%B4%E6%92%AD%E5%8D%8F%E8%AE%AE"
            )
            intent.putExtra("TITLE", "直播协议")
            intent.setClass(this, WebActivity::class.java)
            startActivity(intent)
        }
        //提交申请
        tvCommit.setOnClickListener {
            // Text fields are read fresh on each tap. The ID-card paths are set only by
            // onActivityResult, so an empty one means no image has been picked for that side yet.
            userName = etUserName.text.toString()
            userPhone = etUserPhone.text.toString()
            userDes = etUserDes.text.toString()
            // Checks run in on-screen order, and each failure returns from the listener, so at
            // most one toast shows per tap and nothing is submitted until all checks pass.
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showShort("请输入真实姓名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(userPhone)) {
                ToastUtils.showShort("请输入联系电话")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(userDes)) {
                ToastUtils.showShort("请介绍下自己")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(userIDCard)) {
                ToastUtils.showShort("请上传身份证正面")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(userIDCardReverse)) {
                ToastUtils.showShort("请上传身份证反面")
                return@setOnClickListener
            }
            val demoImgList = imgAdapter?.data as ArrayList<String>
            // 去掉九宫格末尾的添加占位项
            val divisionPaths = demoImgList.filter { it.isNotEmpty() }
            if (divisionPaths.isEmpty()) {
                ToastUtils.showShort("请上传生活照")
                return@setOnClickListener
            }

            // The agreement checkbox is checked last, after every field and image.
            if (!itemCbxSelected.isChecked) {
                ToastUtils.showShort("您未勾选直播协议")
                return@setOnClickListener
            }
            // Joins the photo paths with commas and no trailing separator: ["a","b"] gives "a,b",
            // and a single path gives just "a".
            val stringBuffer = StringBuffer()
            for ((index, value) in divisionPaths.withIndex()) {
                stringBuffer.append(value)
                if (index != divisionPaths.size - 1)
                    stringBuffer.append(",")
            }
            viewModel.toSQZB(
                userName,
                userPhone,
                userIDCard,
                userIDCardReverse,
                stringBuffer.toString(),
                userDes
            )
        }
    }

    /**
     * Shared by both ID-card previews: it crops the image to fill the view and skips Glide's
     * transition.
     */
    private val options =
        RequestOptions().centerCrop().dontAnimate()

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择结果回调
        if (resultCode == RESULT_OK && data != null) {

            when (requestCode) {
                1 -> {
                    val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)
                    // Only the first item is used, because these requests are made in single mode
                    // with a maximum of one.
                    val localMedia = obtainMultipleResult[0]
                    userIDCard = getLocalMediaPath(localMedia)
                    Glide.with(this)
                        .load(userIDCard)
                        .apply(options)
                        .into(ivIDCard)
                }
                2 -> {
                    val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)
                    val localMedia = obtainMultipleResult[0]
                    userIDCardReverse = getLocalMediaPath(localMedia)
                    Glide.with(this)
                        .load(userIDCardReverse)
                        .apply(options)
                        .into(ivIdCardReverse)
                }
                3 -> {
                    // The grid is rebuilt from the whole new result rather than appended to, so
                    // picking again replaces the earlier photos.
                    imgList.clear()
                    selectList = ArrayList(PictureSelector.obtainMultipleResult(data))
                    imgList.addAll(UtilTools.obtainPicture(data))
                    // Re-adds the add slot only below the limit: two picks give ["a","b",""],
                    // while three picks give a full grid with no add cell.
                    if (imgList.size < 3) imgList.add("")
                    imgAdapter?.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Picks the stored file in a fixed priority: original, then compressed, then cropped, then
     * realPath, and androidQToPath only when realPath is null or empty. A photo that is both
     * cropped and compressed yields compressPath, because the compressed check comes first.
     */
    fun getLocalMediaPath(localMedia: LocalMedia): String {
        return if (localMedia.isOriginal) {
            localMedia.originalPath
        } else if (localMedia.isCompressed) {
            localMedia.compressPath
        } else if (localMedia.isCut) {
            localMedia.cutPath
        } else {
            if (localMedia.realPath.isNullOrEmpty()) {
                localMedia.androidQToPath
            } else {
                localMedia.realPath
            }
        }
    }

    /**
     * 申请权限后弹出拍照/相册选择
     */
    fun showTakePhoto(
        title: String,
        selectList: List<LocalMedia>,
        selectionMode: Int,
        maxSelectNum: Int,
        requestCode: Int
    ) {

        // On denial only a toast is shown and the popup stays closed.
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe { granted ->
                if (granted) {
                    // The listener is set on the one shared popup on each call. It captures this
                    // call's list, mode, limit and request code, so the next choice routes its
                    // result to the caller's target.
                    takePhotoPop?.setIBottom2TopSelect(object :
                        Bottom2TopNoTitlePop.IBottom2TopSelect {
                        override fun selectItem(position: Int) {
                            when (position) {
                                0 -> { // 拍照
                                    // Runs createTempFile once up front and also hands it to the
                                    // camera config as a callback.
                                    createTempFile()
                                    UtilTools.configCamera(
                                        this@ApplyZBActivity,
                                        selectList
                                    ) { createTempFile() }
                                        .forResult(
                                            requestCode
                                        )
                                }
                                1 -> { // 相册
                                    // Album mode applies the caller's selection mode on top of the
                                    // base config, with maxSelectNum as the limit.
                                    UtilTools.configPictureSelector(
                                        this@ApplyZBActivity,
                                        { createTempFile() },
                                        selectList,
                                        maxSelectNum
                                    )
                                        .selectionMode(selectionMode)
                                        .forResult(requestCode)
                                }
                            }
                        }
                    })
                    takePhotoPop?.showPopupWindow()
                } else {
                    ToastUtils.showShort("拍照权限被拒绝，无法使用拍照功能")
                }
            }
    }

    //创建临时图片文件
    fun createTempFile(): String {
        // The storage state decides whether the temp file goes to the external cache or to the
        // app's internal files directory.
        val state: String = Environment.getExternalStorageState() // 获取外部存储状态
        val fileName: String = (System.currentTimeMillis().toString() + ".png")
        var absolutePath = "$packageName/upload"
        val tempDir: File = File(
            externalCacheDir?.absolutePath,
            absolutePath
        ) // 获取路径 Android/data/packageName/cache/packageName/upload
        // When storage is mounted, this branch creates the upload folder if it is missing and
        // places mTempFile there under a millisecond-timestamp .png name. Otherwise mTempFile goes
        // straight into filesDir under the same kind of name.
        return if (Environment.MEDIA_MOUNTED == state) {
            if (!tempDir.exists()) {
                tempDir.mkdirs()
            }
            mTempFile = File(tempDir, fileName) // 获取文件路径
            tempDir.path
        } else {
            mTempFile = File(filesDir, fileName)
            mTempFile.path
        }
    }
}
