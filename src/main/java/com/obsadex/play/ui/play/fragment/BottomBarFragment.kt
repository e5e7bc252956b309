package com.obsadex.play.ui.play.fragment

import com.obsadex.play.base.TitleFragment

/** The playing bar under the page. */
class BottomBarFragment : TitleFragment("正在播放")
