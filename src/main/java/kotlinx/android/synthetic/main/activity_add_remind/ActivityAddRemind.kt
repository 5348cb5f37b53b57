// Stands in for the kotlinx.android.synthetic accessors of layout activity_add_remind.
package kotlinx.android.synthetic.main.activity_add_remind

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brivitec.healthyelders.R

/**
 * Each accessor runs findViewById on every read, with no caching. Before setContentView, or with a
 * layout lacking the id, the null result fails Kotlin's non-null check.
 */
val Activity.et_remind_name: EditText get() = findViewById(R.id.et_remind_name)
val Activity.tv_select_week: TextView get() = findViewById(R.id.tv_select_week)
val Activity.tv_select_date: TextView get() = findViewById(R.id.tv_select_date)
val Activity.tv_select_time: TextView get() = findViewById(R.id.tv_select_time)
val Activity.ll_select_date: View get() = findViewById(R.id.ll_select_date)
val Activity.view_date_select: View get() = findViewById(R.id.view_date_select)
/**
 * tv_save resolves the same R.id.tv_save as the accessor of that name for activity_friend_set.
 */
val Activity.tv_save: TextView get() = findViewById(R.id.tv_save)
val Activity.rl_bg: View get() = findViewById(R.id.rl_bg)
