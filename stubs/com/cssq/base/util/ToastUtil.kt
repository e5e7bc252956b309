// Stand-in for the maker's com.cssq.base library, which no registry serves: hands toasts on to DoKit.
package com.cssq.base.util

import com.didichuxing.doraemonkit.util.ToastUtils

object ToastUtil {
    fun showShort(text: String) = ToastUtils.showShort(text)
}
