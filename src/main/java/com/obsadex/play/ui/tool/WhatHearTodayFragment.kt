/*
 * A title-only page that the tool page opens through StubActivity.
 */
package com.obsadex.play.ui.tool

import com.obsadex.play.base.TitleFragment

class WhatHearTodayFragment : TitleFragment("今天听什么")
