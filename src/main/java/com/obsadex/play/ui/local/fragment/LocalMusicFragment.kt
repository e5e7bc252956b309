/*
 * The local import page, a TitleFragment that shows only its title text.
 */
package com.obsadex.play.ui.local.fragment

import com.obsadex.play.base.TitleFragment

class LocalMusicFragment : TitleFragment("本地导入")
