// Stands in for the kotlinx.android.synthetic accessors of layout activity_order_detail.
package kotlinx.android.synthetic.main.activity_order_detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivitec.healthyelders.R

/**
 * Every accessor re-runs findViewById on the activity's window at each read, so code that touches
 * a view many times repeats the search; keep the result in a local where that matters.
 */
val Activity.tv_contact: TextView get() = findViewById(R.id.tv_contact)
val Activity.tv_pay: TextView get() = findViewById(R.id.tv_pay)
val Activity.tv_order_status: TextView get() = findViewById(R.id.tv_order_status)
/**
 * ll_un_pay_info and rl_payed_info are typed as plain View, so only View members such as
 * visibility are available without a cast.
 */
val Activity.ll_un_pay_info: View get() = findViewById(R.id.ll_un_pay_info)
val Activity.rl_payed_info: View get() = findViewById(R.id.rl_payed_info)
val Activity.tv_pay_label: TextView get() = findViewById(R.id.tv_pay_label)
val Activity.tv_price_unit: TextView get() = findViewById(R.id.tv_price_unit)
val Activity.tv_unpay_price: TextView get() = findViewById(R.id.tv_unpay_price)
val Activity.tv_pay_price: TextView get() = findViewById(R.id.tv_pay_price)
val Activity.tv_buy_person: TextView get() = findViewById(R.id.tv_buy_person)
val Activity.tv_buy_phone: TextView get() = findViewById(R.id.tv_buy_phone)
val Activity.tv_address_detail: TextView get() = findViewById(R.id.tv_address_detail)
val Activity.tv_pay_type: TextView get() = findViewById(R.id.tv_pay_type)
val Activity.tv_create_time: TextView get() = findViewById(R.id.tv_create_time)
val Activity.tv_send_time: TextView get() = findViewById(R.id.tv_send_time)
val Activity.tv_receive_time: TextView get() = findViewById(R.id.tv_receive_time)
/**
 * rv_goods fails its non-null check if read before setContentView, like the other accessors here.
 */
val Activity.rv_goods: RecyclerView get() = findViewById(R.id.rv_goods)
