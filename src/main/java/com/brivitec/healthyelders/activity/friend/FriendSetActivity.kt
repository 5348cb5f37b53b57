/*
 * Lets the user set friend-matching filters (sex, age range, location, hobbies and personality
 * traits) and returns them as a RequestMatchBean. On start it restores the last saved choices from
 * the "matchData" entry in SpUtils and asks the view model for the hobby and trait dictionaries.
 * Those lists arrive through LiveData and fill two four-column grids. City data is parsed from the
 * province.json asset on a worker thread; the handler then builds the three-level city picker on
 * the main thread. Save reads the current widget state, stores the bean under "matchData" and
 * returns it to the caller before finishing.
 */
package com.brivitec.healthyelders.activity.friend

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.brivitec.R
import com.brivitec.databinding.ActivityFriendSetBinding
import com.brivitec.healthyelders.adapter.KeyValueAdapter
import com.brivitec.healthyelders.bean.JsonBean
import com.brivitec.healthyelders.bean.KeyValueBean
import com.brivitec.healthyelders.bean.RequestMatchBean
import com.brivitec.healthyelders.utils.GetJsonDataUtil
import com.brivitec.healthyelders.utils.SpUtils
import com.brivitec.healthyelders.viewModel.FriendSetViewModel
import com.brivitec.healthyelders.widget.GridBottomItemDecoration
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_friend_set.*

import org.json.JSONArray

/**
 *交友设置
 */
