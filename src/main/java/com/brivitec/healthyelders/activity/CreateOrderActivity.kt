/*
 * Builds the order screen for one product: initData reads the product bean from the intent, fills
 * in its name, image and unit price, and wires up the quantity, address and payment buttons.
 * Address state (addressBean and addressIdStr) comes from two sources: the view model's
 * addressInfo LiveData and AddressBean events on RxBus, and whichever arrives last wins. The
 * quantity buyCount and the price text goodsCurPrice feed totalPayChange. Both payment buttons
 * hand the same fields to CreateOrderViewModel.createOrder and differ only in the last argument.
 * goodsType decides whether prices show as money or as points.
 */
package com.brivitec.healthyelders.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.brivitec.R
import com.brivitec.databinding.ActivityCreateOrderBinding
import com.brivitec.healthyelders.bean.AddressBean
import com.brivitec.healthyelders.bean.GoodsBean
import com.brivitec.healthyelders.bean.GoodsDetailBean
import com.brivitec.healthyelders.viewModel.CreateOrderViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

class CreateOrderActivity : BaseActivity<ActivityCreateOrderBinding, CreateOrderViewModel>() {

    /**
     * Holds the RxBus subscription opened in initData so that onDestroy can dispose of it.
     */
    private var disposable: Disposable? = null
    private var addressIdStr: String = ""
    /**
     * Starts at 1, and the minus button never lowers it below 1.
     */
    private var buyCount: Int = 1
    /**
     * 1 means a cash-priced product; unitPriceShow and totalPayChange treat any other value as a
     * points product.
     */
    private var goodsType: Int = 1
    private var goodsCurPrice: String = ""
    private var productId: Int? = null
    private var goodsDetail: GoodsDetailBean? = null
    private var goodsBean: GoodsBean? = null

    private var addressBean: AddressBean? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_create_order
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "下单"
        // Requests the default address; the answer arrives through addressInfo, which is observed
        // in initViewObservable.
        viewModel.getAddressInfo()
        intent.extras?.let {
            // Only the two known bean types are kept; any other serializable under "goodsInfo"
            // leaves both fields null.
            it.getSerializable("goodsInfo")?.let { goods ->
                if (goods is GoodsDetailBean)
                    goodsDetail = goods
                else if (goods is GoodsBean)
                    goodsBean = goods
            }

        }
        // If neither bean arrived, productId stays null and the price stays empty, so the pay
        // buttons send no order.
        if (goodsDetail != null) {
            productId = goodsDetail!!.productId
            //商品信息
            Glide.with(this).load(goodsDetail?.cover)
                .placeholder(com.brivitec.healthyelders.R.drawable.bg_place)
                .into(findViewById<ImageView>(R.id.iv_image))
            findViewById<TextView>(R.id.tv_name).text = goodsDetail?.name
            // A missing type falls back to 1, so the product is priced in cash.
            goodsType = goodsDetail?.type ?: 1

            // The price is kept as text so it can be shown as is. It is parsed again whenever the
            // total is computed; goods without a price keep it empty.
            goodsCurPrice = goodsDetail?.curPrice?.toString() ?: ""
            unitPriceShow()
        } else if (goodsBean != null) {
            productId = goodsBean!!.productId
            //商品信息
            Glide.with(this).load(goodsBean?.cover)
                .placeholder(com.brivitec.healthyelders.R.drawable.bg_place)
                .into(findViewById<ImageView>(R.id.iv_image))
            findViewById<TextView>(R.id.tv_name).text = goodsBean?.name
            goodsType = goodsBean?.type ?: 1
            goodsCurPrice = goodsBean?.curPrice?.toString() ?: ""
            unitPriceShow()
        }

        // Every AddressBean posted on the default bus replaces the shown address, even after
        // addressInfo has already filled it.
        disposable = RxBus.getDefault().toObservable(
            AddressBean::class.java
        ).subscribe {
            addressBean = it
            binding.rlAddress.visibility = View.VISIBLE
            binding.tvAddAddress.visibility = View.GONE
            //将Address 带出去
            addressIdStr = "${it.id}"
            binding.tvBuyPerson.text = it.consignee
            binding.tvBuyPhone.text = it.mobile
            binding.tvAddressDetail.text =
                "${it.province}${it.city}${it.district}${it.detailAddress}"
        }


