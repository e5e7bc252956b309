/*
 * Reads the saved theme name from the key-value store on every call, so a newly saved theme
 * applies at once.
 */
package com.obsadex.play.extension

import com.cssq.base.util.MMKVUtil

/** The app's saved theme: one of the names below under KEY_APP_THEME, the default theme when unset. */
object AppThemeState {
    const val KEY_APP_THEME = "KEY_APP_THEME"
    const val DARK = "dark"
    const val BLUE = "blue"
    const val RED = "red"

    /**
     * An unset key reads as empty, which matches none of the three names.
     */
    private fun theme() = MMKVUtil.get(KEY_APP_THEME, "")

    fun isDarkMode() = theme() == DARK
    fun isBlueTheme() = theme() == BLUE
    fun isRedTheme() = theme() == RED
}
