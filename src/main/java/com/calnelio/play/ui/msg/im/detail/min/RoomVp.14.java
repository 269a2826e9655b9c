package com.calnelio.play.ui.msg.im.detail.min;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import com.calnelio.play.common.bean.ChatMsgInfoBean;
import com.calnelio.play.common.bean.FemaleCallRuleBean;
import com.calnelio.play.common.bean.IntimateRuleBean;
import com.calnelio.play.common.bean.UserWordBean;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Hosts the chat room views as a FrameLayout and receives results through the ChargeContract.View
 * callbacks.
 */
public class RoomVp extends FrameLayout implements ChargeContract.View {

    public RoomVp(Context context, AttributeSet attrs, int defStyle) {
        // super runs first so the FrameLayout is fully built before init(context) touches it.
        super(context, attrs, defStyle);
        init(context);
    }

    private void activeCallingNotifier() {

    }

    private void activeMissCallNotifier() {

    }

    private void cancelCallingNotifier() {

    }

    // Static bridge that forwards to the comment popup's click handler
    public static void invokePopupCommentClick(RoomVp roomVp, CheckBox directTalk, CheckBox call, CheckBox backwardCall,
            CheckBox text, CheckBox gift, CheckBox cancelSale, CheckBox release, PopupWindow popupWindow, View v) {
        // A null roomVp throws NullPointerException here, since the call goes through the
        // instance.
        roomVp.onPopupCommentClick(directTalk, call, backwardCall, text, gift, cancelSale, release, popupWindow, v);
    }

    /**
     * Any caller must catch or declare Throwable, not only Exception.
     */
    private static void noBalanceAction() throws Throwable {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void iceReport() {

    }

    @Override
    public void sendMessageCharge2(IMMessage msg, String txt) {

    }

    @Override
    public void guardState(String data, int num, IMMessage msg, int in) {

    }
    @Override
    public void queryUserInfoChat(ChatMsgInfoBean chatMsgInfoBean) {

    }
    @Override
    public void textChargeCase() {

    }

    @Override
    public void womanFirstMessage(boolean isFirstMessage) {

    }

    @Override
    public void removeUserViolationChat() {

    }

    @Override
    public void userWordList(UserWordBean data) {

    }

    @Override
    public void videoScreenshotSuccess() {

    }

    @Override
    public void addUserBlackListCase() {

    }

    @Override
    public void delUserBlackListCase() {

    }

    @Override
    public void addFriendCase() {

    }

    @Override
    public void astrictSysConfigCase(IntimateRuleBean data) {

    }

    @Override
    public void userAllowDialing(FemaleCallRuleBean data) {

    }

    public interface RecordCallback{
        void onRecordUpdate(boolean cancel);

    }

    /**
     * Implementers supply one handler for entry from the mini view and one for normal entry.
     */
    public interface EnterRoomCallBack{
        void enterFromMini();
        void enterFromNormal();
    }

    /**
     * Implementers must handle both exitSuccess and doFront.
     */
    public interface ExitRoomCallBack{
        void exitSuccess();
        void doFront();
    }

}
