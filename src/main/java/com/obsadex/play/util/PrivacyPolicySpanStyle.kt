/*
 * Styles the privacy policy link span: picks a text colour from the current theme and attaches
 * PrivacyPolicyLinkOpener as the click action.
 */
package com.obsadex.play.util

import com.obsadex.play.extension.AppThemeState
import com.cssq.base.base.AdBaseActivity
import com.whcy.music.R
import unnamed.ColorUtils
import unnamed.SpanScope

class PrivacyPolicySpanStyle(
    private val activity: AdBaseActivity<*, *>
) : (SpanScope) -> Unit {

    override fun invoke(span: SpanScope) {
        applyPrivacyPolicyStyle(span)
    }

    private fun applyPrivacyPolicyStyle(span: SpanScope) {
        // Blue is checked before red, so if both report true blue wins; otherwise the colorTheme
        // resource is used.
        span.setTextColor(when {
            AppThemeState.isBlueTheme() -> ColorUtils.parseColor("#3D5AFE")
            AppThemeState.isRedTheme() -> ColorUtils.parseColor("#FFFF4C4C")
            else -> ColorUtils.getColor(R.color.colorTheme)
        })
        span.setOnClick(PrivacyPolicyLinkOpener(activity))
    }
}
