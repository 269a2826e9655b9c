package com.calnelio.play.ui.mine.videomusic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The record button of the video-music record screens; the bindings only hold it as a view.
 */
public class RecordButtonVideoView extends View {
    public RecordButtonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
