/*
 * Runs the one-to-one chat screen. initView reads the peer's id, then starts two streams into one
 * list: a query for up to 100 stored messages older than now, prepended when it returns, and a NIM
 * observer that appends live messages from this peer. Sending goes in a fixed order: the tap asks
 * the presenter to charge the text, the presenter calls sendMessageCharge on success, and the
 * message is added to the list only after NIM reports it sent. Gifts, when sent, go through the
 * same sendMessageCharge path. The observer is registered in initView and removed in onDestroy.
 * onResume and onPause set and clear NIM's current chatting account.
 */
package com.calnelio.play.ui.msg.im.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.component.base.widget.UPMarqueeView;
import com.calnelio.play.R;
import com.calnelio.play.common.base.BaseActivity;
import com.calnelio.play.common.bean.ChargeFemaleBean;
import com.calnelio.play.common.bean.ChatMsgInfoBean;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.common.bean.EvaluateItemBean;
import com.calnelio.play.common.bean.FemaleCallRuleBean;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.bean.IntimateRuleBean;
import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.common.bean.PictureListBean;
import com.calnelio.play.common.bean.RechargeAliBean;
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.common.bean.RechargeWxBean;
import com.calnelio.play.common.bean.UserCallInfoBean;
import com.calnelio.play.common.bean.UserChatInfoBean;
import com.calnelio.play.common.bean.UserWordBean;
import com.calnelio.play.common.widget.IndexerView;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.calnelio.play.ui.msg.im.detail.gift.GiftAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ToastKit;
import callback.MessageSendCallback;

/**
 * The one-to-one chat with a user: the conversation so far, new messages as they arrive, and a
 * text box whose messages are charged through the server before they are sent.
 */
public class ChatRoomActivity extends BaseActivity<ChargePresenter, ChargeModel> implements ChargeContract.View {
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvCity;
    TextView tv_chat_user_statue;
    RelativeLayout rlAddFriend;
    TextView tvAddFriend;
    LinearLayout llAddFriend;
    TextView tvFirstTitle2;
    SVGAImageView ivSvga;
    FrameLayout mFrameLayout;
    ImageView ivActiveImg;
    ImageView ivClose;
    RelativeLayout rlActive;
    LinearLayout ll_activity;
    RecyclerView rv_common_words;
    RecyclerView rv_snatch;
    Banner rv_banner;
    IndexerView index_dot;
    UPMarqueeView up_marquee_notice;
    RelativeLayout rl_forbidden;
    AppCompatImageView iv_guard;
    TextView tv_add_friend_price;

    /**
     * The peer's account. It is used both as the session id that incoming messages are filtered by
     * and as the target of every sent message.
     */
    private String userId;
    /**
     * Messages in display order: history is inserted at the front, and live and sent messages are
     * appended.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * NIM delivers messages in batches; only those whose session is this peer are shown, and
     * messages from other chats are skipped.
     */
    private final Observer<List<IMMessage>> incomingMessageObserver = list -> {
        for (IMMessage message : list) {
            if (TextUtils.equals(message.getSessionId(), userId)) {
                addMessage(message);
            }
        }
    };

    /**
     * Opens the chat without the gift panel and with an empty source.
     */
    public static void start(Context context, String userId, String name) {
        start(context, userId, name, false, "");
    }

