package com.calnelio.component.base.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * A counter on the main thread: from [start] to [end] (down when start > end), one step per
 * [period]. Subscribers hear every value, finish listeners the last one.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val subscribers = mutableListOf<(Interval, Long) -> Unit>()
    private val finishers = mutableListOf<(Interval, Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    var count = start
        private set

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            subscribers.toList().forEach { it(this@Interval, count) }
            if (count == end) {
                running = false
                finishers.toList().forEach { it(this@Interval, count) }
                return
            }
            count += if (end >= start) 1 else -1
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: (Interval, Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun finish(block: (Interval, Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    fun start(): Interval {
        if (running) return this
        running = true
        count = start
        handler.postDelayed(tick, unit.toMillis(initialDelay))
        return this
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Cancels the counter when the owner reaches [event]. */
    fun bindLifecycle(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == event) cancel() })
        return this
    }
}
