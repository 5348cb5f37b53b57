// Stands in for the kotlinx.android.synthetic accessors of layout activity_apply_alive.
package kotlinx.android.synthetic.main.activity_apply_alive

import android.app.Activity
import android.widget.TextView
import com.brivitec.healthyelders.R

val Activity.tvBeginConfirm: TextView get() = findViewById(R.id.tvBeginConfirm)
