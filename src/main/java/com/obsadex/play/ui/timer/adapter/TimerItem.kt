package com.obsadex.play.ui.timer.adapter

/** A timer row: duration in ms, 0 for the off row, null for the custom row. */
data class TimerItem(val title: String, val duration: Long?)
