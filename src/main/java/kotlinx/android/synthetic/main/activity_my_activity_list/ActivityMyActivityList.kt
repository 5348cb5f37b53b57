// Stands in for the kotlinx.android.synthetic accessors of layout activity_my_activity_list.
package kotlinx.android.synthetic.main.activity_my_activity_list

import android.app.Activity
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivitec.healthyelders.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.recyclerActivityList: RecyclerView get() = findViewById(R.id.recyclerActivityList)
/**
 * Unlike the others, recycler is nullable. When the current layout has no R.id.recycler, the read
 * yields null rather than throwing, so callers must handle null.
 */
val Activity.recycler: RecyclerView? get() = findViewById(R.id.recycler)
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
val Activity.radioGroup: RadioGroup get() = findViewById(R.id.radioGroup)
