/*
 * Three names for the same style lambda, which only colours its part and adds no click span.
 */
package com.obsadex.play.util

import unnamed.ColorUtils
import unnamed.SpanScope

/** The consent text's headings: plain dark text that does nothing on a tap. */
val PrivacyStatementSpanStyle: (SpanScope) -> Unit = { it.setTextColor(ColorUtils.parseColor("#FF333333")) }
val PermissionNoticeSpanStyle = PrivacyStatementSpanStyle
val ChoiceRightsSpanStyle = PrivacyStatementSpanStyle
