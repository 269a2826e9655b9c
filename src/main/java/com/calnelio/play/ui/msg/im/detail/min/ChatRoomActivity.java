/*
 * Hosts the call room. On creation it keeps the screen on and hands its fl_call_room container to
 * ChatRoomManager.attach. attach either builds a new call view from the pending call, moves the
 * existing view into this screen, or finishes the screen when there is neither. While a call view
 * exists, back presses and the answer from the overlay-permission page go to that view.
 */
package com.calnelio.play.ui.msg.im.detail.min;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.calnelio.play.R;
import com.calnelio.play.common.base.BaseActivity;
import com.calnelio.play.common.base.BasePresenter;

/**
 * The call screen. It shows the call view that ChatRoomManager holds for the live call; the back
 * key minimises the call instead of leaving it.
 */
public class ChatRoomActivity extends BaseActivity<BasePresenter, Object> {
    /** Answer from the overlay-permission settings page (RoomVp.onBackPressed). */
    private static final int REQUEST_OVERLAY = 291;

    /**
     * NEW_TASK is needed because ChatRoomManager.enterFromMini starts this screen from the
     * application context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_call_room;
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ChatRoomManager.getInstance().attach(this, (ViewGroup) findViewById(R.id.fl_call_room));
    }

    @Override
    public void onBackPressed() {
        RoomVp roomVp = ChatRoomManager.getInstance().getRoomVp();
        if (roomVp != null) {
            roomVp.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RoomVp roomVp = ChatRoomManager.getInstance().getRoomVp();
        // Runs the call view's back handling again only when permission to draw over other apps is
        // now held, or on versions below M, where no runtime grant exists. If the user left the
        // permission denied, nothing happens and the call screen stays open.
        if (requestCode == REQUEST_OVERLAY && roomVp != null
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
            roomVp.onBackPressed();
        }
    }
}
