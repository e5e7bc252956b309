/*
 * Holds the instrument dialog's icon, name and description views, each found once when bind runs
 * on the inflated root.
 */
package com.obsadex.play.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.whcy.music.R

/** Written by hand in the shape view binding generates for layout/dialog_instrument_desc. */
class DialogInstrumentDescBinding private constructor(val root: View) {
    /**
     * InstrumentDescDialog fills it from getIcon, used as an image resource id.
     */
    val ivIcon: ImageView = root.findViewById(R.id.iv_icon)
    val tvName: TextView = root.findViewById(R.id.tv_name)
    val tvDesc: TextView = root.findViewById(R.id.tv_desc)

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogInstrumentDescBinding(view)
    }
}
