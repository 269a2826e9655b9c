/*
 * Opens the common-phrases page, which gets its title, back and layout from MinePageActivity; its
 * entry point is named jump.
 */
package com.calnelio.play.ui.mine.commonphrases

import android.content.Context
import android.content.Intent
import com.calnelio.play.R
import com.calnelio.play.ui.mine.MinePageActivity

/** 常用语, opened from the browser. */
class CommonPhrasesActivity : MinePageActivity(R.string.mine_common_phrases) {
    companion object {
        @JvmStatic
        fun jump(context: Context) {
            // No extras are passed, so the page is the same wherever it is opened from.
            context.startActivity(Intent(context, CommonPhrasesActivity::class.java))
        }
    }
}
