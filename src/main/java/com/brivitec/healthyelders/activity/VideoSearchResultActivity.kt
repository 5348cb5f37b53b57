/*
 * Shows video search results in a two-column grid and opens the tapped video in TikTokActivity.
 * initData reads the page number, type id, recommend flag and keyword from the launching intent
 * into fields, sets up the grid and adapter, and asks FHomeViewModel for page 1 of the list.
 * initViewObservable then feeds each list that videoList emits into the adapter. The stored page
 * number decides whether that list replaces or extends the adapter's data. The same fields are
 * passed on as extras when a video is tapped, so the key strings below both read this screen's
 * intent and write TikTokActivity's.
 */
package com.brivitec.healthyelders.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brivitec.databinding.ActivityVideoSearchBinding
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.VideoAdapter
import com.brivitec.healthyelders.bean.TiktokBean
import com.brivitec.healthyelders.bean.VideoListBean
import com.brivitec.healthyelders.viewModel.FHomeViewModel
import com.brivitec.healthyelders.widget.Grid2ItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity

class VideoSearchResultActivity : BaseActivity<ActivityVideoSearchBinding, FHomeViewModel>() {
    private var videoAdapter: VideoAdapter? = null

    private var pageNum: Int = 1
    private var recommend: String = "1"
    private var typeId: String = ""

    /**
     * Extra keys shared by the intent this screen reads and the one it builds for TikTokActivity,
     * so changing a key changes both sides.
     */
    private val KEY_INDEX = "index"
    private val KEY_PAGE = "pageNum"
    private val KEY_TYPE = "typeId"
    private val KEY_RECOMMEND = "recommend"

    private val KEY_WORD = "keyWord"
    private var keyWord: String = ""

    private val KEY_LIST = "list"

    override fun initData() {
        super.initData()
        pageNum = intent.getIntExtra(KEY_PAGE, 1)
        typeId = intent.getStringExtra(KEY_TYPE)
        recommend = intent.getStringExtra(KEY_RECOMMEND)
        keyWord = intent.getStringExtra(KEY_WORD)
        tv_title.text = "搜索结果"
        rlLeft.visibility = View.VISIBLE

        videoAdapter = VideoAdapter(R.layout.item_video)
        // Two spans, so each row holds two videos.
        binding.recyclerVideoSearch.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerVideoSearch.addItemDecoration(
            Grid2ItemDecoration(
                this,
                6f,
                false
            )
        )
        binding.recyclerVideoSearch.adapter = videoAdapter
        // The request always asks for page 1 with the intent's filters; the results arrive later
        // through videoList in initViewObservable, not as a return value.
        viewModel.getVideoList(1, typeId, recommend, keyWord)
        videoAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                var listBean = VideoListBean()
                // The whole loaded list is passed on with the tapped position, so that index in
                // that list is the tapped video.
                listBean.list = videoAdapter?.data
                startActivity(
                    Intent(this@VideoSearchResultActivity, TikTokActivity::class.java)
                        .putExtra(KEY_INDEX, position)
                        .putExtra(KEY_PAGE, pageNum)
                        .putExtra(KEY_TYPE, typeId)
                        .putExtra(KEY_RECOMMEND, recommend)
                        .putExtra(KEY_LIST, listBean)
                )
            }
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_video_search
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.videoList.observe(this, Observer<List<TiktokBean>> { it ->
            it?.let { videos ->
                if (pageNum == 1) {
                    // On page 1 the adapter's data is replaced by a mutable copy, and the empty
                    // layout is set only when that page came back with no videos.
                    videoAdapter?.setNewInstance(videos.toMutableList())
                    if (videos.size == 0) {
                        videoAdapter?.setEmptyView(R.layout.item_empty)
                    }
                } else {
                    // Any other page number appends, so the grid keeps the videos it already
                    // shows.
                    videoAdapter?.addData(videos)
                }
            }
        })
    }
}
