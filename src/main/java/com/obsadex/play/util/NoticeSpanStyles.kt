package com.obsadex.play.util

import unnamed.ColorUtils
import unnamed.SpanScope

/** The consent text's headings: plain dark text that does nothing on a tap. */
val PrivacyStatementSpanStyle: (SpanScope) -> Unit = { it.setTextColor(ColorUtils.parseColor("#FF333333")) }
val PermissionNoticeSpanStyle = PrivacyStatementSpanStyle
val ChoiceRightsSpanStyle = PrivacyStatementSpanStyle

// The same styles under the names PrivacyTextBuilder uses.
val PrivacyNoticeC = PrivacyStatementSpanStyle
val PermissionNoticeD = PrivacyStatementSpanStyle
val ChoiceNoticeE = PrivacyStatementSpanStyle
