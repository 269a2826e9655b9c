/*
 * Kotlin extensions shared by screens: the application and front activity through AppContext,
 * window-inset helpers, a View property stored in a view tag, visibility shorthands, click
 * throttling, colour parsing and a mobile-number check. All of the click helpers route to
 * throttleClick, so they share one timing rule.
 */
package app.ktx

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.calnelio.component.base.LoadingDisplay
import com.calnelio.play.AppContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The application. */
val application: Application get() = AppContext.getInstance()

/** The activity in front. */
val topActivity: Activity get() = AppContext.getInstance().activity!!

val View.rootWindowInsetsCompat: WindowInsetsCompat? get() = ViewCompat.getRootWindowInsets(this)

val View.windowInsetsControllerCompat: WindowInsetsControllerCompat? get() = ViewCompat.getWindowInsetsController(this)

fun Activity.setDecorFitsSystemWindows(fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)

/** A Boolean? property of a View kept in the view's tag [id]. */
fun viewTag(id: Int): ReadWriteProperty<View, Boolean?> = object : ReadWriteProperty<View, Boolean?> {
    // Reads null when the tag is missing or holds something other than a Boolean, because as? does
    // not throw.
    override fun getValue(thisRef: View, property: KProperty<*>): Boolean? = thisRef.getTag(id) as? Boolean
    override fun setValue(thisRef: View, property: KProperty<*>, value: Boolean?) = thisRef.setTag(id, value)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.hide() = gone()

/** A click listener that ignores clicks closer than [delay] ms to the last one taken. */
fun View.throttleClick(delay: Long = 300, block: (View) -> Unit) {
    // Each call gets its own timestamp, captured by the listener; starting at 0 lets the first
    // click through. With delay 300, clicks at t, t+200 and t+350 run block for the first and
    // third only, and the dropped click does not move the window.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= delay) {
            last = now
            block(it)
        }
    }
}

fun View.clickWithDelay(delay: Long = 300, block: (View) -> Unit) = throttleClick(delay, block)

/**
 * This is the same leading-edge throttle: the first click runs at once and later ones inside the
 * window are dropped, not delayed.
 */
fun View.clickDebounce(delay: Long = 300, block: (View) -> Unit) = throttleClick(delay, block)

fun View.clickWithDebounce(delay: Long = 300, block: (View) -> Unit) = throttleClick(delay, block)

fun View.setSafeClickListener(delay: Long = 300, block: (View) -> Unit) = throttleClick(delay, block)

/**
 * Each view gets its own timer, so a quick click on a different view of the list still runs.
 */
fun List<View>.clicksWithDelay(delay: Long = 300, block: (View) -> Unit) = forEach { it.throttleClick(delay, block) }

fun List<View>.clickAllWithDebounce(delay: Long = 300, block: (View) -> Unit) = clicksWithDelay(delay, block)

/**
 * Throws IllegalArgumentException for a string Color.parseColor cannot read.
 */
fun String.parseColor(): Int = Color.parseColor(this)

/** A mainland mobile number: 11 digits starting 1[3-9]. */
fun String.isMobile(): Boolean = matches(Regex("^1[3-9]\\d{9}$"))

fun LoadingDisplay.dismissLoadingDialog() = dismissLoading()
