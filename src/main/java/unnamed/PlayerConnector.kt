/*
 * Builds no player of its own: the view model gets the client that PlayerClient.of returns for
 * this context.
 */
package unnamed

import android.content.Context
import snow.player.PlayerClient
import snow.player.lifecycle.PlayerViewModel

object PlayerConnector {
    /** Joins the view model to the application's one player. */
    fun connect(context: Context, playerViewModel: PlayerViewModel) {
        playerViewModel.init(PlayerClient.of(context))
    }
}
