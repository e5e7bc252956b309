/*
 * Gives the music tool page its three page buttons, instrument grid, bottom bar container and ad
 * container, each found once at bind.
 */
package com.obsadex.play.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.whcy.music.R

/** Written by hand in the shape view binding generates for layout/fragment_music_tool. */
class FragmentMusicToolBinding private constructor(val root: View) {
    val btnLocalImport: TextView = root.findViewById(R.id.btn_local_import)
    val btnLightStick: TextView = root.findViewById(R.id.btn_light_stick)
    val btnWhatHearToday: TextView = root.findViewById(R.id.btn_what_hear_today)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    /**
     * The bottom bar's slot, gone until a song plays.
     */
    val fragmentContainer: FrameLayout = root.findViewById(R.id.fragmentContainer)
    /**
     * Holds one child once the page is shown.
     */
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentMusicToolBinding(view)
    }
}
