// Stand-in for the snow.player library, which no registry serves: the view model of the player,
// working on the PlayerClient that init joins it to.
package snow.player.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import snow.player.PlayerClient
import snow.player.SleepTimer

class PlayerViewModel : ViewModel() {
    private lateinit var client: PlayerClient

    fun init(client: PlayerClient) {
        this.client = client
    }

    /** Hands the current play list to the callback. */
    fun getPlaylist(callback: (List<String>) -> Unit) = callback(client.playlist)

    /** Cancels the sleep timer. */
    fun cancelSleepTimer() = client.cancelSleepTimer()

    /** Starts the sleep timer: after time ms the player does action. */
    fun startSleepTimer(time: Long, action: SleepTimer.TimeoutAction) = client.startSleepTimer(time, action)

    /** The playing item, null while nothing plays. */
    fun getPlayingMusicItem(): LiveData<String?> = client.playingMusicItem
}
