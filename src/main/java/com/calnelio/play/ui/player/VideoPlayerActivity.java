/*
 * Plays the URL from the "videoUrl" extra in a VideoView that fills the screen, and finishes at
 * once when that extra is null or empty. When the "loop" extra is false, the screen closes as soon
 * as playback completes.
 */
package com.calnelio.play.ui.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/** Plays one video full screen (a user's profile video); "loop" repeats it. */
public class VideoPlayerActivity extends AppCompatActivity {

    public static void start(Context context, String videoUrl, boolean loop) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("loop", loop);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        String url = getIntent().getStringExtra("videoUrl");
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        boolean loop = getIntent().getBooleanExtra("loop", false);
        // Looping is set on the MediaPlayer once it is prepared, because it only exists then. A
        // looping player does not complete, so the finish below is not reached.
        videoView.setOnPreparedListener(mp -> mp.setLooping(loop));
        videoView.setOnCompletionListener(mp -> {
            if (!loop) finish();
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
