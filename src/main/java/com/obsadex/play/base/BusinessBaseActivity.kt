package com.obsadex.play.base

import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel

/** The app's activity base, on the ad library's base. */
abstract class BusinessBaseActivity<VM : BaseViewModel<*>, DB : Any> : AdBaseActivity<VM, DB>()
