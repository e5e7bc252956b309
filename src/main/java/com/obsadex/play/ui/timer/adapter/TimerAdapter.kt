/*
 * Drives a single-choice list of timer options, showing a check icon only on the row whose layout
 * position equals checkedPosition. Selection is pushed in from outside through setCheckedPosition.
 */
package com.obsadex.play.ui.timer.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whcy.music.R

class TimerAdapter : BaseQuickAdapter<TimerItem, BaseViewHolder>(R.layout.item_timer) {
    /**
     * -1 matches no row, so nothing is checked until a position is set.
     */
    private var checkedPosition = -1

    fun setCheckedPosition(position: Int) {
        checkedPosition = position
        // Every row is rebound because the previously checked row is not remembered.
        notifyItemRangeChanged(0, data.size)
    }

    override fun convert(holder: BaseViewHolder, item: TimerItem) {
        val tvTitle = holder.getViewOrNull<TextView>(com.cssq.base.R.id.tvTitle)
        val imageView = holder.getViewOrNull<View>(R.id.ivCheck)
        tvTitle?.text = item.title
        if (holder.layoutPosition == checkedPosition) {
            imageView?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, so titles do not shift.
            imageView?.visibility = View.INVISIBLE
        }
    }
}
