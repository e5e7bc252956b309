/*
 * Looks up the main layout's fragment container once, when bind runs; the private constructor
 * leaves bind as the only way to build it.
 */
package com.obsadex.play.databinding

import android.view.View
import android.widget.FrameLayout
import com.whcy.music.R

/** Written by hand in the shape view binding generates for layout/activity_main. */
class ActivityMainBinding private constructor(val root: View) {
    val fragmentContainer: FrameLayout = root.findViewById(R.id.fragmentContainer)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityMainBinding(view)
    }
}
