package com.calnelio.play.ui.mine.audio

import android.content.Context
import android.content.Intent
import com.calnelio.play.R
import com.calnelio.play.ui.mine.MinePageActivity

/** 我的语音 (voice introduction), opened from the profile page and the browser. */
class MineAudioActivity : MinePageActivity(R.string.mine_audio) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MineAudioActivity::class.java))
        }
    }
}
