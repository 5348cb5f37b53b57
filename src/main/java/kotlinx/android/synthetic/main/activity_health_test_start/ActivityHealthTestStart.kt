// Stands in for the kotlinx.android.synthetic accessors of layout activity_health_test_start.
package kotlinx.android.synthetic.main.activity_health_test_start

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivitec.healthyelders.R

/**
 * recycler has the same name as accessors in other layout packages, so importing two of them into
 * one file clashes by name.
 */
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.tv_pre: TextView get() = findViewById(R.id.tv_pre)
val Activity.tv_next: TextView get() = findViewById(R.id.tv_next)
val Activity.tv_submit: TextView get() = findViewById(R.id.tv_submit)
