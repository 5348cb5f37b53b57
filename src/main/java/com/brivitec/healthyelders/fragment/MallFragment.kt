/*
 * Builds a shopping screen: a two-column product grid whose header row holds a five-column
 * category grid, a banner carousel, and a search box. initData sets up the views and adapters and
 * starts the banner, category and first-page product requests. initViewObservable then feeds each
 * view-model LiveData into its adapter or the banner. The shared page counter decides whether
 * arriving goods replace or extend the list. dismissDialog closes the refresh and load-more
 * indicators, and the carousel is paused and restarted with the fragment lifecycle.
 */
package com.brivitec.healthyelders.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brivitec.healthyelders.R
import com.brivitec.databinding.FragmentMallBinding
import com.brivitec.healthyelders.activity.BannerActivityList
import com.brivitec.healthyelders.activity.GoodsDetailActivity
import com.brivitec.healthyelders.activity.MallSearchResultActivity
import com.brivitec.healthyelders.adapter.MallGoodsAdapter
import com.brivitec.healthyelders.adapter.ProductTypeAdapter
import com.brivitec.healthyelders.bean.BannerBean
import com.brivitec.healthyelders.bean.GoodsBean
import com.brivitec.healthyelders.viewModel.MallFragmentViewModel
import com.brivitec.healthyelders.widget.Grid2ItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseFragment
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder
import kotlinx.android.synthetic.main.fragment_mall.*

import java.util.ArrayList

class MallFragment : BaseFragment<FragmentMallBinding, MallFragmentViewModel>() {
    private var mallGoodsAdapter: MallGoodsAdapter? = null
    /**
     * Page number, starting at 1; the goods observer replaces the list when it is 1 and appends
     * otherwise.
     */
    private var page = 1
    private lateinit var rvMallCategory: RecyclerView
    private lateinit var headView: View
    /**
     * Sent with every product-list request; it stays "" unless a caller assigns it.
     */
    var typeId = ""

    override fun initData() {
        super.initData()
        this.activity?.let { fragmentActivity ->
            rv_mall_goods.layoutManager = GridLayoutManager(fragmentActivity, 2)
            rv_mall_goods.addItemDecoration(Grid2ItemDecoration(fragmentActivity, 6f, true))
            // headView and rvMallCategory are assigned only inside this block, so the header setup
            // below and the category observer need the fragment attached to an activity when
            // initData runs.
            headView = LayoutInflater.from(fragmentActivity).inflate(R.layout.head_mall, null, false)
            binding.banner.setIndicatorRes(
                R.drawable.shape_banner_indicator_1,
                R.drawable.shape_banner_indicator_0
            )
            rvMallCategory = headView.findViewById(R.id.rv_goods_type);
            rvMallCategory.layoutManager =
                GridLayoutManager(fragmentActivity, 5)

        }

        mallGoodsAdapter = MallGoodsAdapter(ArrayList<GoodsBean>())
        mallGoodsAdapter?.addHeaderView(headView)
        rv_mall_goods.adapter = mallGoodsAdapter
        // Opens the product detail screen with the item's productSkuId as a string; a null id puts
        // a null extra.
        mallGoodsAdapter?.setOnItemClickListener { _, view, position ->
            val goodsBean = mallGoodsAdapter?.data?.get(position)
            goodsBean?.let {
                val intent = Intent(context, GoodsDetailActivity::class.java)
                intent.putExtra("productSkuId", it.productSkuId?.toString())
                startActivity(intent)
            }
        }

        viewModel.getBannerList()
        viewModel.productType()

        // Pull-to-refresh is switched off here, so the refresh listener below fires only if
        // refresh is enabled again.
        refreshLayout.setEnableRefresh(false)
        // Loads the first page while page is still 1, so the observer fills the list instead of
        // appending.
        viewModel.productList(page, typeId)
        refreshLayout.setOnRefreshListener {
            // Scrolls to the top and resets page before reloading, so the incoming data replaces
            // the list.
            rv_mall_goods?.scrollToPosition(0)
            page = 1
            requestData()
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request: after two load-mores, page 3 is
            // requested and appended.
            page++
            requestData()
        }
        tv_search.setOnClickListener {
            // Empty text shows the "search content cannot be empty" toast and stops;
            // whitespace-only text still passes.
            if (et_search.text.isNullOrEmpty()) {
                ToastUtils.showShort("搜索内容不能为空")
                return@setOnClickListener
            }
            val intent = Intent(context, MallSearchResultActivity::class.java)
            intent.putExtra("name", et_search.text.toString())
            startActivity(intent)
        }
    }

