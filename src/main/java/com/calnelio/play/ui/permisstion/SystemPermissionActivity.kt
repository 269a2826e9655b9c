/*
 * Builds a vertical list with one row for each entry of the permissions map, and rebuilds it on
 * every onResume from a live permission check. Tapping any row opens this app's page in the system
 * settings. Coming back from there resumes the screen, so the rows show any change made there.
 */
package com.calnelio.play.ui.permisstion

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnelio.play.R
import com.calnelio.play.ui.mine.MinePageActivity

/** 系统权限: whether each permission the app asks for is granted; a row opens the app's system settings. */
class SystemPermissionActivity : MinePageActivity(R.string.mine_system_permission) {

    /**
     * linkedMapOf keeps insertion order, so the rows appear in exactly this order; each value is
     * the label passed into the row string.
     */
    private val permissions = linkedMapOf(
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.RECORD_AUDIO to "麦克风",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        Manifest.permission.ACCESS_FINE_LOCATION to "位置",
        Manifest.permission.READ_PHONE_STATE to "电话"
    )

    override fun onResume() {
        super.onResume()
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for ((permission, name) in permissions) {
            val row = LayoutInflater.from(this).inflate(R.layout.item_mine_permission, list, false) as TextView
            val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            row.text = getString(R.string.mine_permission_row, name, if (granted) "已开启" else "去设置")
            row.setOnClickListener {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
            }
            list.addView(row)
        }
        // The old rows are removed before the new list is added, so repeated resumes do not stack
        // copies.
        findViewById<android.view.ViewGroup>(R.id.fl_mine_page).apply {
            removeAllViews()
            addView(list)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SystemPermissionActivity::class.java))
        }
    }
}
