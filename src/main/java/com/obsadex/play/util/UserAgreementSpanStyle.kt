/*
 * Styles the user agreement link span: chooses a text colour from the current theme and attaches
 * UserAgreementLinkOpener as its click action.
 */
package com.obsadex.play.util

import com.obsadex.play.extension.AppThemeState
import com.cssq.base.base.AdBaseActivity
import com.whcy.music.R
import unnamed.ColorUtils
import unnamed.SpanScope

class UserAgreementSpanStyle(
    private val activity: AdBaseActivity<*, *>
) : (SpanScope) -> Unit {

    override fun invoke(span: SpanScope) {
        applyUserAgreementStyle(span)
    }

    private fun applyUserAgreementStyle(span: SpanScope) {
        // The blue check runs first, so blue wins if both themes report true; any other theme
        // falls back to the colorTheme resource.
        span.setTextColor(when {
            AppThemeState.isBlueTheme() -> ColorUtils.parseColor("#3D5AFE")
            AppThemeState.isRedTheme() -> ColorUtils.parseColor("#FFFF4C4C")
            else -> ColorUtils.getColor(R.color.colorTheme)
        })
        span.setOnClick(UserAgreementLinkOpener(activity))
    }
}
