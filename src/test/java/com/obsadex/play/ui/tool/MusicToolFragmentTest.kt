/*
 * Checks the launcher's tool page end to end. It covers the grid's shape and decoration, the
 * description dialog a tile opens, and the StubActivity intents of the three buttons. It also
 * covers the bottom bar appearing with playback, the ad slot, and the light stick page closing its
 * host.
 */
package com.obsadex.play.ui.tool

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.play.ui.MainActivity
import com.obsadex.play.ui.StubActivity
import com.obsadex.play.ui.dialog.InstrumentDescDialog
import com.obsadex.play.ui.local.fragment.LocalMusicFragment
import com.whcy.music.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import snow.player.PlayerClient

/**
 * The fixed screen lets the grid lay out the tiles read by position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MusicToolFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun launcherShowsToolPageWithInstrumentsPagesBottomBarAndAd() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val page = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MusicToolFragment
        val view = page.requireView()
        val grid = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Fifteen tiles in five columns make three rows.
        assertEquals(15, grid.adapter!!.itemCount)
        assertEquals(5, (grid.layoutManager as GridLayoutManager).spanCount)
        // One decoration and no item animator, the state that addDivider and closeItemAnimator
        // leave.
        assertEquals(1, grid.itemDecorationCount)
        assertNull(grid.itemAnimator)

        val tile = grid.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("小提琴", tile.findViewById<TextView>(R.id.tv_name).text)
        tile.performClick()
        idle()
        // The dialog lives in the page's child manager; single fails on zero or several.
        val dialog = page.childFragmentManager.fragments.filterIsInstance<InstrumentDescDialog>().single().requireView()
        assertEquals("小提琴", dialog.findViewById<TextView>(R.id.tv_name).text)
        assertEquals(main.getString(R.string.instrument_desc_xtq), dialog.findViewById<TextView>(R.id.tv_desc).text)

        // nextStartedActivity removes each intent it returns, so every button is checked against
        // its own.
        mapOf(R.id.btn_local_import to LocalMusicFragment::class.java, R.id.btn_light_stick to LightStickFragment::class.java,
            R.id.btn_what_hear_today to WhatHearTodayFragment::class.java).forEach { (button, fragment) ->
            view.findViewById<View>(button).performClick()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(StubActivity::class.java.name, started.component!!.className)
            assertEquals(fragment.name, started.getStringExtra(StubActivity.FRAGMENT_NAME))
        }

        // The page's fragmentContainer is the bottom bar slot, gone while nothing plays.
        val bottomBar = view.findViewById<View>(R.id.fragmentContainer)
        assertEquals(View.GONE, bottomBar.visibility)
        // Playing through the shared client is enough to show it after an idle.
        PlayerClient.of(RuntimeEnvironment.getApplication()).apply {
            setPlaylist(listOf("song"))
            play(0)
        }
        idle()
        assertEquals(View.VISIBLE, bottomBar.visibility)
        assertEquals(1, view.findViewById<android.view.ViewGroup>(R.id.ad_container).childCount)
    }

    @Test
    fun lightStickBackClosesItsHost() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), StubActivity::class.java)
            .putExtra(StubActivity.FRAGMENT_NAME, LightStickFragment::class.java.name)
        // The intent names the page the same way start does.
        val host = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        idle()
        // Clicking back must end the host activity, seen here as isFinishing.
        host.findViewById<View>(R.id.iv_back).performClick()
        idle()
        assertTrue(host.isFinishing)
    }
}
