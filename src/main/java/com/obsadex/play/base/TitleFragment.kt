/*
 * Builds the page's whole view in code as one TextView holding the constructor's title, so
 * subclasses need no layout.
 */
package com.obsadex.play.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A plain page that shows its title. */
abstract class TitleFragment(private val title: String) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(inflater.context).apply {
            text = title
            // Padding is in raw pixels.
            setPadding(32, 32, 32, 32)
        }
}
