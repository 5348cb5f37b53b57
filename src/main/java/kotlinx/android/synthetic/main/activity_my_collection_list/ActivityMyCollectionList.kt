// Stands in for the kotlinx.android.synthetic accessors of layout activity_my_collection_list.
package kotlinx.android.synthetic.main.activity_my_collection_list

import android.app.Activity
import android.widget.RadioGroup
import com.brivitec.healthyelders.R

val Activity.radioGroup: RadioGroup get() = findViewById(R.id.radioGroup)
