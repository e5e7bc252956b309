// Stand-in for the snow.player library, which no registry serves: the sleep timer's actions.
package snow.player

interface SleepTimer {
    /** What the player does when the sleep timer runs out. */
    enum class TimeoutAction { PAUSE }
}
