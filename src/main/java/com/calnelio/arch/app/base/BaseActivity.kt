/*
 * Activities that pass a layout id get it inflated through data binding in onCreate; others call
 * setContentView themselves and get the same handling. setContentView runs beforeSetContentView,
 * inflates, installs the root, stores binding and rootView, and then runs the init hooks in a
 * fixed order.
 */
package com.calnelio.arch.app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Data-binding activity base: [beforeSetContentView], then the layout is inflated into [binding]
 * and [init] runs initView → initBinding → initData → setListener.
 */
abstract class BaseActivity<B : ViewDataBinding>(@LayoutRes private val layoutId: Int = 0) : AppCompatActivity() {

    lateinit var binding: B
        private set

    var rootView: View? = null
        private set

    open fun beforeSetContentView() {}

    open fun initView() {}

    open fun initBinding() {}

    open fun initData() {}

    open fun setListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the default 0 nothing is inflated here, and binding stays uninitialized until the
        // subclass calls setContentView; reading it before that throws.
        if (layoutId != 0) setContentView(layoutId)
    }

    override fun setContentView(layoutResID: Int) {
        beforeSetContentView()
        val b: B = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        super.setContentView(b.root)
        setBinding(b)
        setRootView(b.root)
        init()
    }

    fun setBinding(binding: B) {
        // With the activity as lifecycle owner, LiveData used in binding expressions updates the
        // views while the activity is active.
        binding.lifecycleOwner = this
        this.binding = binding
    }

    fun setRootView(view: View) {
        rootView = view
    }

    fun init() {
        initView()
        initBinding()
        initData()
        setListener()
    }

    /** Finishes with the default closing transition. */
    open fun finishTransition() {
        finish()
    }
}
