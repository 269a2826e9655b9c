/*
 * Abstract base fragment that turns hide and show transitions into doPause and doResume hooks,
 * which by default only log the class name. It shares the activity's ten-item threshold for the
 * no-more footer. Its loading display methods are empty, so showLoading and dismissLoading have no
 * effect unless a subclass overrides them.
 */
package com.calnelio.play.common.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.calnelio.arch.app.base.BaseFragment
import com.calnelio.component.base.LoadingDisplay
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.widget.tips.DefaultTipsHelper
import com.calnelio.play.common.widget.tips.TipsHelper

abstract class AbsBaseFragment<B: ViewDataBinding>(@LayoutRes layoutId: Int = 0) : BaseFragment<B>(layoutId), LoadingDisplay {
    protected lateinit var mTipsHelper: TipsHelper

    /**
     *是否显示《没有更多》提示
     */
    open fun <T> isShowNoMoreText(list: List<T>): Boolean {
        return list.size < AbsBaseActivity.MIN_LIST_SIZE_SHOW_NO_MORE_TEXT
    }

    /**
     * 创建TipsHelper
     */
    protected open fun createTipsHelper(anchor: View?): TipsHelper {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        return DefaultTipsHelper(requireContext(),anchor)
    }

    /**
     * 界面激活或显示
     */
    protected open fun doResume(){
        LogKit.i("---------${javaClass.name} >> doResume--------")
    }

    /**
     * 界面暂停或隐藏
     */
    protected open fun doPause(){
        LogKit.i("---------${javaClass.name} >> doPause--------")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only hide and show changes reach here, not the fragment's own onResume or onPause.
        if (hidden)doPause() else doResume()
    }

    override fun isLazy(): Boolean = true

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val REFRESH_DATA = 0 //刷新listview的消息

        const val CLICK_INTERVALS = 300 //点击间隔300ms
    }

}
