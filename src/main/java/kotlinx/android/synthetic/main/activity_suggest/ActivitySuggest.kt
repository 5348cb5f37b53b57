// Stands in for the kotlinx.android.synthetic accessors of layout activity_suggest.
package kotlinx.android.synthetic.main.activity_suggest

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.brivitec.healthyelders.R

val Activity.tv_submit: TextView get() = findViewById(R.id.tv_submit)
val Activity.et_content: EditText get() = findViewById(R.id.et_content)
