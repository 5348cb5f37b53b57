package com.brivitec.healthyelders.widget

import android.content.res.Resources

/** dp to px with the system display density. */
fun Float.dipToPx(): Float = this * Resources.getSystem().displayMetrics.density
