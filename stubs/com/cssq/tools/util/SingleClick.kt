// Stand-in for the maker's tools library, which no registry serves: one click per interval.
package com.cssq.tools.util

import android.view.View
import com.cssq.startover_lib.redpacket.throttleClick

fun View.singleClick(action: (View) -> Unit) = throttleClick(action = action)
