/*
 * Shows the account and safety settings page, opened through start, with the toolbar title from
 * pageTitle and one row wired to open the account cancellation screen.
 */
package com.calnelio.play.ui.mine.setting

import android.content.Context
import android.content.Intent
import com.calnelio.play.R
import com.calnelio.play.common.base.ArchToolbarActivity
import com.calnelio.play.databinding.ActivityAccountSafetyBinding
import app.ktx.throttleClick

class AccountAndSafetyActivity :
    ArchToolbarActivity<ActivityAccountSafetyBinding>(R.layout.activity_account_safety) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountAndSafetyActivity::class.java))
        }
    }

    override fun pageTitle(): CharSequence = getString(R.string.account_safety)

    override fun initBinding() {
        // The row's handler goes through throttleClick with 300 and starts the cancellation screen
        // from this activity.
        binding.settingCancelAccount.throttleClick(300) {
            CancelAccountActivity.start(this@AccountAndSafetyActivity)
        }
    }
}