        //数量-
        findViewById<TextView>(R.id.tv_minus).setOnClickListener {
            // Decrements, then clamps: at 1 a tap leaves the count at 1 but still rewrites the
            // label and the total.
            buyCount--
            if (buyCount < 1)
                buyCount = 1
            findViewById<TextView>(R.id.tv_buy_count).text = "${buyCount}"
            totalPayChange()
        }
        //数量+
        findViewById<TextView>(R.id.tv_plus).setOnClickListener {
            // No upper limit is applied here.
            buyCount++
            findViewById<TextView>(R.id.tv_buy_count).text = "${buyCount}"
            totalPayChange()
        }
        //编辑地址
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            //到地址编辑页
            val intent = Intent(this, AddAddressActivity::class.java)
            // Passes the current address, which is null when none has been loaded yet.
            intent.putExtra("address", addressBean)
            startActivity(intent)
        }
        //现金支付
        findViewById<TextView>(R.id.tv_cash_pay).setOnClickListener {
            // Sends the order with pay flag "1"; if goodsCurPrice does not parse as a number, the
            // lambda returns before createOrder is called.
            viewModel.createOrder(
                productId?.toString() ?: "",
                goodsType,
                addressIdStr, buyCount,
                goodsCurPrice.toDoubleOrNull() ?: return@setOnClickListener, "1"
            )
        }
        //在线支付
        findViewById<TextView>(R.id.tv_pay_online).setOnClickListener {
            // Makes the same call as the cash button, but with pay flag "0".
            viewModel.createOrder(
                productId?.toString() ?: "",
                goodsType,
                addressIdStr, buyCount,
                goodsCurPrice.toDoubleOrNull() ?: return@setOnClickListener, "0"
            )
        }

        findViewById<TextView>(R.id.tv_add_address).setOnClickListener {
            //到填写地址编辑页
            val intent = Intent(this, AddAddressActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * Recomputes the total on every quantity change, e.g. cash "19.9" × 3 shows "59.7". Without a
     * price there is no total to show.
     */
    private fun totalPayChange() {
        val price = goodsCurPrice.toBigDecimalOrNull() ?: return
        if (goodsType == 1)
            findViewById<TextView>(R.id.tv_pay_price).text = "${price * BigDecimal(buyCount)}"
        else
            findViewById<TextView>(R.id.tv_pay_price).text =
                "${goodsCurPrice.substring(0, goodsCurPrice.indexOf(".")).toInt() * buyCount}"
    }

    /**
     * Shows the unit price and initial total from goodsCurPrice. For points goods it drops the
     * decimal part, e.g. "300.0" shows 300, and hides the cash pay button and view_pay so that
     * only tv_pay_online remains.
     */
    private fun unitPriceShow() {
        if (goodsType == 1) {
            findViewById<TextView>(R.id.tv_count_unit).text = "￥"
            findViewById<TextView>(R.id.tv_count).text = goodsCurPrice
            findViewById<TextView>(R.id.tv_pay_label).text = "付款金额："
            findViewById<TextView>(R.id.tv_pay_price).text = goodsCurPrice
        } else {
            findViewById<TextView>(R.id.tv_count_unit).text = "积分"
            findViewById<TextView>(R.id.tv_count).text =
                goodsCurPrice.substringBefore(".")
            findViewById<TextView>(R.id.tv_cash_pay).visibility = View.GONE
            findViewById<View>(R.id.view_pay).visibility = View.GONE
            findViewById<TextView>(R.id.tv_pay_label).text = "支付积分："

            findViewById<TextView>(R.id.tv_pay_price).text =
                goodsCurPrice.substringBefore(".")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.addressInfo.observe(this, Observer {
            // A null address means none exists yet, so the add-address prompt replaces the address
            // block.
            if (it == null) {
                //没有地址，去添加地址
                binding.tvAddAddress.visibility = View.VISIBLE
                binding.rlAddress.visibility = View.GONE

            } else {
                addressBean = it
                // A null id is sent as an empty string.
                addressIdStr = it.id ?: ""
                binding.rlAddress.visibility = View.VISIBLE
                binding.tvAddAddress.visibility = View.GONE
                binding.tvBuyPerson.text = it.consignee
                binding.tvBuyPhone.text = it.mobile
                binding.tvAddressDetail.text =
                    "${it.province}${it.city}${it.district}${it.detailAddress}"
            }
        });
    }

    override fun onDestroy() {
        super.onDestroy()
       // Disposing stops bus events from reaching this destroyed screen.
       disposable?.dispose()
    }
}
