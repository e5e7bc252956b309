// Stand-in for the maker's startover_lib, which no registry serves: a click listener that drops a
// second click on the same view within the interval.
package com.cssq.startover_lib.redpacket

import android.os.SystemClock
import android.view.View

fun View.throttleClick(interval: Long = 500, action: (View) -> Unit) {
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}
