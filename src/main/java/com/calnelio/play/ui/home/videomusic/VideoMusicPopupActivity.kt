package com.calnelio.play.ui.home.videomusic

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnelio.play.databinding.ActivityVideoMusicPopupBinding

/** The full-screen video popup; while it is open the main screen ignores incoming calls. Close ends it. */
class VideoMusicPopupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVideoMusicPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { finish() }
    }
}
