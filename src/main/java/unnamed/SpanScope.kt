/*
 * Each append records where its part starts and then runs the style, whose spans reach from that
 * start to the current end. text and link reach append through SpanDsl.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Builds styled text in call order: plain parts, and styled parts whose style sets the colour of
 * its range and what a tap on it does. Show it with LinkMovementMethod so that taps reach the clicks.
 */
class SpanScope {
    val spannable = SpannableStringBuilder()
    /**
     * Start of the last appended part, plain or styled.
     */
    private var styledStart = 0

    fun setTextColor(color: Int) = spanStyled(ForegroundColorSpan(color))

    fun setOnClick(action: () -> Unit) = spanStyled(object : ClickableSpan() {
        override fun onClick(widget: View) = action()

        // Keeps the style's colour instead of the theme's link colour.
        override fun updateDrawState(ds: TextPaint) {}
    })

    /**
     * For example, text("ab") then link("cd", style) puts the style's spans on 2 to 4; the
     * exclusive flags keep later appends out of them.
     */
    private fun spanStyled(span: Any) =
        spannable.setSpan(span, styledStart, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    internal fun append(text: String, style: ((SpanScope) -> Unit)?) {
        styledStart = spannable.length
        spannable.append(text)
        // The style runs after the append, so its range already covers the new text.
        style?.invoke(this)
    }
}

/** The same span DSL under the name the SpanDsl callers use. */
typealias SpanBuilder = SpanScope

object SpanDsl {
    fun appendText(span: SpanBuilder, text: String) = span.append(text, null)

    fun appendStyled(span: SpanBuilder, text: String, style: (SpanBuilder) -> Unit) = span.append(text, style)
}

fun SpanScope.text(text: String) = SpanDsl.appendText(this, text)

fun SpanScope.link(text: String, style: (SpanScope) -> Unit) = SpanDsl.appendStyled(this, text, style)
