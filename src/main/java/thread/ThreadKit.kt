package thread

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
object ThreadKit {
    private val main = Handler(Looper.getMainLooper())

    /** Runs [block] now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }
}
