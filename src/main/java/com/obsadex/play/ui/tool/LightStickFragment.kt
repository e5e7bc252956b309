/*
 * Shows the light stick page with light status-bar icons. Its back button does not finish anything
 * itself; it asks the activity-scoped StubViewModel to close the page.
 */
package com.obsadex.play.ui.tool

import androidx.fragment.app.activityViewModels
import com.obsadex.play.databinding.FragmentLightStickBinding
import com.obsadex.play.ui.StubViewModel
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.base.BaseViewModel
import com.cssq.tools.util.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.whcy.music.R

class LightStickFragment :AdBaseLazyFragment<BaseViewModel<*>, FragmentLightStickBinding>() {
    /**
     * activityViewModels shares one instance with the host activity and its other fragments, which
     * is how closePage reaches the host.
     */
    private val viewModel: StubViewModel by activityViewModels()
    override fun getLayoutId() = R.layout.fragment_light_stick
    override fun lazyLoadData() {

    }
    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()

        mDataBinding.ivBack.singleClick {
            viewModel.closePage()
        }
    }

    override fun initDataObserver() {

    }
}
