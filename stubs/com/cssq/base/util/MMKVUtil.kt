// Stand-in for the maker's com.cssq.base library, which no registry serves: MMKV's key-value store,
// kept here in the application's SharedPreferences (the application as DoKit's Utils holds it).
package com.cssq.base.util

import android.content.Context
import com.didichuxing.doraemonkit.util.Utils

object MMKVUtil {
    private fun store() = Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun get(key: String, defaultValue: Any): Any? = store().run {
        if (defaultValue is Int) getInt(key, defaultValue) else getString(key, defaultValue.toString())
    }

    fun save(key: String, value: Any) = store().edit().apply {
        if (value is Int) putInt(key, value) else putString(key, value.toString())
    }.apply()
}
