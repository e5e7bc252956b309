/*
 * Gives dialog fragments one flow. showDialog stores the payload and shows the dialog with its
 * class name as the tag. onCreateView then inflates the layout and makes the binding, and
 * onViewCreated calls initView, which can read both.
 */
package com.obsadex.play.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A dialog bound to its layout, showing the data handed to showDialog. */
abstract class BaseDialogFragment<DB : Any> : DialogFragment() {
    protected lateinit var mDataBinding: DB
    /**
     * Held only in this instance's field, not in the fragment arguments.
     */
    protected var data: Any? = null

    abstract fun getLayoutId(): Int
    abstract fun bind(view: View): DB
    abstract fun initView()

    fun showDialog(fragmentManager: FragmentManager, data: Any?) {
        this.data = data
        show(fragmentManager, javaClass.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false).also { mDataBinding = bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initView()
}
