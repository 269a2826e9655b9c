package com.calnelio.play.ui.mine

import androidx.annotation.StringRes
import com.calnelio.play.R
import com.calnelio.play.common.base.BasePresenter
import com.calnelio.play.common.base.ToolbarActivity

/**
 * A mine screen that other screens open by name and whose content is not in the tree: its toolbar
 * with the title and back.
 */
abstract class MinePageActivity(@StringRes private val titleRes: Int) : ToolbarActivity<BasePresenter<Any, Any>, Any>() {

    override fun isBack() = true

    override fun getLayout() = R.layout.activity_mine_page

    override fun initView() {
        setTvTitle(titleRes)
    }
}
