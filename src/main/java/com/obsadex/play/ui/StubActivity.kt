/*
 * Hosts any page named by class in the intent. start packs the name, onCreate builds the page into
 * a container it creates, and a shared view model lets the page end the activity.
 */
package com.obsadex.play.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.whcy.music.R

/** Hosts the page whose fragment class is named in the intent, and finishes when it asks to close. */
class StubActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id gives replace a target.
        setContentView(FrameLayout(this).apply { id = R.id.fragmentContainer })
        if (savedInstanceState == null) {
            // The default factory needs a public no-argument constructor; the intent must carry
            // the name, which start always supplies.
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(FRAGMENT_NAME)!!)
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
        }
        ViewModelProvider(this).get(StubViewModel::class.java).pageClosed.observe(this) { finish() }
    }

    companion object {
        const val FRAGMENT_NAME = "fragmentName"

        fun start(context: Context, fragmentName: String) {
            context.startActivity(Intent(context, StubActivity::class.java).putExtra(FRAGMENT_NAME, fragmentName))
        }
    }
}
