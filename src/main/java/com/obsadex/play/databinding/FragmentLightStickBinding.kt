/*
 * Finds the light stick page's back view once, at bind; clicking it makes the hosting StubActivity
 * finish.
 */
package com.obsadex.play.databinding

import android.view.View
import com.whcy.music.R

/** Written by hand in the shape view binding generates for layout/fragment_light_stick. */
class FragmentLightStickBinding private constructor(val root: View) {
    val ivBack: View = root.findViewById(R.id.iv_back)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentLightStickBinding(view)
    }
}
