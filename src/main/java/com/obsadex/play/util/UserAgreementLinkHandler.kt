/*
 * A () -> Unit whose invocation builds an Intent for WebViewActivity and starts it with the
 * service agreement address.
 */
package com.obsadex.play.util

import android.content.Intent
import com.obsadex.play.ui.web.WebViewActivity
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.AppInfo

class UserAgreementLinkHandler(
    private val activity: AdBaseActivity<*, *>
) : () -> Unit {

    override fun invoke() {
        openServicePage()
    }

    private fun openServicePage() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", "http://legal.example/service?appId=610&aliasCode=" + AppInfo.channel)
        // Launching from the held activity needs no new-task flag, since an Activity context
        // already has a task.
        activity.startActivity(intent)
    }
}
