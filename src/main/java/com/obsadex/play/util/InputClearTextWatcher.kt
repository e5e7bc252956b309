/*
 * Shows or hides the img_et_clear image inside the given view depending on whether the watched
 * text is empty; afterTextChanged is the only callback with a body.
 */
package com.obsadex.play.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.whcy.music.R
import unnamed.gone
import unnamed.visible

class InputClearTextWatcher(private val view: View) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // editable!! throws if null arrives; the image is looked up again on every change, and ?.
        // skips the call when the view has no such child.
        if (editable!!.isNotEmpty()) {
            // 内容不空，显示叉叉
            view.findViewById<ImageView?>(R.id.img_et_clear)?.visible()
        } else {
            // 内容空，隐藏叉叉
            view.findViewById<ImageView?>(R.id.img_et_clear)?.gone()
        }
    }
}
