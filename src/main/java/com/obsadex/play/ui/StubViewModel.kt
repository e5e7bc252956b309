/*
 * Outside code sees only a read-only view, so closePage sets the flag; a page must ask the
 * activity's store for this instance.
 */
package com.obsadex.play.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared by StubActivity and its page: the page asks here to be closed. */
class StubViewModel : ViewModel() {
    private val closed = MutableLiveData<Boolean>()
    val pageClosed: LiveData<Boolean> = closed

    fun closePage() {
        closed.value = true
    }
}
