/*
 * Lets the user enter or edit a delivery address: consignee name, phone number, a
 * province/city/district chosen from a three-level picker, and a detail line. initData posts
 * MSG_LOAD_DATA to mHandler, which starts a worker thread running initJsonData. That method parses
 * province.json into three parallel option lists and posts MSG_LOAD_SUCCESS, and the handler then
 * builds the picker. An AddressBean passed under "address" in the intent extras prefills the
 * fields, and its id is carried into the save. The activity finishes once saveSuccess emits true.
 */
package com.brivitec.healthyelders.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import com.brivitec.R
import com.brivitec.databinding.ActivityAddAddressBinding
import com.brivitec.healthyelders.bean.AddressBean
import com.brivitec.healthyelders.bean.JsonBean
import com.brivitec.healthyelders.utils.GetJsonDataUtil
import com.brivitec.healthyelders.viewModel.AddAddressViewModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import org.json.JSONArray

class AddAddressActivity :
    BaseActivity<ActivityAddAddressBinding, AddAddressViewModel>() {
    /**
     * Set only when the intent carries an existing address, so the saved bean's id is null for a
     * new address.
     */
    private var addressBean: AddressBean? = null

    //省市区选择器
    var cityPicker: OptionsPickerView<String>? = null

    /**
     * The MSG_LOAD_DATA branch creates this only while it is null, so at most one parse is started
     * per activity instance.
     */
    var thread: Thread? = null

    /**
     * The three lists are parallel. For a picker selection of (1, 0, 2), the province is
     * options1Items[1], the city is options2Items[1][0] and the district is
     * options3Items[1][0][2].
     */
    var options1Items: ArrayList<String> = ArrayList()

    val options2Items: ArrayList<MutableList<String>> = ArrayList()

    val options3Items: ArrayList<MutableList<MutableList<String>>> = ArrayList()

    private val MSG_LOAD_DATA = 0x0001
    private val MSG_LOAD_SUCCESS = 0x0002

    private val MSG_LOAD_FAILED = 0x0003

    /**
     * These hold the region parts separately from the concatenated text in et_address, and saving
     * sends these fields, not that text.
     */
    var cityName:String = ""
    var provinceName:String = ""
    var districtName:String = ""
    override fun initData() {
        super.initData()
        rlLeft.visibility= View.VISIBLE
        tv_title.setText("收货地址")

        // Loading begins here, but cityPicker stays null until MSG_LOAD_SUCCESS arrives, so a tap
        // on ll_address before then shows nothing.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)

       intent.getExtras()?.let {
           it.getSerializable("address")?.let {
               addressBean = it as AddressBean
               findViewById<EditText>(R.id.et_buy_person)
                   .setText(addressBean?.consignee)

               findViewById<EditText>(R.id.et_buy_person_phone)
                   .setText(addressBean?.mobile)

               // The parts are joined with no separator, which is the same format the picker
               // callback writes.
               findViewById<TextView>(R.id.et_address)
                   .setText(addressBean?.province + addressBean?.city + addressBean?.district)

               findViewById<EditText>(R.id.et_address_detail)
                   .setText(addressBean?.detailAddress)

               // Seeding the names from the prefilled address lets it be saved unchanged without
               // reopening the picker.
               cityName = addressBean?.city?:""
               provinceName=addressBean?.province?:""
               districtName=addressBean?.district?:""
           }
       }
       findViewById<LinearLayout>(R.id.ll_address).setOnClickListener {
           SoftKeyBoardUtil.hideKeyBoard(findViewById<EditText>(R.id.et_buy_person))
           cityPicker?.show()
       }

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // The checks run in field order and return at the first empty field, so only one toast
            // appears per tap.
            if(findViewById<EditText>(R.id.et_buy_person).text.isNullOrEmpty()){
                ToastUtils.showShort("请输入收货人姓名")
                return@setOnClickListener
            }
            if(findViewById<EditText>(R.id.et_buy_person_phone).text.isNullOrEmpty()){
                ToastUtils.showShort("请输入收货人电话")
                return@setOnClickListener
            }
            // This text is filled only by the prefill or by the picker callback.
            if(findViewById<TextView>(R.id.et_address).text.isNullOrEmpty()){
                ToastUtils.showShort("请选择省、市、区")
                return@setOnClickListener
            }
            if(findViewById<EditText>(R.id.et_address_detail).text.isNullOrEmpty()){
                ToastUtils.showShort("请输入详细地址")
                return@setOnClickListener
            }
            // id is carried over from the prefilled address, so the view model receives the same
            // id it was given.
            viewModel.saveAddressInfo(AddressBean(city = cityName
                ,consignee =findViewById<EditText>(R.id.et_buy_person).text.toString()
                ,detailAddress =findViewById<EditText>(R.id.et_address_detail).text.toString()
                ,district =districtName
                ,id = addressBean?.id
                ,mobile =findViewById<EditText>(R.id.et_buy_person_phone).text.toString()
                ,province =provinceName))
        }
    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread creating the activity.
     * Messages posted from the worker thread are therefore handled on that thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    if (thread == null) { //如果已创建就不再重新创建子线程了
                        thread = Thread {
                            // 子线程中解析省市区数据
                            initJsonData()
                        }
                        thread?.start()
                    }
                }
                MSG_LOAD_SUCCESS -> {
                    // The listener indexes the lists with the three selected positions, following
                    // the parallel layout described above.
                    cityPicker = OptionsPickerBuilder(this@AddAddressActivity, OnOptionsSelectListener { options1, option2, options3, v ->
                        //返回的分别是三个级别的选中位置
                        provinceName = options1Items[options1]
                        cityName = options2Items[options1][option2]
                        districtName = options3Items[options1][option2][options3]
                        findViewById<TextView>(R.id.et_address).setText(provinceName+cityName+districtName)
                    })
                        .setTitleText("城市选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build()
                    // The picker reads the lists filled by initJsonData, which finishes adding to
                    // them before it posts MSG_LOAD_SUCCESS.
                    cityPicker?.setPicker(options1Items, options2Items, options3Items)
                }
                MSG_LOAD_FAILED -> ToastUtils.showShort("城市数据解析失败")
            }
        }
    }

    //子线程中解析省市区数据
    fun initJsonData() {
        // parseData returns an empty or partial list when it catches an error, and the loops below
        // then add only the provinces it returned.
        val cityList = parseData(GetJsonDataUtil().getJson(this@AddAddressActivity, "province.json"))
        //获取json中数据
        /**
         * 添加省市数据
         */
        for (i in cityList.indices) { //遍历省份
            options1Items.add(cityList[i].name)
            val CityList: MutableList<String> = ArrayList() //该省的城市列表（第二级）
            val Province_AreaList: MutableList<MutableList<String>> = ArrayList() //该省的所有地区列表（第三级）
            for (c in cityList[i].cityList.indices) { //遍历该省份的所有城市
                val cityName = cityList[i].cityList[c].name
                CityList.add(cityName) //添加城市
                val city_AreaList: MutableList<String> = ArrayList()
                city_AreaList.addAll(cityList[i].cityList[c].area) //该城市的地区列表（第三级）

                Province_AreaList.add(city_AreaList)
            }
            options2Items.add(CityList)
            options3Items.add(Province_AreaList)
        }
        // This is sent even after parseData reported MSG_LOAD_FAILED, so the picker is still built
        // from whatever entries were parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }


    /**
     * 解析数据
     */
    private fun parseData(result: String): ArrayList<JsonBean> {
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                // Each array element is re-serialized and mapped to JsonBean by Gson. A non-object
                // element makes optJSONObject return null, and the resulting exception stops the
                // loop while keeping the entries already added.
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A false value leaves the activity open so the user can retry.
        viewModel.saveSuccess.observe(this,{

            if(it)
            finish()
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_add_address
    }

    override fun initVariableId(): Int {
        return 1
    }
}
