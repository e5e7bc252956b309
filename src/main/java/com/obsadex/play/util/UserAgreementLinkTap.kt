/*
 * Opens the service agreement in WebViewActivity on every invocation, suitable for any () -> Unit
 * click slot.
 */
package com.obsadex.play.util

import android.content.Intent
import com.obsadex.play.ui.web.WebViewActivity
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.AppInfo

class UserAgreementLinkTap(
    private val activity: AdBaseActivity<*, *>
) : () -> Unit {

    override fun invoke() {
        openServicePage()
    }

    private fun openServicePage() {
        val intent = Intent(activity, WebViewActivity::class.java)
        // aliasCode takes AppInfo.channel exactly as returned, appended by string concatenation at
        // call time.
        intent.putExtra("url", "http://legal.example/service?appId=610&aliasCode=" + AppInfo.channel)
        activity.startActivity(intent)
    }
}
