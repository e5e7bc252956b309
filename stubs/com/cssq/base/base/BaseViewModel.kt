// Stand-in for the maker's com.cssq.base library, which no registry serves: the pages' view model base.
package com.cssq.base.base

import androidx.lifecycle.ViewModel

open class BaseViewModel<R> : ViewModel()
