/*
 * Styles one just-appended link part: it picks a colour from the saved theme at the moment it
 * runs, then adds a click span bound to the given activity.
 */
package com.obsadex.play.util

import com.obsadex.play.extension.AppThemeState
import com.cssq.base.base.AdBaseActivity
import com.whcy.music.R
import unnamed.ColorUtils
import unnamed.SpanBuilder

/**
 * 可点击的主题色文本
 */
class ThemedLinkSpanService(private val activity: AdBaseActivity<*, *>):(SpanBuilder) -> Unit{
    /**
     * As a function type, it can be passed to link as the part's style.
     */
    override fun invoke(span: SpanBuilder) {
        applyLinkStyle(span)
    }

    fun applyLinkStyle(span: SpanBuilder) {
        // Blue is tested before red, so blue wins if both report true; otherwise the theme
        // resource color applies.
        val color = when {
            AppThemeState.isBlueTheme() -> ColorUtils.parseColor("#3D5AFE")
            AppThemeState.isRedTheme() -> ColorUtils.parseColor("#FFFF4C4C")
            else -> ColorUtils.getColor(R.color.colorTheme)
        }
        // Both spans cover the same appended part.
        span.setTextColor(color)
        // Tapping this span opens the service page from the same activity.
        span.setOnClick(OpenServicePageY(activity))
    }
}
