/*
 * Looks up the timer layout's back control and row list once, when bind is called on the inflated
 * root.
 */
package com.obsadex.play.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.whcy.music.R

/** Written by hand in the shape view binding generates for layout/activity_timer. */
class ActivityTimerBinding private constructor(val root: View) {
    /**
     * Clicking it finishes the timer activity.
     */
    val mustBackAny: View = root.findViewById(R.id.must_back_any)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityTimerBinding(view)
    }
}
