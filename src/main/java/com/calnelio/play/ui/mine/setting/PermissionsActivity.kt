/*
 * Permission settings page. Its rows open the system permission screen, two web pages built from
 * Constants.H5Url entries, and the push settings through AppUtils.toSettingPush. Each time the
 * page resumes, it checks whether notifications are enabled for the app. If they are, it passes
 * the current user id to AppUtils.openNotification.
 */
package com.calnelio.play.ui.mine.setting

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.calnelio.play.AppContext
import com.calnelio.play.Constants
import com.calnelio.play.R
import com.calnelio.play.common.base.ArchToolbarActivity
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.databinding.ActivityPermissionsBinding
import com.calnelio.play.ui.mine.web.WebViewActivity
import com.calnelio.play.ui.permisstion.SystemPermissionActivity
import app.ktx.throttleClick

class PermissionsActivity :
    ArchToolbarActivity<ActivityPermissionsBinding>(R.layout.activity_permissions) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PermissionsActivity::class.java))
        }
    }

    override fun pageTitle(): CharSequence = getString(R.string.setting_permissions)

    override fun onResume() {
        super.onResume()
        // onResume runs on first show and again on every return, for example from the push
        // settings opened by settingBarNotify, so the check repeats after the user comes back.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            AppUtils.openNotification(AppContext.getInstance().currentUserId)
        }
    }

    override fun setListener() {
        binding.settingBarSystemAuthority.throttleClick(300) {
            SystemPermissionActivity.start(this)
        }
        binding.settingBarAppPermissionsDesc.throttleClick(300) {
            // The URL and the page title both come from the same H5Url entry, so the web page and
            // its title always match.
            WebViewActivity.start(
                this,
                Constants.H5Url.PERMISSION_DESCRIPTION_PAGE.url(),
                Constants.H5Url.PERMISSION_DESCRIPTION_PAGE.title()
            )
        }
        binding.settingBarThirdPartySdk.throttleClick(300) {
            WebViewActivity.start(
                this,
                Constants.H5Url.SDK_DOC_PAGE.url(),
                Constants.H5Url.SDK_DOC_PAGE.title()
            )
        }
        binding.settingBarNotify.throttleClick(300) {
            AppUtils.toSettingPush(this)
        }
    }
}
