/*
 * Offsets views by the heights of the system status bar and navigation bar. Each public View
 * helper defers its work with post. It adds a bar height only once per view, and a tag flag
 * records that it did so. Heights come from the top activity's window insets, with the framework
 * dimension resources as a fallback. applyStatusBarStyle turns off system-window fitting and
 * applies these offsets to the content root.
 */
package app.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.ktx.application
import app.ktx.rootWindowInsetsCompat
import app.ktx.setDecorFitsSystemWindows
import app.ktx.topActivity
import app.ktx.viewTag
import app.ktx.windowInsetsControllerCompat
import com.calnelio.component.base.R

private val marginTopTag = viewTag(R.id.tag_is_added_margin_top)
private val paddingTopTag = viewTag(R.id.tag_is_added_padding_top)
private val marginBottomTag = viewTag(R.id.tag_is_added_margin_bottom)

/**
 * A null flag counts as not yet applied, because the checks compare against true.
 */
private var View.isAddedMarginTop: Boolean? by marginTopTag

private var View.isAddedPaddingTop: Boolean? by paddingTopTag

private  var View.isAddedMarginBottom: Boolean? by marginBottomTag

// 添加 navigationBarHeight 到 marginBottom
fun View.addNavigationBarHeightToMarginBottom() = post {
    applyNavigationBarMarginBottom()
}

private fun View.applyNavigationBarMarginBottom() {
    val windowInsetsCompat = rootWindowInsetsCompat
    // Nothing changes and no flag is set when insets are missing or the navigation bar is hidden,
    // so a later call can still apply the margin.
    if (null != windowInsetsCompat && windowInsetsCompat.isVisible(WindowInsetsCompat.Type.navigationBars())) {
        if (isAddedMarginBottom != true) {
            // The cast throws if the layout params don't support margins.
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(
                marginLayoutParams.leftMargin,
                marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin + getNavigationBarHeight()
            )
            // The flag stops repeated calls from stacking the margin. For example, a 20px bottom
            // margin with a 48px bar becomes 68px and stays 68px on later calls.
            isAddedMarginBottom = true
            layoutParams = marginLayoutParams
        }
    }
}

// 添加 statusBarHeight 到 marginTop
fun View.addStatusBarHeightToMarginTop() = post {
    applyStatusBarMarginTop()
}

private fun View.applyStatusBarMarginTop() {
    val windowInsetsCompat = rootWindowInsetsCompat

    if (null != windowInsetsCompat && windowInsetsCompat.isVisible(WindowInsetsCompat.Type.statusBars())) {
        if (isAddedMarginTop != true) {
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.setMargins(
                marginLayoutParams.leftMargin,
                marginLayoutParams.topMargin + getStatusBarHeight(),
                marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin
            )
            isAddedMarginTop = true
            layoutParams = marginLayoutParams
        }
    }
}

// 添加 statusBarHeight 到 paddingTop
fun View.addStatusBarHeightToPaddingTop() = post {
    applyStatusBarPaddingTop()
}

private fun View.applyStatusBarPaddingTop() {
    // Unlike the margin helpers, this one doesn't check whether the status bar is visible. The
    // height grows by the same amount as the padding: a view measured at 100px with a 24px bar
    // gets a height of 124px.
    if (isAddedPaddingTop != true) {
        setPadding(
            paddingLeft,
            paddingTop + getStatusBarHeight(),
            paddingRight,
            paddingBottom
        )
        val params = layoutParams
        params.height = measuredHeight + getStatusBarHeight()
        layoutParams = params
        isAddedPaddingTop = true
    }
}

/**
 * Uses the navigation-bar bottom inset of the top activity's decor view. Without insets it reads
 * the framework dimension, and it returns 0 when that resource id isn't found.
 */
fun getNavigationBarHeight(): Int {
    val windowInsetsCompat = topActivity.window.decorView.rootWindowInsetsCompat
    val height =
        windowInsetsCompat?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom
    return height
        ?: application.resources.getIdentifier(
            "navigation_bar_height", "dimen", "android"
        ).let { id ->
            if (id > 0) application.resources.getDimensionPixelSize(id) else 0
        }
}

/**
 * Works the same way as the navigation-bar lookup, but uses the top inset and the status-bar
 * dimension.
 */
fun getStatusBarHeight(): Int {
    val windowInsetsCompat = topActivity.window.decorView.rootWindowInsetsCompat
    val height =
        windowInsetsCompat?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
    return height
        ?: application.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        ).let { id ->
            if (id > 0) application.resources.getDimensionPixelSize(id) else 0
        }
}


fun Activity.applyStatusBarStyle(color: Int = Color.TRANSPARENT, darkFont: Boolean = true) {
    setDecorFitsSystemWindows(false)
    window.statusBarColor = color
    window.decorView.windowInsetsControllerCompat?.apply {
        val typeMask = 2
        systemBarsBehavior = typeMask
    }


    // A transparent bar leaves the content under the status bar with no top margin added.
    if (color == Color.TRANSPARENT) {
        resetStatusBarColor()
    } else {
        window.statusBarColor = color
        (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0).addStatusBarHeightToMarginTop()
    }
    //设置状态栏图标颜色
    window.decorView.windowInsetsControllerCompat?.isAppearanceLightStatusBars = darkFont
    //添加navigation高度
    (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0).addNavigationBarHeightToMarginBottom()
}

fun Activity.resetStatusBarColor() {
    window.statusBarColor = Color.TRANSPARENT
}