    /**
     * @param openGift open the gift panel at once (to raise intimacy)
     * @param from     where the chat was opened from, reported with a gift
     */
    public static void start(Context context, String userId, String name, boolean openGift, String from) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        intent.putExtra("openGift", openGift);
        intent.putExtra("from", from);
        // Starting an activity from a context that is not an Activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat_room;
    }

    @Override
    protected void initView() {
        // Read first, because every call below uses it.
        userId = getIntent().getStringExtra("userId");
        //清除未接消息提示
        NIMClient.getService(MsgService.class).clearUnreadCount(userId, SessionTypeEnum.P2P);
        tvTitle.setText(getIntent().getStringExtra("name"));
        toolbar.setNavigationOnClickListener(v -> finish());
        rlAddFriend.setOnClickListener(v -> mPresenter.addFriendCase(userId));
        RecyclerView list = findViewById(R.id.recycler_message);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each row is one TextView inflated from item_chat_room_msg; onBindViewHolder casts the
        // row's root view to TextView.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_room_msg, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                IMMessage message = messages.get(position);
                // A gift shows as "[礼物] " plus its title and any other message shows its text. The
                // prefix marks the sender, so an incoming "hi" reads "TA：hi".
                String text = message.getAttachment() instanceof GiftAttachment
                        ? "[礼物] " + ((GiftAttachment) message.getAttachment()).getGiftTitle() : message.getContent();
                TextView view = (TextView) holder.itemView;
                view.setText((message.getDirect() == MsgDirectionEnum.Out ? "我：" : "TA：") + text);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        list.setAdapter(adapter);
        EditText input = findViewById(R.id.et_chat_input);
        findViewById(R.id.tv_chat_send).setOnClickListener(v -> {
            // Blank or whitespace-only input sends nothing. The box is cleared at once, before the
            // charge succeeds.
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            input.setText("");
            // The message is built now so its uuid can go to the server as the order id. The same
            // object comes back through the presenter to sendMessageCharge.
            IMMessage message = MessageBuilder.createTextMessage(userId, SessionTypeEnum.P2P, text);
            mPresenter.textChargeCase(userId, text, "1", message.getUuid(), message, "1");
        });
        // The registration with true is paired with the call passing false in onDestroy.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        // The empty message stamped with the current time is the anchor, so the query asks for up
        // to 100 messages older than now in this conversation.
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(userId,
                SessionTypeEnum.P2P, System.currentTimeMillis()), QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (result != null) {
                            // Inserted at index 0 so that history stays ahead of any live message
                            // that arrived while the query ran.
                            messages.addAll(0, result);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        // Friend status decides whether the add-friend bar shows; the gift list is fetched only
        // when the chat was opened to give a gift.
        mPresenter.queryUserInfoChat(userId, "1");
        if (getIntent().getBooleanExtra("openGift", false)) {
            mPresenter.giftList(userId);
        }
    }

    /**
     * Appends at the end and notifies just that one row, rather than redrawing the whole list.
     */
    private void addMessage(IMMessage message) {
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置当前聊天的账号
        NIMClient.getService(MsgService.class).setChattingAccount(userId, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the chatting account while this screen is not in front, the counterpart of
        // onResume.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before super.onDestroy(), so no later batch reaches this screen
        // after it is gone.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        super.onDestroy();
    }

    /** The text was charged: it goes out with the intimacy the server reported. */
    @Override
    public void sendMessageCharge(IMMessage iMMessage, String entrance) {
        // The second argument holds the intimacy value the presenter read from the server's reply.
        // It travels with the message as the remote extension "intimate".
        Map<String, Object> extension = new HashMap<>();
        extension.put("intimate", entrance);
        iMMessage.setRemoteExtension(extension);
        NimMsgServiceKit.sendMessage(iMMessage, false, new MessageSendCallback() {
            @Override
            public void onSuccess() {
                // The message joins the list only once NIM reports it sent.
                addMessage(iMMessage);
            }
        });
    }

    @Override
    public void sendMessageCharge2(IMMessage iMMessage, String entrance) {
        // On this screen both charge endpoints end in the same send.
        sendMessageCharge(iMMessage, entrance);
    }

    @Override
    public void queryUserInfoChat(ChatMsgInfoBean bean) {
        // Only friend status "1" hides the add-friend bar; any other value shows it.
        rlAddFriend.setVisibility("1".equals(bean.getFriendStatus()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void addFriendCase() {
        rlAddFriend.setVisibility(View.GONE);
        ToastKit.show("已添加好友");
    }

    @Override
    public void giftList(GiftBean bean, String userId) {
        // Only the diamond balance from the gift list is shown here.
        tv_chat_user_statue.setText("钻石余额：" + bean.getDiamond());
    }

    @Override
    public void giveGift(GiftBean.GiftListBean model, String userId) {
        // The second parameter holds the intimacy value from the presenter, not an account; the
        // peer is this.userId. The gift is sent as a custom message carrying its name and svga
        // url, and goes through sendMessageCharge like a charged text.
        GiftAttachment attachment = new GiftAttachment();
        attachment.setGiftListBean(model);
        attachment.setGiftTitle(model.getName());
        attachment.setGiftImg(model.getSvgaUrl());
        sendMessageCharge(MessageBuilder.createCustomMessage(this.userId, SessionTypeEnum.P2P, attachment), userId);
    }

    @Override
    public void showMessage(String message) {
        // Every presenter error ends up here as a toast.
        ToastKit.show(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    // The call-only callbacks of ChargeContract.View have nothing to show on this screen.
    @Override public void doDiamondRechargeWx(RechargeWxBean bean) { }
    @Override public void doDiamondRechargeAli(RechargeAliBean bean) { }
    @Override public void rechargeInfo(RechargeListBean bean) { }
    @Override public void userApproveListCase(MineVerBean mineVerBean) { }
    @Override public void userWordList(UserWordBean userWordBean) { }
    @Override public void textChargeCase() { }
    @Override public void userChatInfo(UserChatInfoBean bean) { }
    @Override public void checkRewardMan(String isReward) { }
    @Override public void userCallInfo(UserCallInfoBean userCallInfoBean) { }
    @Override public void guardState(String userId, int addOrder, IMMessage iMMessage, int entrance) { }
    @Override public void orderId(String otherOrder) { }
    @Override public void iceReport() { }
    @Override public void astrictSysConfigCase(IntimateRuleBean bean) { }
    @Override public void userAllowDialing(FemaleCallRuleBean userId) { }
    @Override public void diamondAndCharge(ChatRoomBalanceBean bean) { }
    @Override public void queryUserTotal(ChargeFemaleBean bean) { }
    @Override public void addUserBlackListCase() { }
    @Override public void delUserBlackListCase() { }
    @Override public void removeUserViolationChat() { }
    @Override public void womanFirstMessage(boolean isReward) { }
    @Override public void chatRechargeList(RechargeListBean bean) { }
    @Override public void userImgsCase(PictureListBean bean) { }
    @Override public void evaluateItemCase(EvaluateItemBean evaluateItemBean) { }
    @Override public void evaluateOrderCase() { }
    @Override public void callStatusException() { }
    @Override public void diamondToCrystal(String amount) { }
    @Override public void uploadFilesSuccess(String upPicUrl) { }
    @Override public void videoScreenshotSuccess() { }
}
