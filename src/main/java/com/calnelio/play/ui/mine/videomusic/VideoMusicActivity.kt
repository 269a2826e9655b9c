package com.calnelio.play.ui.mine.videomusic

import android.content.Context
import android.content.Intent
import com.calnelio.play.R
import com.calnelio.play.ui.mine.MinePageActivity

/** 我的视频, opened from the profile page and the browser. */
class VideoMusicActivity : MinePageActivity(R.string.mine_video_music) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VideoMusicActivity::class.java))
        }
    }
}
