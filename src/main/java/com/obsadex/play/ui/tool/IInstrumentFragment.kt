package com.obsadex.play.ui.tool

/** What the instrument dialog shows: the description text, the name and the icon. */
interface IInstrumentFragment {
    fun getDescResId(): String
    fun getTitle(): String
    fun getIcon(): Int
}
