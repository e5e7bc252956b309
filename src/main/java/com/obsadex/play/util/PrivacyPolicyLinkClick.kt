/*
 * Acts as a no-argument callback that opens the privacy policy page in WebViewActivity each time
 * it is invoked.
 */
package com.obsadex.play.util

import android.content.Intent
import com.obsadex.play.ui.web.WebViewActivity
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.AppInfo

class PrivacyPolicyLinkClick(
    private val activity: AdBaseActivity<*, *>
) : () -> Unit {

    override fun invoke() {
        openPolicyPage()
    }

    private fun openPolicyPage() {
        val intent = Intent(activity, WebViewActivity::class.java)
        // The channel is read during each call, so a changed AppInfo.channel shows up on the next
        // click.
        intent.putExtra("url", "http://legal.example/policy?appId=610&aliasCode=" + AppInfo.channel)
        activity.startActivity(intent)
    }
}
