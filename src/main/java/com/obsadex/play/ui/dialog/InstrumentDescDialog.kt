/*
 * Fills the description dialog from the payload given to showDialog, once its view exists.
 */
package com.obsadex.play.ui.dialog

import android.view.View
import com.obsadex.play.base.BaseDialogFragment
import com.obsadex.play.databinding.DialogInstrumentDescBinding
import com.obsadex.play.ui.tool.IInstrumentFragment
import com.whcy.music.R

/** Shows one instrument's icon, name and description. */
class InstrumentDescDialog : BaseDialogFragment<DialogInstrumentDescBinding>() {
    override fun getLayoutId() = R.layout.dialog_instrument_desc
    override fun bind(view: View) = DialogInstrumentDescBinding.bind(view)

    override fun initView() {
        // The payload must be an IInstrumentFragment; a null or any other payload makes this cast
        // throw.
        val instrument = data as IInstrumentFragment
        // getIcon is used as a drawable resource id.
        mDataBinding.ivIcon.setImageResource(instrument.getIcon())
        mDataBinding.tvName.text = instrument.getTitle()
        mDataBinding.tvDesc.text = instrument.getDescription()
    }
}
