/*
 * Builds the tools tab: three buttons that open pages hosted by StubActivity, a five-column grid
 * of fifteen instruments whose taps open a description dialog, a bottom player bar and a feed ad.
 * The player view model is connected in initVar. Its playing-item LiveData then shows the bar's
 * container only while an item is present. The instrument list is filled in initDataObserver, and
 * the ad loads in lazyLoadData.
 */
package com.obsadex.play.ui.tool

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.play.databinding.FragmentMusicToolBinding
import com.obsadex.play.extension.addDivider
import com.obsadex.play.extension.closeItemAnimator
import com.obsadex.play.ui.StubActivity
import com.obsadex.play.ui.dialog.InstrumentDescDialog
import com.obsadex.play.ui.local.fragment.LocalMusicFragment
import com.obsadex.play.ui.play.fragment.BottomBarFragment
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.base.BaseViewModel
import com.cssq.tools.util.singleClick
import com.whcy.music.R
import snow.player.lifecycle.PlayerViewModel
import unnamed.InstrumentItem
import unnamed.PlayerConnector
import unnamed.hide
import unnamed.show

class MusicToolFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentMusicToolBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_music_tool
    }

    /**
     * Scoped to this fragment by ViewModelProvider(this), so it is a separate instance from any
     * activity-level PlayerViewModel.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private val instrumentAdapter by lazy {
        InstrumentAdapter().apply {
            // Clicks are wired inside the lazy initializer, so the listener exists as soon as the
            // adapter is first used.
            setOnItemClickListener { baseQuickAdapter, view, position ->
                val item = baseQuickAdapter.data[position] as InstrumentItem
                // Wraps the tapped item in the interface the dialog reads its title, icon and text
                // from.
                val descFragment = object : IInstrumentFragment {
                    // Calls getString when the dialog asks for it, so the fragment must still be
                    // attached then.
                    override fun getDescription(): String {
                        return getString(item.descResId)
                    }

                    override fun getTitle(): String {
                        return item.name
                    }

                    override fun getIcon(): Int {
                        return item.imageResId
                    }

                }
                // Shown through childFragmentManager, so the dialog belongs to this fragment
                // rather than to the activity.
                InstrumentDescDialog().showDialog(childFragmentManager, descFragment)
            }
        }
    }

    override fun initVar() {
        super.initVar()
        // The connection is made here so the view model is connected before the observer in
        // initDataObserver reads from it.
        PlayerConnector.connect(requireContext(), playerViewModel)
    }
    override fun initView() {

        // Each button opens StubActivity and passes the target fragment's class name for it to
        // host.
        mDataBinding.btnLocalImport.singleClick {
            StubActivity.start(requireContext(), fragmentName = LocalMusicFragment::class.java.name)
        }
        mDataBinding.btnLightStick.singleClick {
            StubActivity.start(requireContext(), fragmentName = LightStickFragment::class.java.name)
        }
        mDataBinding.btnWhatHearToday.singleClick {
            StubActivity.start(requireContext(), fragmentName = WhatHearTodayFragment::class.java.name)
        }

        // 配置 RecyclerView
        setupRecyclerView()

        // replace rather than add, so the container holds at most one BottomBarFragment even if
        // initView runs again.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BottomBarFragment())
            .commit()
    }

    /**
     * 配置 RecyclerView
     */
    private fun setupRecyclerView() {
        mDataBinding.recyclerView.apply {
            closeItemAnimator()
            // Five columns fit the fifteen instruments into three full rows.
            layoutManager = GridLayoutManager(requireContext(), 5)
            addDivider { }
            adapter = instrumentAdapter
        }
    }

    override fun initDataObserver() {
        playerViewModel.getPlayingMusicItem()
            .observe(this){
                // A null item means nothing is playing, so the player bar's container is hidden.
                if(it==null){
                    mDataBinding.fragmentContainer.hide()
                }else{
                    mDataBinding.fragmentContainer.show()
                }
            }

        //设置数据
        val itemList = listOf(
            InstrumentItem(
                id = 0,
                imageResId = R.drawable.ic_tool_instrument_gq,
                name = "钢琴",
                descResId = R.string.instrument_desc_gq
            ),
            InstrumentItem(
                id = 1,
                imageResId = R.drawable.ic_tool_instrument_xtq,
                name = "小提琴",
                descResId = R.string.instrument_desc_xtq
            ),
            InstrumentItem(
                id = 2,
                imageResId = R.drawable.ic_tool_instrument_dtq,
                name = "大提琴",
                descResId = R.string.instrument_desc_dtq
            ),
            InstrumentItem(
                id = 3,
                imageResId = R.drawable.ic_tool_instrument_eh,
                name = "二胡",
                descResId = R.string.instrument_desc_eh
            ),
            InstrumentItem(
                id = 4,
                imageResId = R.drawable.ic_tool_instrument_pp,
                name = "琵琶",
                descResId = R.string.instrument_desc_pp
            ),
            InstrumentItem(
                id = 5,
                imageResId = R.drawable.ic_tool_instrument_dzq,
                name = "电子琴",
                descResId = R.string.instrument_desc_dzq
            ),
            InstrumentItem(
                id = 6,
                imageResId = R.drawable.ic_tool_instrument_sks,
                name = "萨克斯",
                descResId = R.string.instrument_desc_sks
            ),
            InstrumentItem(
                id = 7,
                imageResId = R.drawable.ic_tool_instrument_bs,
                name = "贝斯",
                descResId = R.string.instrument_desc_bs
            ),
            InstrumentItem(
                id = 8,
                imageResId = R.drawable.ic_tool_instrument_xh,
                name = "小号",
                descResId = R.string.instrument_desc_xh
            ),
            InstrumentItem(
                id = 9,
                imageResId = R.drawable.ic_tool_instrument_sn,
                name = "唢呐",
                descResId = R.string.instrument_desc_sn
            ),
            InstrumentItem(
                id = 10,
                imageResId = R.drawable.ic_tool_instrument_xiao,
                name = "箫",
                descResId = R.string.instrument_desc_xiao
            ),
            InstrumentItem(
                id = 11,
                imageResId = R.drawable.ic_tool_instrument_jt,
                name = "吉他",
                descResId = R.string.instrument_desc_jt
            ),
            InstrumentItem(
                id = 12,
                imageResId = R.drawable.ic_tool_instrument_gz,
                name = "古筝",
                descResId = R.string.instrument_desc_gz
            ),
            InstrumentItem(
                id = 13,
                imageResId = R.drawable.ic_tool_instrument_sfq,
                name = "手风琴",
                descResId = R.string.instrument_desc_sfq
            ),
            InstrumentItem(
                id = 14,
                imageResId = R.drawable.ic_tool_instrument_dz,
                name = "笛子",
                descResId = R.string.instrument_desc_dz
            ),
        )
        // 设置数据
        instrumentAdapter.setList(itemList)

    }

    /**
     * The feed ad is requested only on lazy load, into adContainer.
     */
    override fun lazyLoadData() {
        adStartFeed(mDataBinding.adContainer)
    }
}
