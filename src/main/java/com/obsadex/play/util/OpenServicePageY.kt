/*
 * Opens the service agreement page in WebViewActivity from the given activity; invoking an
 * instance does the same as calling openServicePage.
 */
package com.obsadex.play.util

import android.content.Intent
import com.obsadex.play.ui.web.WebViewActivity
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.AppInfo

/**
 * 用户协议
 */
class OpenServicePageY(private val activity: AdBaseActivity<*, *>):() -> Unit{
    /**
     * An instance can serve directly as a click callback.
     */
    override fun invoke() {
        openServicePage()
    }

    fun openServicePage(){
        val intent = Intent(activity, WebViewActivity::class.java)
        // The channel is read on every call, so the page address always carries the current
        // aliasCode value.
        intent.putExtra("url", "http://musicapp.example/service?appId=610&aliasCode=${AppInfo.channel}")
        activity.startActivity(intent)
    }
}
