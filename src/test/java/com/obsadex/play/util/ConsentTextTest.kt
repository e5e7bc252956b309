/*
 * Covers the consent text from two builders. It checks the dialog the launcher shows, the link
 * colours under the default, blue and red themes, and the pages that each link and each opener
 * class starts. It also checks the two watchers that show a clear icon. Spans are found by the
 * first occurrence of a part's text.
 */
package com.obsadex.play.util

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.MMKVUtil
import com.obsadex.play.extension.AppThemeState
import com.obsadex.play.ui.MainActivity
import com.obsadex.play.ui.web.WebViewActivity
import com.whcy.music.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.SpanBuilder
import unnamed.SpanScope

@RunWith(RobolectricTestRunner::class)
class ConsentTextTest {
    /**
     * Built on first use, which also shows the consent dialog.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /**
     * Each call builds both texts anew, so a theme saved just before applies.
     */
    private fun bothTexts() = listOf(SpanScope().also(PrivacyDialogSpanBuilder(main)).spannable,
        SpanBuilder().also(PrivacyTextBuilder(main)).spannable)

    /**
     * Takes the first occurrence of part and needs exactly one span of the type over it; single
     * throws otherwise.
     */
    private fun <T> Spanned.spanOn(part: String, type: Class<T>): T =
        toString().indexOf(part).let { getSpans(it, it + part.length, type).single() }

    private fun Spanned.colorOf(part: String) = spanOn(part, ForegroundColorSpan::class.java).foregroundColor

    /** Taps the link and returns the page it started, with the url it was given. */
    private fun Spanned.tap(part: String): Intent {
        spanOn(part, ClickableSpan::class.java).onClick(View(main))
        // Robolectric hands back and removes the next started intent.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun launcherShowsConsentTextWhoseLinksOpenPages() {
        // Touching main builds the activity and its dialog.
        main
        val message = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message)
        assertTrue(message.movementMethod is LinkMovementMethod)
        val text = message.text as Spanned
        assertTrue(text.startsWith("我们将通过《用户协议》和《隐私政策》帮助您了解"))
        assertTrue(text.contains("的方式。\n\n现向您做如下说明:\n\n* 我们会申请系统收集设备信息"))
        assertTrue(text.endsWith("可以访问、更正、管理您的授权。"))
        // With no theme saved, links take the colorTheme resource.
        val theme = main.getColor(R.color.colorTheme)
        assertEquals(theme, text.colorOf("《用户协议》"))
        assertEquals(theme, text.colorOf("《隐私政策》"))

        val policy = text.tap("《隐私政策》")
        assertEquals(WebViewActivity::class.java.name, policy.component!!.className)
        assertEquals("http://legal.example/policy?appId=610&aliasCode=default", policy.getStringExtra("url"))
        // Opening the page from that very intent checks that the WebView loaded the same url.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, policy).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The WebView is the content's only child, as setContentView placed it.
        val web = page.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(policy.getStringExtra("url"), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun bothBuildersGiveTheSameTextAndLinks() {
        val (dialogText, builderText) = bothTexts()
        // The words are the same, but the dialog builder's agreement link and the other builder's
        // links point to different hosts.
        assertEquals(dialogText.toString(), builderText.toString())
        assertEquals("http://legal.example/service?appId=610&aliasCode=default",
            dialogText.tap("《用户协议》").getStringExtra("url"))
        assertEquals("http://musicapp.example/service?appId=610&aliasCode=default",
            builderText.tap("《用户协议》").getStringExtra("url"))
        assertEquals("http://musicapp.example/policy?appId=610&aliasCode=default",
            builderText.tap("《隐私政策》").getStringExtra("url"))
    }

    @Test
    fun linkColourFollowsBlueAndRedTheme() {
        // parseColor on six hex digits gives an opaque colour, so #3D5AFE becomes 0xFF3D5AFE here.
        mapOf(AppThemeState.BLUE to 0xFF3D5AFE.toInt(), AppThemeState.RED to 0xFFFF4C4C.toInt()).forEach { (theme, color) ->
            MMKVUtil.save(AppThemeState.KEY_APP_THEME, theme)
            // Built after the save, since the link style reads the theme as it runs.
            bothTexts().forEach {
                assertEquals(color, it.colorOf("《用户协议》"))
                assertEquals(color, it.colorOf("《隐私政策》"))
            }
        }
    }

    @Test
    fun everyOpenerStartsWebViewActivityWithItsUrlAndChannel() {
        // Seven named openers, plus six suffixes on two prefixes, plus one listener make twenty
        // classes.
        val openers = listOf("OpenPolicyPageW", "OpenPolicyPageX", "OpenPolicyPageY", "OpenServicePageV",
            "OpenServicePageW", "OpenServicePageX", "OpenServicePageY") +
            listOf("Action", "Callback", "Click", "Handler", "Opener", "Tap")
                .flatMap { listOf("PrivacyPolicyLink$it", "UserAgreementLink$it") } + "PrivacyPolicyLinkListener"
        for (name in openers) {
            // Each class needs a public constructor taking AdBaseActivity and must be a
            // no-argument function type, or the cast throws.
            @Suppress("UNCHECKED_CAST")
            val opener = Class.forName("com.obsadex.play.util.$name").getConstructor(AdBaseActivity::class.java)
                .newInstance(main) as () -> Unit
            opener()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, started.component!!.className)
            val url = started.getStringExtra("url")!!
            // Names containing Policy must open a /policy? url and the rest a /service? one; the
            // name labels any failure.
            assertTrue(name, url.endsWith("?appId=610&aliasCode=default") && url.contains(if ("Policy" in name) "/policy?" else "/service?"))
        }
    }

    @Test
    fun clearWatchersShowIconOnlyWhileInputHoldsText() {
        // Both watchers are built from the parent and find the icon inside it by img_et_clear.
        for (watcher in listOf(::InputClearTextWatcher, ::SearchClearTextWatcher)) {
            val box = FrameLayout(main)
            // The icon starts gone, so the first change must show it.
            val icon = ImageView(main).apply { id = R.id.img_et_clear; visibility = View.GONE }
            val input = EditText(main)
            box.addView(icon)
            input.addTextChangedListener(watcher(box))
            input.setText("a")
            assertEquals(View.VISIBLE, icon.visibility)
            input.setText("")
            assertEquals(View.GONE, icon.visibility)
        }
    }
}
