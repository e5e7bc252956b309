// Stand-in for the wheel picker library of the timer's custom row, which no registry serves: a dialog
// from the given layout whose wheels are its android.widget.NumberPickers, in layout order. Options
// that a NumberPicker can't show (visible count, gradient, outer colour, typeface, spacing, divider)
// are taken and left aside.
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker

class PickerDialogBuilder(
    internal val context: Context,
    internal val listener: (Int, Int, Int, View?) -> Unit
) {
    internal var selectOptions = intArrayOf(0, 0, 0)
    internal var labels = arrayOfNulls<String>(3)
    internal var cyclic = booleanArrayOf(false, false, false)
    internal var textColorCenter: Int? = null
    internal var contentTextSize = 0
    internal var backgroundColor: Int? = null
    internal var layoutRes = 0
    internal var customListener: (View) -> Unit = {}

    fun setSelectOptions(option1: Int, option2: Int) = apply { selectOptions = intArrayOf(option1, option2, 0) }
    fun setLabels(label1: String?, label2: String?, label3: String?) = apply { labels = arrayOf(label1, label2, label3) }
    fun setCyclic(cyclic1: Boolean, cyclic2: Boolean, cyclic3: Boolean) = apply { cyclic = booleanArrayOf(cyclic1, cyclic2, cyclic3) }
    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }
    fun setContentTextSize(size: Int) = apply { contentTextSize = size }
    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
    fun setLayoutRes(res: Int, listener: (View) -> Unit) = apply { layoutRes = res; customListener = listener }
    fun setCenterLabel(center: Boolean) = this
    fun setItemVisibleCount(count: Int) = this
    fun setAlphaGradient(gradient: Boolean) = this
    fun setTextColorOut(color: Int) = this
    fun setTypeface(typeface: Typeface) = this
    fun setLineSpacingMultiplier(multiplier: Float) = this
    fun setDividerColor(color: Int) = this

    fun build() = PickerDialog(this)
}

class PickerDialog internal constructor(private val builder: PickerDialogBuilder) {
    private val view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null)
    private val wheels = ArrayList<NumberPicker>().also { collect(view, it) }
    private val dialog = Dialog(builder.context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
    }

    init {
        builder.backgroundColor?.let(view::setBackgroundColor)
        builder.customListener(view)
    }

    private fun collect(view: View, into: MutableList<NumberPicker>) {
        if (view is NumberPicker) into.add(view)
        else if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    fun setPicker(options1: List<String>, options2: List<String>?, options3: List<String>?) {
        listOf(options1, options2, options3).zip(wheels).forEachIndexed { i, (items, wheel) ->
            if (items == null) {
                wheel.visibility = View.GONE
                return@forEachIndexed
            }
            wheel.displayedValues = null
            wheel.minValue = 0
            wheel.maxValue = items.size - 1
            wheel.displayedValues = items.map { it + (builder.labels[i] ?: "") }.toTypedArray()
            wheel.value = builder.selectOptions[i]
            wheel.wrapSelectorWheel = builder.cyclic[i]
            builder.textColorCenter?.let { wheel.textColor = it }
            if (builder.contentTextSize > 0) {
                wheel.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    builder.contentTextSize.toFloat(), wheel.resources.displayMetrics)
            }
        }
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    /** Hands the picked indices to the listener and closes the dialog. */
    fun returnData() {
        builder.listener(wheels.getOrNull(0)?.value ?: 0, wheels.getOrNull(1)?.value ?: 0,
            wheels.getOrNull(2)?.value ?: 0, view)
        dismiss()
    }
}
