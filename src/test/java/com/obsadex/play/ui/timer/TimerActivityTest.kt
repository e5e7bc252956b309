/*
 * Drives the timer page under Robolectric against the shared player. Rows are read and tapped by
 * adapter position, and the chosen row is found by its visible check mark. The saved position is
 * read back from the key-value store, and fake time moves the looper on until the timer pauses
 * playback.
 */
package com.obsadex.play.ui.timer

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cssq.base.util.MMKVUtil
import com.obsadex.play.extension.AppThemeState
import com.whcy.music.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import snow.player.PlayerClient
import java.time.Duration

/**
 * The fixed screen size keeps all eight rows laid out, so row never meets an unbound holder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class TimerActivityTest {
    /**
     * A getter, so each use asks PlayerClient.of again.
     */
    private val player get() = PlayerClient.of(RuntimeEnvironment.getApplication())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun open() = Robolectric.buildActivity(TimerActivity::class.java).setup().get().also { idle() }
    private fun TimerActivity.row(i: Int) = findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Positions 0 to 7 whose check icon is visible.
     */
    private fun TimerActivity.checked() = (0 until 8).filter { row(it).findViewById<View>(R.id.ivCheck).visibility == View.VISIBLE }
    /**
     * Idling after the click runs the page's posted work before any assertion.
     */
    private fun TimerActivity.tap(i: Int) = row(i).performClick().also { idle() }
    /**
     * -1 means nothing was saved, kept apart from 0 for the off row.
     */
    private fun saved() = MMKVUtil.get("KEY_SET_POSITION", -1)
    private fun toasted(text: String) = ShadowToast.showedCustomToast(text, android.R.id.message)
    /**
     * Advances the fake clock, running the tasks that fall due.
     */
    private fun minutes(n: Long) = ShadowLooper.idleMainLooper(n, java.util.concurrent.TimeUnit.MINUTES)

    /**
     * A non-empty, playing list is what lets a row set a timer.
     */
    private fun playSong() {
        player.setPlaylist(listOf("song"))
        player.play(0)
    }

    @Test
    fun opensWithRowsAndSavedRowCheckedAndBackFinishes() {
        val timer = open()
        // Position 0 is off, 1 to 6 are ten to sixty minutes in steps of ten, and 7 is custom.
        assertEquals(listOf("关闭", "10分钟", "20分钟", "30分钟", "40分钟", "50分钟", "60分钟", "自定义"),
            (0 until 8).map { timer.row(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
        assertEquals(listOf(0), timer.checked())
        timer.findViewById<View>(R.id.must_back_any).performClick()
        assertTrue(timer.isFinishing)

        // Saving a dark theme as well checks that the position is still restored under it.
        MMKVUtil.save("KEY_SET_POSITION", 3)
        MMKVUtil.save(AppThemeState.KEY_APP_THEME, AppThemeState.DARK)
        assertEquals(listOf(3), open().checked())
    }

    @Test
    fun rowTapWithEmptyPlayListOnlyToasts() {
        val timer = open()
        // Tapping row 2 with nothing queued changes neither the check nor the store.
        timer.tap(2)
        assertTrue(toasted("当前没有播放歌曲"))
        assertEquals(listOf(0), timer.checked())
        assertEquals(-1, saved())
    }

    @Test
    fun presetRowStartsTimerThatPausesPlayback() {
        playSong()
        val timer = open()
        // Row 3 is thirty minutes: still playing after 29, paused after the 30th.
        timer.tap(3)
        assertEquals(listOf(3), timer.checked())
        assertEquals(3, saved())
        assertTrue(toasted("设置成功，将于30分钟后自动关闭"))
        minutes(29)
        assertTrue(player.isPlaying)
        minutes(1)
        assertFalse(player.isPlaying)
    }

    @Test
    fun offRowCancelsTimer() {
        playSong()
        val timer = open()
        // The ten-minute timer from row 1 would have fired within 11 minutes, so continued
        // playback shows the off row cancelled it.
        timer.tap(1)
        timer.tap(0)
        assertEquals(listOf(0), timer.checked())
        assertEquals(0, saved())
        assertTrue(toasted("设置成功，已经关闭定时"))
        minutes(11)
        assertTrue(player.isPlaying)
    }

    @Test
    fun customRowStartsPickedTimer() {
        playSong()
        val timer = open()
        timer.tap(7)
        val dialog = ShadowDialog.getLatestDialog()
        // options1 takes hours and options2 minutes, as the toast text shows; 1 h 30 min is
        // 5,400,000 ms.
        dialog.findViewById<NumberPicker>(R.id.options1).value = 1
        dialog.findViewById<NumberPicker>(R.id.options2).value = 30
        dialog.findViewById<View>(R.id.must_confirm_any).performClick()
        // One millisecond short of that, playback must still run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5399999))
        assertTrue(player.isPlaying)
        assertFalse(dialog.isShowing)
        assertEquals(listOf(7), timer.checked())
        assertEquals(7, saved())
        assertTrue(toasted("设置成功，将于1小时30分钟后自动关闭"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertFalse(player.isPlaying)
    }

    @Test
    fun customRowZeroConfirmAndCancelChangeNothing() {
        playSong()
        val timer = open()
        timer.tap(7)
        // Confirming with untouched pickers is the zero case.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.must_confirm_any).performClick()
        timer.tap(7)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<NumberPicker>(R.id.options1).value = 2
        // Cancel discards the picked two.
        dialog.findViewById<View>(R.id.must_cancel_any).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(0), timer.checked())
        assertEquals(-1, saved())
    }
}
