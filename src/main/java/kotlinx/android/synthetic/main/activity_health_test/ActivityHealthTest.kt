// Stands in for the kotlinx.android.synthetic accessors of layout activity_health_test.
package kotlinx.android.synthetic.main.activity_health_test

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.brivitec.healthyelders.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
