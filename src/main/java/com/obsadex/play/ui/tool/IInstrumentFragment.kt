/*
 * Lets the description dialog fill itself from whatever implements these three getters.
 */
package com.obsadex.play.ui.tool

/** What the instrument dialog shows: the description text, the name and the icon. */
interface IInstrumentFragment {
    fun getDescription(): String
    fun getTitle(): String
    fun getIcon(): Int
}
