/*
 * Initialises the utility library with the application in onCreate, which runs before any activity
 * is created.
 */
package com.obsadex.play

import android.app.Application
import com.didichuxing.doraemonkit.util.Utils

/** Hands the application to DoKit's Utils, where the toasts and the key-value store find it. */
class MusicApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
