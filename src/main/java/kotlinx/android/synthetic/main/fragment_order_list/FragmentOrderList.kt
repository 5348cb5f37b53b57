// Stands in for the kotlinx.android.synthetic accessors of layout fragment_order_list.
package kotlinx.android.synthetic.main.fragment_order_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brivitec.healthyelders.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Works only while the fragment has a view: requireView throws before onCreateView returns or
 * after onDestroyView, and each read repeats the lookup.
 */
val Fragment.recycler: RecyclerView get() = requireView().findViewById(R.id.recycler)
val Fragment.refreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
