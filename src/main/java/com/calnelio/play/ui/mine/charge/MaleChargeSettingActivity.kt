/*
 * Opens the charge-setting page, which gets its title, back and layout from MinePageActivity;
 * start is its entry point.
 */
package com.calnelio.play.ui.mine.charge

import android.content.Context
import android.content.Intent
import com.calnelio.play.R
import com.calnelio.play.ui.mine.MinePageActivity

/** 收费设置, opened from the settings. */
class MaleChargeSettingActivity : MinePageActivity(R.string.cost_setting) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, so the page is the same whoever opens it.
            context.startActivity(Intent(context, MaleChargeSettingActivity::class.java))
        }
    }
}
