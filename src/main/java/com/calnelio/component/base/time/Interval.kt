/*
 * Ticks run as one Runnable that reschedules itself on a main-looper handler, so subscribers and
 * finish callbacks run on the main thread. start resets count and posts the first tick after
 * initialDelay. Each tick reports count, then either stops at end or steps towards end and reposts
 * after period. cancel, or bindLifecycle through it, stops the chain by clearing running and
 * removing the pending post.
 */
package com.calnelio.component.base.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * A ticker on the main thread: from [start] towards [end] by one every [period] [unit] (counting
 * down when start > end), first tick after [initialDelay]. [subscribe] gets every value, [finish]
 * the last one.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val handler = Handler(Looper.getMainLooper())
    private val ticks = ArrayList<(Interval, Long) -> Unit>()
    private val finishes = ArrayList<(Interval, Long) -> Unit>()
    private var count = start
    private var running = false

    fun subscribe(block: (Interval, Long) -> Unit): Interval = apply { ticks.add(block) }

    fun finish(block: (Interval, Long) -> Unit): Interval = apply { finishes.add(block) }

    private val tick = object : Runnable {
        override fun run() {
            // A tick that still runs after cancel returns here, so no callback fires once running
            // is false.
            if (!running) return
            val value = count
            ticks.forEach { it(this@Interval, value) }
            // Exact equality ends the run: from 0 to 3 the values 0, 1, 2 and 3 are reported, then
            // finish gets 3. When start equals end, a single tick reports and finishes.
            if (value == end) {
                running = false
                finishes.forEach { it(this@Interval, value) }
                return
            }
            // The direction of each step comes from start and end, so a run from 10 to 7 reports
            // 10, 9, 8 and 7.
            count += if (start > end) -1 else 1
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun start(): Interval = apply {
        // A second start while running is ignored; after finish or cancel, start begins again from
        // start.
        if (running) return@apply
        running = true
        count = start
        handler.postDelayed(tick, unit.toMillis(initialDelay))
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Cancels when [owner] reaches [event]. */
    fun bindLifecycle(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval = apply {
        // The observer stays registered after it cancels, so a later start is cancelled again at
        // the next matching event of the same owner.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == event) cancel() })
    }
}
