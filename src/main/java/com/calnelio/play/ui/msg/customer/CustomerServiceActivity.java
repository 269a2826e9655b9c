/*
 * Runs a one-to-one customer service chat, on top of the NIM messaging SDK, with the account
 * passed as the "userId" extra. initView builds one ChatPanelContainer that the message list panel
 * and the input panel share. It then clears the session's unread count, tags the recent contact,
 * registers message and login-status observers, and loads history asynchronously. Messages reach
 * the list by three paths: the history callback, incoming messages from the peer, and sendMessage
 * after a successful send. onResume and onPause set and clear the SDK's chatting account, and
 * onDestroy unregisters the observers and nulls the panel so that late callbacks find nothing to
 * update.
 */
package com.calnelio.play.ui.msg.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnelio.nim.login.chatroom.emoji.EmoticonPickerView;
import com.calnelio.play.common.glide.GlideEngine;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.base.BaseActivity;
import com.calnelio.play.common.popup.PopClickListener;
import com.calnelio.play.common.popup.RespWindowItem;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.NimKits;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import app.util.JsonUtils;
import app.util.ToastKit;

import callback.SendMessageCallback;

import com.huantansheng.easyphotos.EasyPhotos;

import chatpanel.ChatPanelCallback;
import chatpanel.ChatPanelContainer;

import com.calnelio.play.common.StatusBarCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The panels hand outgoing messages and input events back to this activity through
 * ChatPanelCallback.
 */
