/*
 * Registers an app-wide activity lifecycle listener built from optional lambdas, and gives a
 * shortcut to a fragment's view-lifecycle coroutine scope. Each lifecycle event goes only to the
 * lambda passed for it, and events with no lambda are ignored.
 */
package app.ktx

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * Returns the registered callbacks object so the caller can later pass it to
 * unregisterActivityLifecycleCallbacks, since nothing here unregisters it.
 */
fun Application.registerLifecycleCallbacks(
    onCreated: ((Activity, Bundle?) -> Unit)? = null,
    onStarted: ((Activity) -> Unit)? = null,
    onResumed: ((Activity) -> Unit)? = null,
    onPaused: ((Activity) -> Unit)? = null,
    onStopped: ((Activity) -> Unit)? = null,
    onSaveInstanceState: ((Activity, Bundle) -> Unit)? = null,
    onDestroyed: ((Activity) -> Unit)? = null
): Application.ActivityLifecycleCallbacks {
    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            onCreated?.invoke(activity, savedInstanceState)
        }

        override fun onActivityStarted(activity: Activity) {
            onStarted?.invoke(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            onResumed?.invoke(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            onPaused?.invoke(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            onStopped?.invoke(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            onSaveInstanceState?.invoke(activity, outState)
        }

        override fun onActivityDestroyed(activity: Activity) {
            onDestroyed?.invoke(activity)
        }
    }
    // Registration happens before the return, so events reach the lambdas as soon as the next
    // activity changes state.
    registerActivityLifecycleCallbacks(callbacks)
    return callbacks
}

/**
 * viewLifecycleOwner throws when the fragment has no view, so call this only while the view
 * exists; its coroutines are cancelled when the view is destroyed.
 */
fun Fragment.viewLifecycleScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope
