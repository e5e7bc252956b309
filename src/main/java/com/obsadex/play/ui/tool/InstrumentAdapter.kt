/*
 * Binds each instrument's icon resource and name into a grid cell; the owning fragment sets the
 * click handling.
 */
package com.obsadex.play.ui.tool

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whcy.music.R
import unnamed.InstrumentItem

class InstrumentAdapter : BaseQuickAdapter<InstrumentItem, BaseViewHolder>(R.layout.item_tool_instrument) {
    override fun convert(holder: BaseViewHolder, item: InstrumentItem) {
        //设置图标
        holder.setImageResource(com.cssq.ad.R.id.iv_icon,item.imageResId)
        //设置名称
        holder.setText(com.cssq.ad.R.id.tv_name,item.name)
    }
}
