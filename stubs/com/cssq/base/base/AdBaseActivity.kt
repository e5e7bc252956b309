// Stand-in for the maker's com.cssq.base library, which no registry serves: the activity base that
// inflates getLayoutId(), binds it and runs initVar, initView and initDataObserver in that order.
package com.cssq.base.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.ParameterizedType

abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : Any> : FragmentActivity() {
    protected lateinit var mDataBinding: DB

    abstract fun getLayoutId(): Int
    protected open fun initVar() {}
    abstract fun initView()
    open fun initDataObserver() {}

    fun requireContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        mDataBinding = bindPage(this, findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initVar()
        initView()
        initDataObserver()
    }
}

/** Calls the static bind(View) of the binding class, the last type argument of the page's base. */
@Suppress("UNCHECKED_CAST")
internal fun <DB> bindPage(page: Any, root: View): DB {
    var type: Class<*> = page.javaClass
    while (true) {
        val binding = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.last() as? Class<*>
        if (binding != null) return binding.getMethod("bind", View::class.java).invoke(null, root) as DB
        type = type.superclass
    }
}
