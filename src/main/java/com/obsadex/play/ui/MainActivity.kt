/*
 * Opens the music tool page and shows the consent text in a dialog that neither back nor an
 * outside tap can dismiss.
 */
package com.obsadex.play.ui

import android.app.AlertDialog
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.cssq.base.base.BaseViewModel
import com.obsadex.play.base.BusinessBaseActivity
import com.obsadex.play.databinding.ActivityMainBinding
import com.obsadex.play.ui.tool.MusicToolFragment
import com.obsadex.play.util.PrivacyDialogSpanBuilder
import com.whcy.music.R
import unnamed.SpanScope

/** The launcher: the music tool page, with the consent text in a dialog over it. */
class MainActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {
    override fun getLayoutId() = R.layout.activity_main

    override fun initView() {
        // A restored page is kept instead of adding a second one.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, MusicToolFragment()).commit()
        }
        // Only the built text is kept from the scope.
        val consent = SpanScope().also(PrivacyDialogSpanBuilder(this)).spannable
        // The message view exists only after show, and without LinkMovementMethod its links would
        // ignore taps; declining finishes the activity.
        AlertDialog.Builder(this)
            .setTitle("用户协议和隐私政策")
            .setMessage(consent)
            .setCancelable(false)
            .setPositiveButton("同意", null)
            .setNegativeButton("不同意") { _, _ -> finish() }
            .show()
            .findViewById<TextView>(android.R.id.message).movementMethod = LinkMovementMethod.getInstance()
    }
}
