/*
 * Shows one product's detail screen. initData resets the toolbar and banner indicators, then asks
 * the view model for the product named by the "productSkuId" extra. The goodsDetail observer fills
 * the screen when that data arrives: name, price, banner pages and the HTML description, which
 * getNewContent restyles before the web view loads it. The observer also points the buy button at
 * CreateOrderActivity and passes it the whole bean.
 */
package com.brivitec.healthyelders.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.brivitec.R
import com.brivitec.databinding.ActivityGoodsDetailBinding
import com.brivitec.healthyelders.bean.GoodsDetailBanner
import com.brivitec.healthyelders.bean.GoodsDetailBean
import com.brivitec.healthyelders.viewModel.GoodsDetailViewModel
import com.brivitec.healthyelders.widget.NestedScrollWebView
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

import org.jsoup.Jsoup
import org.jsoup.select.Elements

class GoodsDetailActivity : BaseActivity<ActivityGoodsDetailBinding, GoodsDetailViewModel>() {

    override fun initData() {
        super.initData()
        rlRoot.visibility = View.GONE
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(com.brivitec.healthyelders.R.mipmap.f_back)
        supportActionBar?.title = ""
        findViewById<MZBannerView>(R.id.banner).setIndicatorRes(
            com.brivitec.healthyelders.R.drawable.shape_banner_indicator_1,
            com.brivitec.healthyelders.R.drawable.shape_banner_indicator_0
        )
        // A missing extra becomes an empty id, so the request is still sent.
        viewModel.productInfo(intent.extras?.getString("productSkuId") ?: "")
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_goods_detail
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.goodsDetail.observe(this, Observer<GoodsDetailBean> { goodsDetail ->
            findViewById<TextView>(R.id.tv_goods_name).text = goodsDetail.name
            // Type 1 shows the unit label and the full decimal price; any other type drops the
            // fraction with toInt, so 12.8 shows as "12".
            if (goodsDetail.type == 1) {
                findViewById<TextView>(R.id.tv_price_unit).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_price).text = goodsDetail.curPrice?.toString()
            } else {
                findViewById<TextView>(R.id.tv_price).text = "${goodsDetail.curPrice?.toInt()}"
            }

            // With no banner list the banner is left untouched; otherwise each emission replaces
            // its pages and restarts the scrolling.
            goodsDetail.banners?.let {
                binding.banner.setPages(
                    it,
                    MZHolderCreator<BannerViewHolder> { BannerViewHolder() }
                )
                binding.banner.start()
            }

            // Null content loads as an empty document rather than being skipped. The HTML is
            // loaded as it is, not as a data URL, so a "#" in it does not cut it short.
            findViewById<NestedScrollWebView>(R.id.scroll_web_view).loadDataWithBaseURL(
                null,
                getNewContent(goodsDetail.content ?: ""),
                "text/html",
                "UTF-8",
                null
            )

            // The listener is set again on every emission, so the order screen always gets the
            // latest bean. putExtra only compiles because the bean can be stored in an Intent.
            findViewById<TextView>(R.id.tv_buy).setOnClickListener {
                startActivity(Intent(this, CreateOrderActivity::class.java).apply {
                    putExtra("goodsInfo", goodsDetail)
                })
            }
        })
    }

    /**
     * Jsoup wraps the input in a full html/head/body document, and the whole document is returned,
     * so an empty string gives just that skeleton. Each img gets a style that caps its width at
     * the page and keeps its aspect ratio. Any style the tag already had is replaced.
     */
    fun getNewContent(inStr: String): String {

        val doc = Jsoup.parse(inStr)
        val elements: Elements = doc.getElementsByTag("img")
        if (elements.size != 0) {
            for (element in elements) {
                element.attr("style", "max-width:100%;height:auto;")
            }
        }
        return doc.toString()
    }

    /**
     * Finishes on the toolbar's back arrow, then still hands the item to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * MZBannerView calls createView for each page before onBind, and the ImageView kept there is
     * what onBind loads into; the non-null assertion depends on that order. Glide shows the
     * placeholder drawable until the url loads.
     */
    inner class BannerViewHolder : MZViewHolder<GoodsDetailBanner> {
        private var mImageView: ImageView? = null
        override fun createView(context: Context): View {
            // 返回页面布局
            val view: View =
                LayoutInflater.from(context).inflate(com.brivitec.healthyelders.R.layout.item_banner, null)
            mImageView = view.findViewById<View>(com.brivitec.healthyelders.R.id.iv_banner) as ImageView
            return view
        }

        override fun onBind(context: Context, position: Int, bannerBean: GoodsDetailBanner) {
            // 数据绑定
            Glide.with(context).load(bannerBean.url).placeholder(com.brivitec.healthyelders.R.drawable.bg_place)
                .into(mImageView!!)
        }
    }
}
