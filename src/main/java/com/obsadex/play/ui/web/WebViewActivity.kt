/*
 * Makes a WebView in code as its entire content and loads the address once, at creation.
 */
package com.obsadex.play.ui.web

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

/** Shows the page at the intent's "url". */
class WebViewActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a url extra, the !! throws.
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra("url")!!) })
    }
}
