/*
 * Works in one pass: it looks the activity up in the manifest, runs it through the full lifecycle,
 * and idles the looper so posted dialogs appear. It then walks each window's decor view for texts
 * and draws a picture with every dialog centred over the dimmed activity.
 */
package com.obsadex.play

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (not one of the tests): launches the launcher, or the activity named by
 * -Dactivity, prints the texts on its screen and dialogs, and draws them to target/screen.png where
 * Robolectric draws natively (-Drobolectric.graphicsMode=NATIVE, x86_64).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // GET_ACTIVITIES fills the activities array from the manifest.
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        val wanted = System.getProperty("activity")
        // Without -Dactivity, the first exported activity is taken. Otherwise it takes the first
        // whose name ends with a dot plus the value, so -Dactivity=WebViewActivity picks the web
        // page. No match throws.
        val name = activities.first { if (wanted == null) it.exported else it.name.endsWith(".$wanted") }.name
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<android.app.Activity>).setup().get()
        // Runs work posted during setup, such as showing dialogs, before the windows are read.
        shadowOf(Looper.getMainLooper()).idle()
        val screens = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().map { it.window!!.decorView }
        println("== $name")
        screens.forEach { printTexts(it) }

        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") return println("(no picture: Robolectric draws natively on x86_64 only)")
        val root = screens.first()
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        root.draw(canvas)
        screens.drop(1).forEach {
            // An alpha of 0x99 lays about 60 percent black over what is drawn so far.
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            // Centres each dialog: a 300-wide dialog on a 360-wide root sits 30 pixels in.
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        // The target folder must already exist.
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: target/screen.png")
    }

    private fun printTexts(view: View) {
        // A hidden view's whole subtree is skipped.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
