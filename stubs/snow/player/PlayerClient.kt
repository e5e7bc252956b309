// Stand-in for the snow.player library's client and player service, which no registry serves: one
// in-process player per application, shared by every PlayerViewModel joined to it. It starts with
// nothing to play; setPlaylist and play put songs on it.
package snow.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.WeakHashMap

class PlayerClient private constructor() {
    var playlist: List<String> = emptyList()
        private set
    private val playingItem = MutableLiveData<String?>(null)
    val playingMusicItem: LiveData<String?> = playingItem
    var isPlaying = false
        private set
    private val handler = Handler(Looper.getMainLooper())
    private var timeoutAction = SleepTimer.TimeoutAction.PAUSE
    private val timeout = Runnable {
        when (timeoutAction) {
            SleepTimer.TimeoutAction.PAUSE -> pause()
        }
    }

    fun setPlaylist(items: List<String>) {
        playlist = items.toList()
    }

    fun play(index: Int) {
        playingItem.value = playlist[index]
        isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }

    fun startSleepTimer(time: Long, action: SleepTimer.TimeoutAction) {
        cancelSleepTimer()
        timeoutAction = action
        handler.postDelayed(timeout, time)
    }

    fun cancelSleepTimer() = handler.removeCallbacks(timeout)

    companion object {
        private val clients = WeakHashMap<Context, PlayerClient>()

        fun of(context: Context): PlayerClient = clients.getOrPut(context.applicationContext) { PlayerClient() }
    }
}
