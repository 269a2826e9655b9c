/*
 * Binds twenty view fields of NimCallActivity to views found by id and clears them all on unbind.
 * The one-argument constructor searches from the activity window's decor view, so the layout must
 * already be set; the two-argument form takes any root. Each lookup throws if the id is absent or
 * the view has another type, so the bound fields are non-null until unbind. Call unbind once, when
 * the activity is torn down, to drop its view references.
 */
package com.calnelio.play.ui.msg.im.detail.call;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.calnelio.play.common.widget.banner.BannerView;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

public class NimCallActivity_ViewBinding implements Unbinder {
    private NimCallActivity target;

    @UiThread
    public NimCallActivity_ViewBinding(NimCallActivity target) {
        // The decor view covers the whole window, so every view in the activity's content layout
        // can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NimCallActivity_ViewBinding(NimCallActivity target, View source) {
        this.target = target;

        // smallView is a plain LinearLayout holder, while bigView is the NIM SDK's
        // AVChatSurfaceViewRenderer itself.
        target.smallView = Utils.findRequiredViewAsType(source, R.id.surface_small_view, "field 'smallView'", LinearLayout.class);
        target.bigView = Utils.findRequiredViewAsType(source, R.id.surface_big_view, "field 'bigView'", AVChatSurfaceViewRenderer.class);
        // faceTimeLayout, viewPicBg, waitLayout and popupView are bound as plain View with no
        // cast, so any widget type under their ids is accepted.
        target.faceTimeLayout = Utils.findRequiredView(source, R.id.face_time_layout, "field 'faceTimeLayout'");
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.view_pager_pic, "field 'mBannerView'", BannerView.class);
        target.viewPicBg = Utils.findRequiredView(source, R.id.view_pic_bg, "field 'viewPicBg'");
        target.waitLayout = Utils.findRequiredView(source, R.id.wait_answer_layout, "field 'waitLayout'");
        target.ivHangUp = Utils.findRequiredViewAsType(source, R.id.iv_hang_up, "field 'ivHangUp'", ImageView.class);
        target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
        target.popupView = Utils.findRequiredView(source, R.id.view, "field 'popupView'");
        // Ids and fields do not follow in order: tv1 is the popup title, tv2 is the popup content
        // and tv3 is the call type title.
        target.tvPopupTitle = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvPopupTitle'", TextView.class);
        target.tvCallTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvCallTypeTitle'", TextView.class);
        target.tvPopupContent = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvPopupContent'", TextView.class);
        target.btnPopupClose = Utils.findRequiredViewAsType(source, R.id.btn_close_popup, "field 'btnPopupClose'", Button.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        target.tvCallTitle = Utils.findRequiredViewAsType(source, R.id.tv_call_title, "field 'tvCallTitle'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
        target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
        target.tvLastTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_time_title, "field 'tvLastTimeTitle'", TextView.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NimCallActivity target = this.target;
        // Stops a second unbind, which would otherwise silently null fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smallView = null;
        target.bigView = null;
        target.faceTimeLayout = null;
        target.mBannerView = null;
        target.viewPicBg = null;
        target.waitLayout = null;
        target.ivHangUp = null;
        target.ivAnswer = null;
        target.popupView = null;
        target.tvPopupTitle = null;
        target.tvCallTypeTitle = null;
        target.tvPopupContent = null;
        target.btnPopupClose = null;
        target.ll2 = null;
        target.tvCallTitle = null;
        target.tvUserName = null;
        target.tvCallTime = null;
        target.tvLastTime = null;
        target.tvLastTimeTitle = null;
        target.ivUserIcon = null;
    }
}
