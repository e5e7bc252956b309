// Stand-in for the snow.player library, which no registry serves: the view model of the player,
// under the short names its callers use, working on the PlayerClient that init joins it to.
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
    fun L(callback: (List<String>) -> Unit) = callback(client.playlist)

    /** Cancels the sleep timer. */
    fun G() = client.cancelSleepTimer()

    /** Starts the sleep timer: after time ms the player does action. */
    fun y0(time: Long, action: SleepTimer.b) = client.startSleepTimer(time, action)

    /** The playing item, null while nothing plays. */
    fun S(): LiveData<String?> = client.playingMusicItem
}
