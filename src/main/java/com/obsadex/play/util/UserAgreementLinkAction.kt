/*
 * Opens the service agreement web page when invoked; as a () -> Unit it can be passed wherever a
 * no-argument callback is expected.
 */
package com.obsadex.play.util

import android.content.Intent
import com.obsadex.play.ui.web.WebViewActivity
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.AppInfo

class UserAgreementLinkAction(
    private val activity: AdBaseActivity<*, *>
) : () -> Unit {

    override fun invoke() {
        openServicePage()
    }

    private fun openServicePage() {
        val intent = Intent(activity, WebViewActivity::class.java)
        // Plain concatenation, so AppInfo.channel is read at click time and inserted unchanged as
        // aliasCode.
        intent.putExtra("url", "http://legal.example/service?appId=610&aliasCode=" + AppInfo.channel)
        activity.startActivity(intent)
    }
}