class FriendSetActivity :
    BaseActivity<ActivityFriendSetBinding, FriendSetViewModel>() {
    /**
     * Worker that runs initJsonData; it is created at most once, so repeated MSG_LOAD_DATA
     * messages do not parse the file again.
     */
    private var thread: Thread? = null
    private var cityPicker: OptionsPickerView<String>? = null
    private var xgAdapter: KeyValueAdapter? = null
    private var ahAdapter: KeyValueAdapter? = null
    /**
     * Province names. options2Items[i] holds the city names of province i, and options3Items[i][j]
     * holds the areas of city j in province i, so all three lists must be filled in the same
     * order.
     */
    private var options1Items: ArrayList<String> = ArrayList()
    private val options2Items: ArrayList<List<String>> = ArrayList()
    private val options3Items: ArrayList<List<List<String>>> = ArrayList()
    private val MSG_LOAD_DATA: Int = 0x0001
    private val MSG_LOAD_SUCCESS: Int = 0x0002
    private val MSG_LOAD_FAILED = 0x0003
    /**
     * Last saved settings, or null if none were read back. initData uses them for sex, age and
     * location, and the list observers use them to preselect hobbies and traits.
     */
    private var matchBean: RequestMatchBean? = null
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread. Messages posted from the parsing thread are therefore handled where views and
     * the picker can be touched.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    if (thread == null) { //如果已创建就不再重新创建子线程了
                        thread = Thread { initJsonData() }
                        thread!!.start()
                    }
                }
                MSG_LOAD_SUCCESS -> {
                    // The listener receives one index per level and joins the three names with no
                    // separator, e.g. "A", "B" and "C" give "ABC" in tv_loc.
                    cityPicker = OptionsPickerBuilder(this@FriendSetActivity,
                        OnOptionsSelectListener { options1, option2, options3, _ ->
                            //返回的分别是三个级别的选中位置
                            val tx = options1Items[options1] +
                                    options2Items[options1][option2] +
                                    options3Items[options1][option2][options3]
                            tv_loc.text = tx
                        })
                        .setTitleText("城市选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build()
                    // The picker must get the three lists in matching order; a province index that
                    // has no city list would not line up.
                    cityPicker?.setPicker(options1Items, options2Items, options3Items)
                }
                MSG_LOAD_FAILED -> {
                    ToastUtils.showLong("城市数据解析失败")
                }
                else -> {
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return com.brivitec.healthyelders.R.layout.activity_friend_set
    }

    override fun initVariableId(): Int {
        return 1
    }


    override fun initData() {
        super.initData()
        rlLeft.visibility = View.VISIBLE
        tv_title.text = "交友设置"
        // Starts the asynchronous city load; until MSG_LOAD_SUCCESS is handled, cityPicker stays
        // null and tapping ll_loc does nothing.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
        //年龄范围
        val rsb = findViewById<RangeSeekBar>(R.id.seekBar)
        // Default age range of 1 to 100, which is overwritten below if a saved age exists.
        rsb.setProgress(
            1.toFloat(),
            100.toFloat()
        )
        //性格
        rv_xg.layoutManager = GridLayoutManager(this, 4)
        //爱好
        rv_ah.layoutManager = GridLayoutManager(this, 4)
        rv_xg.addItemDecoration(GridBottomItemDecoration(this, 5f))
        rv_ah.addItemDecoration(GridBottomItemDecoration(this, 5f))
        viewModel.commonDict()
        matchBean = SpUtils.getObject(
            "matchData",
            this,
            RequestMatchBean::class.java
        )
        //性别
        if (matchBean?.sex == 0) {
            findViewById<RadioButton>(R.id.radio_man).isChecked = true
        } else {
            if (matchBean?.sex != null) {
                findViewById<RadioButton>(R.id.radio_woman).isChecked = true
            } else {
                findViewById<RadioButton>(R.id.radio_man).isChecked = true
            }
        }
        //年龄
        if (matchBean?.age != null) {
            findViewById<TextView>(R.id.tv_age).text = matchBean?.age
            // A saved age of "20-40" sets both thumbs to 20 and 40; a single value such as "30"
            // sets only one progress value.
            val split = matchBean?.age?.split("-")
            if (split!!.size > 1) {
                findViewById<RangeSeekBar>(R.id.seekBar)
                    .setProgress(split[0].toFloat(), split[1].toFloat())
            } else {
                findViewById<RangeSeekBar>(R.id.seekBar).setProgress(split[0].toFloat())
            }
        }
        //城市
        if (!matchBean?.birthplace.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_loc).text = matchBean?.birthplace ?: ""
        }
        ll_loc.setOnClickListener {
            cityPicker?.show()
        }
        findViewById<RangeSeekBar>(R.id.seekBar)
            .setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    // Thumb values are truncated to whole numbers, e.g. 20.7 and 45.2 show
                    // "20-45". Save reads this text, so it becomes the stored age.
                    tv_age.text = "${leftValue.toInt()}-${rightValue.toInt()}"
                }

                override fun onStartTrackingTouch(
                    view: RangeSeekBar,
                    isLeft: Boolean
                ) {

                }

                override fun onStopTrackingTouch(
                    view: RangeSeekBar,
                    isLeft: Boolean
                ) {
                }
            })


        tv_save.setOnClickListener {
            // Man maps to 0 and anything else to 1, matching how initData restores the radio
            // buttons.
            var sex = if (findViewById<RadioButton>(R.id.radio_man).isChecked) {
                0
            } else
                1
            // Age and location come from the displayed text rather than from separate state, so
            // untouched fields save their current text.
            val age = tv_age.text.toString()
            val loc = tv_loc.text.toString()
            // If the dictionaries have not arrived yet, the adapters are null and selected returns
            // "".
            val ah = selected(ahAdapter?.data)
            val xg = selected(xgAdapter?.data)
            val requestMatchBean = RequestMatchBean(age, loc, ah, xg, sex)
            val intent = Intent()
            intent.putExtra("matchData", requestMatchBean)
            // Stored so the next time the activity opens, initData and the observers restore these
            // choices.
            SpUtils.putObject("matchData", this, requestMatchBean)
            // The caller gets the same bean in the "matchData" extra.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun isChecked(data: MutableList<KeyValueBean>?): Boolean {
        data?.forEach {
            if (it.isCheck)
                return true
        }
        return false
    }

    // Joins the keys of the checked items with "-"
    private fun selected(data: MutableList<KeyValueBean>?): String {
        // "-" is added only before the second and later checked keys: with keys a and b checked
        // the result is "a-b", and with none checked or a null list it is "".
        val sb = StringBuffer()
        data?.forEachIndexed { index, it ->
            if (it.isCheck) {
                if (sb.isNotEmpty()) {
                    sb.append("-")
                }
                sb.append(it.key)
            }
        }
        return sb.toString()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The adapter is built only on the first emission; later emissions keep the existing data
        // and only reapply the saved hobby selection.
        viewModel.ahList.observe(this, { dataList ->
            if (ahAdapter == null) {
                ahAdapter = KeyValueAdapter(
                    dataList
                )
                rv_ah.adapter = ahAdapter
                // A click flips isCheck on the tapped item and passes a new list holding the same
                // bean objects to setNewInstance, which redraws the grid with the toggled state.
                ahAdapter?.setOnItemClickListener { _, _, position ->
                    val list: ArrayList<KeyValueBean> = ArrayList()
                    ahAdapter?.data?.forEachIndexed { index, k ->
                        if (index == position)
                            k.isCheck = !k.isCheck
                        list.add(k)
                    }
                    ahAdapter?.setNewInstance(list)
                }
            }
            // The saved hobby string is handed to the adapter's setSelected on each emission,
            // after the adapter exists.
            matchBean?.hobby?.let {
                ahAdapter?.setSelected(it)
            }
        })
        // Same flow as the hobby grid, for the trait dictionary and the saved nature value.
        viewModel.xgList.observe(this, { dataList ->
            if (xgAdapter == null) {
                xgAdapter = KeyValueAdapter(
                    dataList
                )
                rv_xg.adapter = xgAdapter
                xgAdapter?.setOnItemClickListener { _, _, position ->
                    val list: ArrayList<KeyValueBean> = ArrayList()
                    xgAdapter?.data?.forEachIndexed { index, k ->
                        if (index == position)
                            k.isCheck = !k.isCheck
                        list.add(k)
                    }
                    xgAdapter?.setNewInstance(list)
                }
            }
            matchBean?.nature?.let {
                xgAdapter?.setSelected(it)
            }
        })
    }

    /**
     * Runs on the worker thread and appends to the three option lists. The handler reads those
     * lists only after this method posts MSG_LOAD_SUCCESS.
     */
    fun initJsonData() { //解析数据
        val JsonData =
            GetJsonDataUtil().getJson(this, "province.json") //获取assets目录下的json文件数据

        val jsonBean = parseData(JsonData) //用Gson 转成实体
        if (jsonBean != null) {
            for (i in jsonBean.indices) { //遍历省份
                options1Items.add(jsonBean[i].name)
                val cityList = ArrayList<String>()
                val province_AreaList = ArrayList<List<String>>()
                // Each city adds its name to cityList and its areas, at the same index, to
                // province_AreaList, which keeps levels two and three aligned.
                for (c in jsonBean[i].cityList.indices) { //遍历该省份的所有城市
                    cityList.add(jsonBean[i].cityList[c].name)
                    val city_AreaList = ArrayList<String>()
                    city_AreaList.addAll(jsonBean[i].cityList[c].area)
                    province_AreaList.add(city_AreaList)
                }
                options2Items.add(cityList)
                options3Items.add(province_AreaList)
            }
        }
        // Sent even after a parse failure, so the picker is still built from whatever provinces
        // were added before the error.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    private fun parseData(result: String): ArrayList<JsonBean>? { //Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            // Each array element is turned back into a JSON string and mapped to JsonBean by Gson.
            // If an exception occurs, the entries parsed so far are kept, MSG_LOAD_FAILED is
            // posted and the partial list is still returned.
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity =
                    gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }

}
