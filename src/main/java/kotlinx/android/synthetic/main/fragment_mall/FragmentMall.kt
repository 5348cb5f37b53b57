// Stands in for the kotlinx.android.synthetic accessors of layout fragment_mall.
package kotlinx.android.synthetic.main.fragment_mall

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brivitec.healthyelders.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * requireView throws IllegalStateException when the fragment has no view, so these reads work only
 * between onCreateView returning and onDestroyView. Each read searches that view again.
 */
val Fragment.rv_mall_goods: RecyclerView get() = requireView().findViewById(R.id.rv_mall_goods)
val Fragment.refreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val Fragment.tv_search: TextView get() = requireView().findViewById(R.id.tv_search)
val Fragment.et_search: EditText get() = requireView().findViewById(R.id.et_search)
