/*
 * Two one-line RecyclerView setup helpers that change how rows are drawn.
 */
package com.obsadex.play.extension

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Adds the theme's list divider under each row, set up by block. */
fun RecyclerView.addDivider(block: DividerItemDecoration.() -> Unit) {
    // block runs on the new decoration before it is attached, so its settings hold from the first
    // draw.
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply(block))
}

/** Rows change without animation. */
fun RecyclerView.closeItemAnimator() {
    itemAnimator = null
}