    private fun requestData() {
        viewModel.productList(page, typeId)
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_mall
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // page is read when the data arrives, not when it was requested.
        viewModel.goodsData.observe(this, Observer {
            if (page == 1) {
                mallGoodsAdapter?.setNewInstance(it)
            } else {
                mallGoodsAdapter?.addData(it)
            }
        })
        viewModel.loadStatus.observe(this, Observer { loadStatus ->
            run {
                // A loadStatus of 0 turns load-more off; any other value turns it back on.
                if (loadStatus == 0) {
                    refreshLayout.setEnableLoadMore(false) //禁用加载更多
                } else {
                    refreshLayout.setEnableLoadMore(true)
                }
            }

        })

        // A new adapter is built on each emission. A tapped category opens the search results with
        // its name and id; the local typeId shadows the field and leaves it unchanged.
        viewModel.productType.observe(this, Observer { data ->
            val productTypeAdapter = ProductTypeAdapter(data)
            rvMallCategory.adapter = productTypeAdapter
            productTypeAdapter.setOnItemClickListener { adapter, view, position ->
                val typeId = productTypeAdapter.data[position].productTypeId.toString()
                val intent = Intent(context, MallSearchResultActivity::class.java)
                intent.putExtra("typeName", productTypeAdapter.data[position].name)
                intent.putExtra("typeId", typeId)
                startActivity(intent)
            }
        })


        // The click listener captures this emission's list. A page with linkType 0 opens
        // BannerActivityList; any other linkType does nothing.
        viewModel.bannerList.observe(this, Observer { bannerData ->
            binding.banner.setBannerPageClickListener { view, position ->
                //如果不需要点击事件，此处可以删掉。
                val bannerBean = bannerData[position]
                if (bannerBean.linkType == 0) {
                    startActivity(Intent(activity, BannerActivityList::class.java))
                }


            }
            // Each banner page gets its own BannerViewHolder, so each has its own image view.
            binding.banner.setPages(bannerData, object : MZHolderCreator<BannerViewHolder> {
                override fun createViewHolder(): BannerViewHolder {
                    return BannerViewHolder()
                }
            });

            //开始轮播
            binding.banner.start()
        })
    }
    /**
     * BANNER的ViewHolder
     */
    inner class BannerViewHolder : MZViewHolder<BannerBean> {

        /**
         * Set in createView; onBind dereferences it with !!, so createView must run first for this
         * holder.
         */
        private var mImageView: ImageView? = null

        override fun createView(context: Context): View {
            // 返回页面布局
            val view = LayoutInflater.from(context).inflate(R.layout.item_banner, null)
            mImageView = view.findViewById(R.id.iv_banner)

            return view
        }

        override fun onBind(context: Context, position: Int, bannerBean: BannerBean) {
            // 数据绑定
            Glide.with(context).load(bannerBean.url).placeholder(R.drawable.bg_place).into(mImageView!!)
        }
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun dismissDialog() {
        super.dismissDialog()
        // Ends both indicators whichever load was pending; the refresh indicator closes after a
        // 500 ms delay.
        refreshLayout.finishRefresh(500)

        refreshLayout.finishLoadMore()
    }

    /**
     * 暂停轮播
     */
    override fun onPause() {
        super.onPause()
        // Stops the carousel while the fragment is paused; onResume restarts it.
        binding.banner.pause()
    }


    override fun onResume() {
        super.onResume()
        //开始轮播
        binding.banner.start()
    }
}
