// Stands in for the kotlinx.android.synthetic accessors of layout activity_my_order.
package kotlinx.android.synthetic.main.activity_my_order

import android.app.Activity
import android.widget.RadioGroup
import com.brivitec.healthyelders.R

val Activity.radio_group: RadioGroup get() = findViewById(R.id.radio_group)
