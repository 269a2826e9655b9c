package com.calnelio.play.ui.mine.setting

import android.content.Context
import android.content.Intent
import com.calnelio.play.R
import com.calnelio.play.ui.mine.MinePageActivity

/** 我的美颜, opened from the settings after the camera and microphone permissions. */
class BeautySettingActivity : MinePageActivity(R.string.beauty_setting) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BeautySettingActivity::class.java))
        }
    }
}
