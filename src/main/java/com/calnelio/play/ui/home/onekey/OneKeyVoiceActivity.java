/*
 * Gets a list of idle users either from the launching Intent or from a server request, then calls
 * the first one through ChatRoomManager as a one-key audio call. match runs on open when no list
 * was passed, and again on each tap of the retry button. Its subscription is held in request, so
 * only the newest request stays live and onDestroy can dispose it. The title line shows progress,
 * the matched nickname or the server's refusal.
 */
package com.calnelio.play.ui.home.onekey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnelio.play.databinding.ActivityOneKeyVoiceBinding;
import com.calnelio.play.common.bean.HomeUserListBean;
import com.calnelio.play.common.bean.RecommendMaleBean;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.HttpRetrofit;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager;
import com.calnelio.play.ui.msg.im.detail.min.entity.ChatOneKeyEntity;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import io.reactivex.rxjava3.disposables.Disposable;

import static com.calnelio.play.ui.home.HomeModel.entity;

/**
 * One-key match: asks the server for idle users (type "1" paid by the balance, "2" a free video
 * card) unless the caller already has them, and calls the first one through the call room; a
 * refusal (no idle user, no balance) is shown and the screen stays for another try.
 */
public class OneKeyVoiceActivity extends AppCompatActivity {
    private ActivityOneKeyVoiceBinding binding;
    /**
     * The latest match request; replaced on each retry and disposed on destroy so a late reply
     * cannot touch a finished screen.
     */
    private Disposable request;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OneKeyVoiceActivity.class));
    }

    /**
     * Passes an already fetched list, which skips the first server request; type is read only when
     * a retry calls match.
     */
    public static void start(Context context, HomeUserListBean bean, String type) {
        context.startActivity(new Intent(context, OneKeyVoiceActivity.class).putExtra("bean", bean).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOneKeyVoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.tvVoice.setText("再试一次");
        binding.tvVoice.setOnClickListener(v -> match());
        // A bean in the Intent means the caller already has the users, so the call starts at once.
        HomeUserListBean bean = (HomeUserListBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            call(bean);
        } else {
            match();
        }
    }

    private void match() {
        binding.tvTitle.setText("正在为你匹配…");
        // Without a type extra, as after the no-argument start, the request sends "1", the
        // balance-paid match.
        String type = getIntent().getStringExtra("type");
        // Disposing the previous request first means repeated quick taps leave only the newest
        // reply to act on.
        if (request != null) request.dispose();
        request = HttpRetrofit.getInstance().apiService.initOneKeyVoice(entity("type", type == null ? "1" : type))
                .compose(HttpRetrofit.getInstance().toTransformer())
                .subscribe(this::call, new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable e) {
                        // A failure only changes the title; the retry button stays usable.
                        binding.tvTitle.setText(e.msg);
                    }
                });
    }

    private void call(HomeUserListBean bean) {
        // A missing or empty list shows the no-idle-user message and places no call; the user can
        // retry.
        if (bean.userList == null || bean.userList.isEmpty()) {
            binding.tvTitle.setText("当前没有空闲的用户，请稍后再试");
            return;
        }
        // Only the first user is called; the rest of the list is not used.
        RecommendMaleBean.UserListBean user = bean.userList.get(0);
        binding.tvTitle.setText("已匹配到 " + user.nickname);
        ChatOneKeyEntity entity = new ChatOneKeyEntity();
        // The user id serves both as the call account and as the other party's id.
        entity.account = user.userId;
        entity.otherUserId = user.userId;
        entity.avChatType = AVChatType.AUDIO;
        entity.userName = user.nickname;
        // A missing or empty age becomes 0; otherwise it is parsed, e.g. "24" gives 24.
        entity.age = user.age == null || user.age.isEmpty() ? 0 : Integer.parseInt(user.age);
        entity.city = user.city;
        entity.headImg = user.headImg;
        // Both the price and its label take the one-click voice price string from the same reply.
        entity.price = bean.oneClickVoicePrice;
        entity.priceTitle = bean.oneClickVoicePrice;
        entity.isOneKeyVoice = true;
        entity.from = "1";
        entity.callActive = "1";
        // Hands the call to the chat room manager, with this activity as its context.
        ChatRoomManager.getInstance().enterChatRoom(entity, this);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending match so its callback cannot update views after the screen is destroyed.
        if (request != null) request.dispose();
        super.onDestroy();
    }
}
