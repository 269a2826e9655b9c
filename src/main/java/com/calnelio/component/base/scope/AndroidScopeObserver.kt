/*
 * Cancels the given coroutine Job once the observed lifecycle emits the chosen event.
 */
package com.calnelio.component.base.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.Job

class AndroidScopeObserver : LifecycleEventObserver {
    /**
     * Both lateinit fields must be set before registering, or the first event throws.
     */
    lateinit var targetEvent: Lifecycle.Event
    lateinit var job: Job

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (targetEvent == event) {
            job.cancel()
        }
    }
}
