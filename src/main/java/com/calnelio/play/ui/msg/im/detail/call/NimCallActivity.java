/*
 * Shows a full-screen notice for the call that ChatRoomManager holds. start passes the peer's name
 * and the call's AVChatType value as extras, and onCreate reads them back. The title reads video
 * only when the type equals AVChatType.VIDEO; any other value, or a missing extra (which defaults
 * to AUDIO), shows the audio string resource. Answering asks the manager to reopen the call screen
 * from its minimised state, and hanging up asks it to destroy the room. Both actions then close
 * this screen.
 */
package com.calnelio.play.ui.msg.im.detail.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnelio.play.R;
import com.calnelio.play.common.widget.banner.BannerView;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A full-screen notice of the live call: who it is with and what kind. Answer goes back to the
 * call room, hang up ends the call.
 */
public class NimCallActivity extends AppCompatActivity {
    View popupView;
    TextView tvPopupTitle;
    TextView tvCallTypeTitle;
    TextView tvPopupContent;
    Button btnPopupClose;
    LinearLayout smallView;
    AVChatSurfaceViewRenderer bigView;
    View faceTimeLayout;
    BannerView mBannerView;
    View viewPicBg;
    View waitLayout;
    ImageView ivHangUp;
    ImageView ivAnswer;
    LinearLayout ll2;
    TextView tvCallTitle;
    TextView tvUserName;
    TextView tvCallTime;
    TextView tvLastTime;
    TextView tvLastTimeTitle;
    ImageView ivUserIcon;
    private Unbinder unbinder;

    /**
     * Puts the extras under the keys "name" and "callType", which onCreate reads.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as a service or the
     * application, start this screen.
     */
    public static void start(Context context, String name, int callType) {
        Intent intent = new Intent(context, NimCallActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("callType", callType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nim_call_notice);
        unbinder = ButterKnife.bind(this);
        tvUserName.setText(getIntent().getStringExtra("name"));
        tvCallTypeTitle.setText(getIntent().getIntExtra("callType", AVChatType.AUDIO.getValue())
                == AVChatType.VIDEO.getValue() ? "视频通话" : getString(R.string.avchat_audio_chat));
        // enterFromMini does nothing when the manager holds no call view, but this screen still
        // finishes either way.
        ivAnswer.setOnClickListener(v -> {
            ChatRoomManager.getInstance().enterFromMini();
            finish();
        });
        // destroyRoom also drops a call that is pending and clears Constants.AV_CHAT_STATUS, even
        // when no call view exists yet.
        ivHangUp.setOnClickListener(v -> {
            ChatRoomManager.getInstance().destroyRoom();
            finish();
        });
        // This only hides the popup and has no effect on the call.
        btnPopupClose.setOnClickListener(v -> popupView.setVisibility(View.GONE));
    }

    @Override
    protected void onDestroy() {
        // Releases the binding made in onCreate before the activity's own teardown runs.
        unbinder.unbind();
        super.onDestroy();
    }
}
