/*
 * Fragments inflate their layout through data binding in onCreateView, tied to the view lifecycle,
 * and run the init hooks once per created view. Non-lazy fragments run the hooks in onViewCreated.
 * Lazy fragments wait until they are both resumed and not hidden, checked on resume and on each
 * hidden change, so the hooks run when the page is first shown.
 */
package com.calnelio.arch.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Data-binding fragment base. The view is inflated into [binding]; initView → initBinding →
 * initData → setListener run once the view exists, or, when [isLazy], at the first resume.
 */
abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int = 0) : Fragment() {

    lateinit var binding: B
        private set

    private var initialized = false

    open fun isLazy(): Boolean = false

    open fun initView() {}

    open fun initBinding() {}

    open fun initData() {}

    open fun setListener() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With layout 0 there is no view, so onViewCreated is not called and runInit's view check
        // blocks the lazy path: the hooks never run and binding stays uninitialized.
        if (layoutId == 0) return null
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Uses viewLifecycleOwner instead of the fragment, so binding observers stop when the view
        // is destroyed even if the fragment lives on, for example on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so a fragment whose view is recreated runs the hooks again
        // against the new binding.
        initialized = false
        if (!isLazy()) runInit()
    }

    override fun onResume() {
        super.onResume()
        if (isLazy() && !isHidden) runInit()
    }

    private fun runInit() {
        // The flag stops onResume and onHiddenChanged from running the hooks twice for the same
        // view.
        if (initialized || view == null) return
        initialized = true
        initView()
        initBinding()
        initData()
        setListener()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isLazy() && isResumed) runInit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