public class CustomerServiceActivity extends BaseActivity implements ChatPanelCallback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    @BindView(R.id.iv_img_msg)
    ImageView ivImgMsg;
    @BindView(R.id.editTextMessage)
    EditText editTextMessage;
    @BindView(R.id.emoji_button)
    ImageView emojiButton;
    @BindView(R.id.buttonSendMessage)
    TextView buttonSendMessage;
    @BindView(R.id.sendLayout)
    FrameLayout sendLayout;
    @BindView(R.id.normal_layout)
    ConstraintLayout normalLayout;
    @BindView(R.id.emoticon_picker_view)
    EmoticonPickerView emoticonPickerView;
    @BindView(R.id.messageActivityBottomLayout)
    LinearLayout messageActivityBottomLayout;
    @BindView(R.id.timer_tip)
    TextView timerTip;
    @BindView(R.id.timer_tip_container)
    LinearLayout timerTipContainer;
    @BindView(R.id.layoutPlayAudio)
    FrameLayout layoutPlayAudio;
    @BindView(R.id.message_activity_list_view_container)
    FrameLayout messageActivityListViewContainer;
    @BindView(R.id.room_appbar_layout)
    AppBarLayout mAppBar;
    /**
     * Owns the message list and its adapter; onDestroy sets it to null, which is why each
     * asynchronous path checks it before use.
     */
    CustomerMsgListPanel chatRoomMsgListPanel;

    CustomerListInputPanel inputPanel;
    /**
     * Peer account read from the intent; it is the session id for queries, the filter for incoming
     * messages and the chatting account set in onResume.
     */
    private String currentUserId;

    /**
     * An empty id returns without launching anything; any other id goes into the "userId" extra
     * that initView reads back.
     */
    public static void start(Context context, String accountId) {
        if (accountId.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra("userId", accountId);
        context.startActivity(intent);
    }

    /**
     * Only ACTION_DOWN is inspected, and the event is always passed on to super, so hiding the
     * keyboard never swallows the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, event)) {
                hideSoftKeyboard(editTextMessage);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void initView() {
        AppUtils.umengEventObject(this, UmengEvent.EVEN_ENTER_STAFF_SERVICE);
        StatusBarCompat.compat(this, Color.parseColor("#FFFFFF"));
        currentUserId = getIntent().getStringExtra("userId");
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;

        // Built before both panels because each takes it in its constructor, and clearUnreadCount
        // below reads its sessionId.
        ChatPanelContainer container = new ChatPanelContainer(this, currentUserId, sessionType, this);
        // 初始化消息列表
        chatRoomMsgListPanel = new CustomerMsgListPanel(container, this);
        // 初始化输入面板
        inputPanel = new CustomerListInputPanel(container, this);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //清除未接消息提示
        NIMClient.getService(MsgService.class).clearUnreadCount(container.sessionId, sessionType);
        // 将最近联系人标记为客服会话
        RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(currentUserId, sessionType);
        // Marks this conversation as customer service in the stored recent contact; NimKits
        // applies the map to the contact returned by the query above.
        HashMap<String, Object> map = new HashMap<>();
        map.put("isCustomerService", "1");
        NimKits.updateRecentContactExtension(recentContact, map);
        // Both observers are registered with true here and removed with false in onDestroy; the
        // two calls must stay paired.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mStatusCodeObserver, true);

        // 异步获取历史记录
        IMMessage anchor = MessageBuilder.createEmptyMessage(getIntent().getStringExtra("userId"), sessionType, System.currentTimeMillis());
        // The empty anchor message stamped with the current time makes QUERY_OLD fetch up to 1000
        // messages older than now; the trailing true asks the SDK for ascending time order.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 1000, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                if (chatRoomMsgListPanel != null) {
                    // With no history (null or empty), a greeting from
                    // R.string.auto_customer_service_msg is inserted locally, not sent. The MMKV
                    // flag "isCustomerService" flips the sender and the direction: when true it
                    // is outgoing from getCurrentUserId(), otherwise incoming from the peer. It is
                    // always stored in the session with the peer.
                    if (result == null || result.size() == 0) {
                        String customerBotUserId = AppContext.getInstance().getCurrentUserId();
                        boolean isServiceUser = MMKVUtils.getBoolean("isCustomerService", false);
                        LogKit.i("isServiceUser:%s", isServiceUser);

                        IMMessage textMessage = MessageBuilder.createTextMessage(currentUserId, SessionTypeEnum.P2P,
                                getResources().getString(R.string.auto_customer_service_msg));
                        LogKit.i("isServiceUser IMMessage: %s", JsonUtils.toJson(textMessage));

                        textMessage.setDirect(isServiceUser ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
                        NIMClient.getService(MsgService.class).insertLocalMessage(textMessage, !isServiceUser ? currentUserId : customerBotUserId);
                        chatRoomMsgListPanel.addItem(textMessage);
                    } else {
                        chatRoomMsgListPanel.addAll(result);
                    }
                }
            }
        });

        //消息弹窗回调
        chatRoomMsgListPanel.mChatRoomMsgAdapter.setOnMessageClickListener(new CustomerMsgAdapter.OnMessageClickListener() {
            @Override
            public void onLongClick(TextView campaignIntroduceContent, int position) {
                // The position is captured at long-press time and is reused unchanged by the
                // delete branch below.
                IMMessage message = chatRoomMsgListPanel.getItems().get(position);
                ArrayList<RespWindowItem> respWindowItems = new ArrayList<>();
                // Copy is offered only for text messages, while delete is always added, so a
                // non-text message gets a one-item menu.
                if (message.getMsgType() == MsgTypeEnum.text) {
                    RespWindowItem reportItem = new RespWindowItem();
                    reportItem.name = "复制消息";
                    reportItem.type = 0;
                    respWindowItems.add(reportItem);
                }
                RespWindowItem deleteItem = new RespWindowItem();
                deleteItem.name = "删除消息";
                deleteItem.type = 1;
                respWindowItems.add(deleteItem);
                AppContext.getInstance().showMenuScreen(CustomerServiceActivity.this, respWindowItems, new PopClickListener<Integer>() {
                    @Override
                    public void onClick(Integer integer) {
                        // Cases 0 and 1 mirror the type values given to the copy and delete items
                        // above.
                        switch (integer) {
                            case 0:
                                //复制文本
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                // Copies the text currently shown in the bubble's TextView, not a
                                // body read from the SDK message.
                                ClipData clip = ClipData.newPlainText("Label", campaignIntroduceContent.getText().toString());
                                clipboard.setPrimaryClip(clip);
                                break;
                            case 1:
                                //删除NIM中的消息，删除本地
                                NIMClient.getService(MsgService.class).deleteChattingHistory(chatRoomMsgListPanel.getItems().get(position));

                                //删除页面的消息
                                chatRoomMsgListPanel.getItems().remove(position);
                                // notifyItemRemoved updates just that row and shifts the later
                                // rows up by one, instead of redrawing the whole list.
                                chatRoomMsgListPanel.mChatRoomMsgAdapter.notifyItemRemoved(position);
                                break;
                        }
                    }
                }, toolbar.getRootView());
            }

            @Override
            public void onCallClick(TextView campaignIntroduceContent, int position, boolean isCall) {
            }
        });

        // Opens the photo picker for a single image with request code 1001; the result comes back
        // through onActivityResult, which forwards it to the input panel.
        inputPanel.selectPicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EasyPhotos.createAlbum(CustomerServiceActivity.this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority(Constants.PROVIDER_AUTHORITY)
                        .setCount(1)
                        .start(1001);
            }
        });
    }

    /**
     * Tags each outgoing message with the remote extension keys "intimate" and
     * "isCustomerServiceSession", replacing any remote extension the message carried, and turns
     * client anti-spam off before handing it to NimMsgServiceKit. It returns true at once, before
     * the send result is known.
     */
    @Override
    public boolean sendMessage(IMMessage msg) {
        NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
        antiSpamOption.enable = false;
        antiSpamOption.content = "";
        Map<String, Object> remoteExtension = new HashMap<>();
        remoteExtension.put("intimate", "1");
        remoteExtension.put("isCustomerServiceSession", true);
        msg.setRemoteExtension(remoteExtension);
        msg.setClientAntiSpam(false);
        msg.setNIMAntiSpamOption(antiSpamOption);
        // A message joins the list only after the SDK reports success, so failed sends never
        // appear. Exceptions show a toast; the kit already toasts failures.
        NimMsgServiceKit.sendMessage(msg, false, new SendMessageCallback() {
            @Override
            public void onSuccess() {
                if (chatRoomMsgListPanel != null) {
                    chatRoomMsgListPanel.addItem(msg);
                }
            }

            @Override
            public void onFailed(int code) {
                // Only code 408 gets a toast from this callback; other failure codes show nothing
                // extra here.
                if (code == 408) {
                    ToastKit.show("请求超时");
                }
            }

            @Override
            public void onException(Throwable e) {
                ToastKit.show("发送失败");
            }
        });
        return true;
    }

    @Override
    public void onInputPanelExpand() {
    }

    @Override
    public void shouldCollapseInputPanel() {
    }

    public boolean isLongClickEnabled() {
        return false;
    }

    /**
     * Returns true when the focused view is an EditText and the touch falls outside its on-screen
     * box, using strict comparisons. Example: an EditText at left 20, top 1500, width 800, height
     * 100 spans x 20 to 820 and y 1500 to 1600. A touch at (400, 1550) is inside, so it returns
     * false; a touch at (400, 900) returns true; a touch exactly on x 20 counts as outside. A
     * focused view that is not an EditText, or none at all, returns false.
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {
                    0, 0
            };
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    /**
     * Forwards every result to the input panel, including the image picker's request 1001, after
     * the base class has handled it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Observers are unregistered first so no new batch arrives while the panel references below
     * are being cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mStatusCodeObserver, false);
        MediaPlayer mediaPlayer = chatRoomMsgListPanel.mChatRoomMsgAdapter.mediaPlayer;
        // The pause, stop, reset and release sequence runs only while audio is playing.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            chatRoomMsgListPanel.mChatRoomMsgAdapter.mediaPlayer.pause();
            chatRoomMsgListPanel.mChatRoomMsgAdapter.mediaPlayer.stop();//停止播放
            chatRoomMsgListPanel.mChatRoomMsgAdapter.mediaPlayer.reset();//重置为初始状态
            chatRoomMsgListPanel.mChatRoomMsgAdapter.mediaPlayer.release();//释放资源
        }
        // The adapter is told the screen is gone before its player and its own reference are set
        // to null.
        chatRoomMsgListPanel.mChatRoomMsgAdapter.setDestroyed(true);
        chatRoomMsgListPanel.mChatRoomMsgAdapter.mediaPlayer = null;
        chatRoomMsgListPanel.mChatRoomMsgAdapter = null;
        chatRoomMsgListPanel.rootView = null;
        chatRoomMsgListPanel.container = null;
        chatRoomMsgListPanel.mRxManage = null;
        chatRoomMsgListPanel = null;
    }

    /**
     * The SDK calls this with each batch it receives while the observer is registered; the whole
     * batch is logged as JSON first.
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            Log.e("message", new Gson().toJson(imMessages));
            // Every message of each batch is looked at. Messages from another account are
            // skipped, so this list only gains messages from currentUserId.
            for (IMMessage message : imMessages) {
                // The null check covers batches delivered after onDestroy has cleared the panel.
                if (message.getFromAccount().equals(currentUserId) && chatRoomMsgListPanel != null) {
                    chatRoomMsgListPanel.addItem(message);
                }
            }
        }
    };

    /**
     * Logs each login status change that the SDK reports while this screen is registered.
     */
    Observer<StatusCode> mStatusCodeObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            LogKit.i("OnEvent", code.getDesc());
            code.wontAutoLogin();
        }
    };

    @Override
    public void limitFace() {
    }

    @Override
    public void isShowEmojiLayout(boolean isShowEmojiLayout) {
    }

    @Override
    public void onInputMethod(boolean isShow) {
    }

    public void onItemFooterClick(IMMessage message) {
    }

    public void onReplyMessage(IMMessage item) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_service;
    }

    /**
     * Clearing the chatting account on pause means this session is marked as on screen only
     * between onResume and onPause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    /**
     * Reapplies the white status bar, as initView does, then marks this peer's P2P session as the
     * current chat.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarCompat.compat(this, Color.parseColor("#FFFFFF"));
        // 设置当前聊天的账号
        NIMClient.getService(MsgService.class).setChattingAccount(currentUserId, SessionTypeEnum.P2P);
    }
}
