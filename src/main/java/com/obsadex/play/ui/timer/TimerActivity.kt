/*
 * Lets the user set or cancel the player's sleep timer from a list of preset durations, an "off"
 * entry and a custom hour/minute entry. Each timed choice starts the timer with the PAUSE action.
 * The chosen row index is saved in MMKV under "KEY_SET_POSITION" and read back on open, so the
 * checkmark shows the last saved choice rather than asking the player. The player view model is
 * connected through PlayerConnector before the list is built. Every tap first fetches the
 * playlist, and an empty playlist only shows a toast.
 */
package com.obsadex.play.ui.timer

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.play.base.BusinessBaseActivity
import com.obsadex.play.databinding.ActivityTimerBinding
import com.obsadex.play.extension.AppThemeState
import com.obsadex.play.ui.timer.adapter.TimerAdapter
import com.obsadex.play.ui.timer.adapter.TimerItem
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.MMKVUtil
import com.cssq.base.util.ToastUtil
import com.cssq.startover_lib.redpacket.throttleClick
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.whcy.music.R
import snow.player.SleepTimer
import snow.player.lifecycle.PlayerViewModel
import unnamed.ColorUtils
import unnamed.PickerDialog
import unnamed.PickerDialogBuilder
import unnamed.PlayerConnector

class TimerActivity:BusinessBaseActivity<BaseViewModel<*>, ActivityTimerBinding>() {
    /**
     * Scoped to this activity through ViewModelProvider; it is created on first access, which is
     * the connect call in initView.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private val adapter: TimerAdapter by lazy {
        TimerAdapter()
    }

    /**
     * Index into timerOptions, where 0 is the "off" entry; it stays 0 when nothing has been saved
     * yet.
     */
    private var selectedPosition = 0

    override fun getLayoutId() = R.layout.activity_timer
    override fun initView() {
        if (AppThemeState.isDarkMode()) {
            ImmersionBar.with(this, false).statusBarDarkFont(false)
                .navigationBarColorInt(Color.BLACK).init()
        }
        PlayerConnector.connect(requireContext(), playerViewModel)
        // MMKVUtil.get returns an untyped value, so it is cast to Number before toInt; the saves
        // below only ever store Int positions.
        selectedPosition = (MMKVUtil.get("KEY_SET_POSITION", 0) as Number).toInt()
        // Durations are in milliseconds, for example 10 * 60 * 1000L = 600000. A value of 0L marks
        // "off" and null marks the custom entry, and the when block below branches on exactly
        // these two markers.
        val timerOptions = arrayListOf(
            TimerItem("关闭",0L),
            TimerItem("10分钟", 10 * 60 * 1000L),
            TimerItem("20分钟", 20 * 60 * 1000L),
            TimerItem("30分钟", 30 * 60 * 1000L),
            TimerItem("40分钟", 40 * 60 * 1000L),
            TimerItem("50分钟", 50 * 60 * 1000L),
            TimerItem("60分钟", 60 * 60 * 1000L),
            TimerItem("自定义",null)
        )
        mDataBinding.apply {
            mustBackAny.throttleClick {
                this@TimerActivity.finish()
            }
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(this@TimerActivity)
            // The list is set before the checked position, so the full-range refresh in
            // setCheckedPosition covers all eight rows.
            adapter.setList(timerOptions)
            adapter.setCheckedPosition(selectedPosition)

            adapter.setOnItemClickListener { _, _, position ->
                playerViewModel.getPlaylist {
                    if (it.isEmpty()) {
                        ToastUtils.showShort("当前没有播放歌曲")
                    } else {
                        val timerItem = adapter.data[position]
                        val duration = timerItem.duration
                        // The when block tests a Long?, so 0L, null and every other value each
                        // take their own branch.
                        when (duration) {
                            0L->{
                                adapter.setCheckedPosition(position)
                                MMKVUtil.save("KEY_SET_POSITION", position)
                                playerViewModel.cancelSleepTimer()
                                ToastUtil.showShort("设置成功，已经关闭定时")
                            }
                            null->{
                                // The wheels offer 0–23 hours and 0–59 minutes; because both lists
                                // start at 0, a selected index equals its value.
                                val hours = ArrayList<String>()
                                val minute = ArrayList<String>()
                                for (i in 0 until 24) {
                                    hours.add(i.toString())
                                }
                                for (i in 0 until 60) {
                                    minute.add(i.toString())
                                }
                                // held in a variable so the custom layout buttons can reach the dialog
                                var picker: PickerDialog? = null
                                // Example: option1 = 1 and option2 = 30 give 3600000 + 1800000 =
                                // 5400000 ms and the text "1小时30分钟". A 0/0 pick gives mills = 0,
                                // which the check below ignores without any toast.
                                picker = PickerDialogBuilder(
                                    this@TimerActivity
                                ) { option1, option2, option3, v ->
                                        val mills =
                                            option1 * 60 * 60 * 1000L + option2 * 60 * 1000L
                                        var timerText = ""
                                        if (option1 != 0) {
                                            timerText += "${option1}小时"
                                        }
                                        if (option2 != 0) {
                                            timerText += "${option2}分钟"
                                        }
                                        // A zero total leaves the checkmark, the saved position
                                        // and the timer untouched.
                                        if (mills != 0L) {
                                            adapter.setCheckedPosition(position)
                                            MMKVUtil.save("KEY_SET_POSITION", position)
                                            playerViewModel.startSleepTimer(
                                                mills,
                                                SleepTimer.TimeoutAction.PAUSE
                                            )
                                            ToastUtil.showShort("设置成功，将于${timerText}后自动关闭")
                                        }
                                    }.setSelectOptions(0, 0)
                                    .setLabels("小时", "分钟", null)
                                    .setCenterLabel(true)
                                    .setItemVisibleCount(5)
                                    .setContentTextSize(14)
                                    .setAlphaGradient(true)
                                    .setTextColorCenter(if (AppThemeState.isDarkMode()) ColorUtils.parseColor("#FFFFFFFF") else ColorUtils.parseColor("#3D3D3D"))
                                    .setTextColorOut(if (AppThemeState.isDarkMode()) ColorUtils.parseColor("#FFFFFFFF") else ColorUtils.parseColor("#3D3D3D"))
                                    .setTypeface(Typeface.DEFAULT_BOLD)
                                    .setLineSpacingMultiplier(3F)
                                    .setDividerColor(ColorUtils.parseColor("#00000000"))
                                    .setCyclic(true,true,true)
                                    .setBackgroundColor(Color.TRANSPARENT)
                                    .setLayoutRes(R.layout.dialog_custom_timer) { v ->
                                        v.findViewById<View>(R.id.must_cancel_any)?.throttleClick {
                                            picker?.dismiss()
                                        }
                                        v.findViewById<View>(R.id.must_confirm_any)?.throttleClick {
                                            picker?.returnData()
                                        }
                                    }
                                    .build()
                                // The data is attached after build, with null for the third
                                // column, so only the hour and minute wheels carry values.
                                picker?.setPicker(hours,minute,null)
                                picker?.show()
                            }
                            else->{
                                // For preset rows the stored duration is passed straight to the
                                // timer, and the row title is reused in the toast.
                                adapter.setCheckedPosition(position)
                                MMKVUtil.save("KEY_SET_POSITION", position)
                                playerViewModel.startSleepTimer(duration, SleepTimer.TimeoutAction.PAUSE)
                                ToastUtil.showShort("设置成功，将于${timerItem.title}后自动关闭")
                            }
                        }
                    }
                }
            }
        }
    }
    override fun initDataObserver() {

    }
}
