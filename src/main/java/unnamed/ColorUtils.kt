/*
 * Wraps the platform hex parser and the utility library's resource colour lookup.
 */
package unnamed

import android.graphics.Color
import com.didichuxing.doraemonkit.util.ColorUtils as AppColorUtils

object ColorUtils {
    fun parseColor(color: String) = Color.parseColor(color)

    /** The colour resource of the application. */
    fun getColor(id: Int) = AppColorUtils.getColor(id)
}
