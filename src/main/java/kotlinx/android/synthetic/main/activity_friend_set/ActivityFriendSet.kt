// Stands in for the kotlinx.android.synthetic accessors of layout activity_friend_set.
package kotlinx.android.synthetic.main.activity_friend_set

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivitec.healthyelders.R

/**
 * Lookups repeat on every read. Use them only after setContentView with a layout holding these
 * ids, or the null result throws.
 */
val Activity.rv_xg: RecyclerView get() = findViewById(R.id.rv_xg)
val Activity.rv_ah: RecyclerView get() = findViewById(R.id.rv_ah)
val Activity.ll_loc: View get() = findViewById(R.id.ll_loc)
val Activity.tv_loc: TextView get() = findViewById(R.id.tv_loc)
val Activity.tv_age: TextView get() = findViewById(R.id.tv_age)
/**
 * Same id lookup as tv_save for activity_add_remind.
 */
val Activity.tv_save: TextView get() = findViewById(R.id.tv_save)
