/*
 * Hosts the video verification screen: title, back and a click handler. The record button only
 * shows an unavailable-camera message, and the photo link opens photo verification and closes this
 * screen. The view fields are not assigned in this file.
 */
package com.calnelio.play.ui.mine.certification.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.calnelio.play.R;
import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.ToolbarActivity;
import com.calnelio.play.common.widget.RecordButtonView;
import com.calnelio.play.ui.mine.certification.picture.PictureVerActivity;

import app.util.ToastKit;

/**
 * 视频认证: the prompt to read, the camera preview and the record button; "photo" switches to the
 * photo verification. Recording needs the device camera (CameraX), which this build does not have.
 */
public class VideoVerActivity extends ToolbarActivity<BasePresenter, Object> {
    TextView tvPromptTitle;
    View viewLine;
    TextView tvPromptContentTitle;
    TextView tvPromptContent;
    TextView tvLastTimeTitle;
    TextView tvLastTime;
    PreviewView viewFinder;
    View viewPrompt;
    ImageView ivPromptBg;
    TextView tvPromptHint;
    RecordButtonView mRecordButtonView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoVerActivity.class));
    }

    @Override
    protected boolean isBack() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_ver;
    }

    @Override
    protected void initView() {
        // The content comes from the layout; initView only sets the title.
        setTvTitle(R.string.mine_video_ver);
    }

    /**
     * Taps on other views do nothing here.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_record) {
            // Recording never starts; the user only gets the unavailable-camera text.
            ToastKit.show(getString(R.string.mine_camera_unavailable));
        } else if (view.getId() == R.id.tv_photo) {
            PictureVerActivity.start(this);
            // Finishing means Back from photo verification skips this screen.
            finish();
        }
    }
}
