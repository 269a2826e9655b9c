/*
 * Builds the page inside a frame layout that first receives a toolbar view and then the subclass's
 * data-bound layout. The overridden setContentView calls beforeSetContentView before any content
 * is set, so orientation and window flags apply first. It then wires the toolbar as the support
 * action bar with the subclass's title and a back icon that calls onBack. Finally it stores the
 * binding and root view and calls init.
 */
package com.calnelio.play.common.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnelio.play.R
import com.calnelio.play.common.utils.AppUtils
import com.google.android.material.appbar.MaterialToolbar

/**
 * 带Toolbar的基类，包含一个toolbar布局
 */
abstract class ArchToolbarActivity<B: ViewDataBinding>(@LayoutRes layoutId: Int = 0) : AbsBaseActivity<B>(layoutId) {

    /**
     * Set only when the toolbar layout contains R.id.toolbar; otherwise it stays unassigned and
     * reading it throws.
     */
    lateinit var mToolbar: MaterialToolbar

    abstract fun pageTitle(): CharSequence?

    private fun initToolbar(toolbar: MaterialToolbar?) {
        toolbar?.run {
            this.title = pageTitle()
            setSupportActionBar(this)
            this@ArchToolbarActivity.mToolbar = this
            navigationIcon = ContextCompat.getDrawable(this@ArchToolbarActivity, R.mipmap.icon_back_black)
            setNavigationOnClickListener {
                onBack()
            }
            setOnMenuItemClickListener {
                // doMenuItemClick runs only when isFastClick returns true; the listener reports
                // the item as handled whenever it is non-null.
                if (AppUtils.isFastClick()) {
                    doMenuItemClick(it)
                }
                it != null
            }
        }
    }

    open fun doMenuItemClick(item: MenuItem?) {
    }

    /**
     * 点击回退按钮的处理事件
     */
    open fun onBack(){
        finishTransition()
    }

    @SuppressLint("InflateParams")
    override fun setContentView(layout: Int) {
        val parent = layoutInflater.inflate(R.layout.activity_arch_toolbar, null, false)
        beforeSetContentView()
        setContentView(parent)

        val container = parent as ViewGroup
        val toolbarBinding = onCreateToolbar(layoutInflater, container)
        DataBindingUtil.bind<ViewDataBinding>(toolbarBinding)
        container.addView(toolbarBinding)

        val toolbar = toolbarBinding.findViewById<MaterialToolbar>(R.id.toolbar)

        initToolbar(toolbar)

        // attachToRoot is true, so the page layout is added to the container after the toolbar
        // view.
        val binding: B = DataBindingUtil.inflate(layoutInflater, layout, container, true)
        setBinding(binding)
        setRootView(binding.root)
        init()
    }

    /** 仅支持DataBinding方式构造Toolbar */
    open fun onCreateToolbar(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.layout_arch_toolbar, container, false)
        return view
    }

}
