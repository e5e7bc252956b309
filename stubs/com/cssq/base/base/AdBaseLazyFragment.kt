// Stand-in for the maker's com.cssq.base library, which no registry serves: the fragment base that
// binds getLayoutId(), runs initVar, initView and initDataObserver, and lazyLoadData on first resume.
// Its feed ad is a plain stand-in: a placeholder in the given container, no ad service.
package com.cssq.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

abstract class AdBaseLazyFragment<VM : BaseViewModel<*>, DB : Any> : Fragment() {
    protected lateinit var mDataBinding: DB
    private var loaded = false

    abstract fun getLayoutId(): Int
    protected open fun initVar() {}
    abstract fun initView()
    open fun initDataObserver() {}
    abstract fun lazyLoadData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false).also { mDataBinding = bindPage(this, it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initVar()
        initView()
        initDataObserver()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    fun adStartFeed(container: ViewGroup) {
        container.removeAllViews()
        container.addView(TextView(requireContext()).apply { text = "广告" })
    }
}
