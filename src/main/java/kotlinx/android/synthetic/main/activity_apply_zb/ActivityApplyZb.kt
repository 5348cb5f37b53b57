// Stands in for the kotlinx.android.synthetic accessors of layout activity_apply_zb.
package kotlinx.android.synthetic.main.activity_apply_zb

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivitec.healthyelders.R

/**
 * Every read looks the view up again through findViewById. The view class is inferred from the
 * declared type, so an id bound to another widget class fails with ClassCastException.
 */
val Activity.recyclerPhoto: RecyclerView get() = findViewById(R.id.recyclerPhoto)
val Activity.ivIDCard: ImageView get() = findViewById(R.id.ivIDCard)
val Activity.ivIdCardReverse: ImageView get() = findViewById(R.id.ivIdCardReverse)
val Activity.etUserName: EditText get() = findViewById(R.id.etUserName)
val Activity.etUserPhone: EditText get() = findViewById(R.id.etUserPhone)
val Activity.etUserDes: EditText get() = findViewById(R.id.etUserDes)
val Activity.tvLivePolicy: TextView get() = findViewById(R.id.tvLivePolicy)
val Activity.tvCommit: TextView get() = findViewById(R.id.tvCommit)
/**
 * A missing itemCbxSelected id returns null and fails the non-null check when the property is
 * read, not when the activity starts.
 */
val Activity.itemCbxSelected: CheckBox get() = findViewById(R.id.itemCbxSelected)
