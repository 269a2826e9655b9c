/*
 * Opens the my-posts page, with title, back and layout from MinePageActivity; start is its entry
 * point.
 */
package com.calnelio.play.ui.mine.dynamic

import android.content.Context
import android.content.Intent
import com.calnelio.play.R
import com.calnelio.play.ui.mine.MinePageActivity

/** 我的动态, opened from the browser. */
class MineDynamicActivity : MinePageActivity(R.string.mine_dynamic) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, so the page is the same wherever it is opened from.
            context.startActivity(Intent(context, MineDynamicActivity::class.java))
        }
    }
}
