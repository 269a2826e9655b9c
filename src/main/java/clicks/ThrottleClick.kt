package clicks

import android.os.SystemClock
import android.view.View

/**
 * One click handler for several views that ignores clicks coming within [interval] ms of the
 * last one handled: of the same view, or of any of them when [shared].
 */
fun setOnThrottleClick(views: List<View>, interval: Long, shared: Boolean, block: (View) -> Unit) {
    val last = LongArray(if (shared) 1 else views.size) { Long.MIN_VALUE / 2 }
    views.forEachIndexed { index, view ->
        view.setOnClickListener {
            val slot = if (shared) 0 else index
            val now = SystemClock.elapsedRealtime()
            if (now - last[slot] >= interval) {
                last[slot] = now
                block(it)
            }
        }
    }
}
