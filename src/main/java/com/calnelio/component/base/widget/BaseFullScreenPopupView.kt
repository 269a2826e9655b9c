/*
 * Gives a full-screen popup its own lifecycle: the ON_CREATE handler creates the registry at
 * CREATED, the ON_RESUME handler moves it to RESUMED and requests focus, and onDestroy moves it to
 * DESTROYED.
 */
package com.calnelio.component.base.widget

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent

import com.lxj.xpopup.impl.FullScreenPopupView

/**
 *
 * 给弹窗增加生命周期
 */
open class BaseFullScreenPopupView protected constructor(context: Context) : FullScreenPopupView(context) {
    private lateinit var lifecycleRegistry: LifecycleRegistry

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * super.onDestroy runs first, then the registry is marked DESTROYED, which throws if
     * onRealOnCreate never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onRealOnCreate() {
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        requestFocus()
    }

}
