/*
 * Shows incoming one-click calls that can be grabbed, in a list above the page, and lets the user
 * answer or refuse each one. The constructor wires the adapter and the row buttons.
 * registerRxManager subscribes to RxBus for new calls and for removal notices, and each call it
 * adds starts a one-second expiry timer. Answering claims the order on the server and, on success,
 * hands a ChatOneKeyEntity to ChatRoomManager. registerRxManager must run before a row is
 * answered, because connectOrder adds its request to mRxManage. unregisterRxManager stops both
 * subscriptions and the timer and empties the list.
 */
package com.calnelio.play.ui.msg.im;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.OneKeyRemoveBean;
import com.calnelio.play.common.bean.OneKeyVoiceMsgBean;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.rx.RxManage;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppConfigKits;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.SwitchHelper;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.WrapContentLinearLayoutManager;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.main.MainModel;
import com.calnelio.play.main.OnKeyCallNewAdapter;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager;
import com.calnelio.play.ui.msg.im.detail.min.entity.ChatOneKeyEntity;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.util.concurrent.TimeUnit;

import app.util.ToastKit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 女士抢单列表 (主页、聊天页上方): 收到 RxBus 的一键拨打 (type "2") 加入列表, 系统移除或 30 秒未接移除;
 * 接听 → heartbeatMatchSuccess → ChatRoomManager 进入通话, 拒绝只移除。from 是进入通话的来源。
 */
public class SnatchHelper {
    private final Activity mActivity;
    private final RecyclerView mRecyclerView;
    private final String mFrom;
    private final OnKeyCallNewAdapter mAdapter;
    /**
     * Null until registerRxManager runs and null again after unregisterRxManager, so it also
     * serves as the "registered" flag checked at the top of registerRxManager.
     */
    private RxManage mRxManage;
    /**
     * The running expiry timer. It is null when no timer runs, so removeOrder can start at most
     * one at a time.
     */
    private Disposable mDisposableOrder;

    public SnatchHelper(Activity activity, RecyclerView recyclerView, String from) {
        mActivity = activity;
        mRecyclerView = recyclerView;
        mFrom = from;
        mAdapter = new OnKeyCallNewAdapter(activity);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A click can arrive for a row the timer or a removal notice has already taken out, so
            // a stale position is ignored instead of being read out of range.
            if (position < 0 || position >= mAdapter.getData().size()) return;
            OneKeyVoiceMsgBean bean = mAdapter.getItem(position);
            // The row leaves the list on either button. Answering then carries on with the bean
            // held in this local variable.
            remove(bean);
            if (view.getId() == R.id.iv_hang_up) {
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_ALLOCATION_SPONSOR_ROB_REFUSE);
            } else if (view.getId() == R.id.iv_answer) {
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_ALLOCATION_SPONSOR_ROB_ANSWER);
                connectOrder(bean);
            }
        });
    }

    /**
     * Asks the server to assign this call to the user. Only on success does it build the call
     * entity and enter the room; a failure just toasts the server's message, and the row stays
     * removed. The type picks the call kind: "1" gives an audio call, and any other value, "2"
     * included, gives video.
     */
    private void connectOrder(OneKeyVoiceMsgBean bean) {
        OneKeyVoiceMsgBean.DataBean data = bean.getData();
        // mRxManage is non-null only between registerRxManager and unregisterRxManager.
        mRxManage.add(new MainModel().connectOrder(data.getId(), data.getFromUserId(), data.getType()).subscribe(o -> {
            AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_ALLOCATION_SPONSOR_ROB_ANSWER_SUCCESS);
            ToastKit.showText("您已抢单成功，语音接通中");
            ChatOneKeyEntity entity = new ChatOneKeyEntity();
            entity.account = data.getFromUserId();
            entity.avChatType = "1".equals(data.getType()) ? AVChatType.AUDIO : AVChatType.VIDEO;
            entity.userName = data.getNickName();
            entity.isOneKeyVoice = true;
            entity.headImg = data.getHeadImg();
            entity.from = mFrom;
            // Price and price title both get the same per-call price as text; for example a price
            // of 20 gives "20" for both.
            entity.price = "" + data.getOneClickVoicePrice();
            entity.priceTitle = "" + data.getOneClickVoicePrice();
            entity.callActive = "2";
            ChatRoomManager.getInstance().enterChatRoom(entity, mActivity);
        }, new ConsumerError() {
            @Override
            public void onError(com.calnelio.play.http.HttpExceptionHandle.ResponseThrowable e) {
                ToastKit.showText(e.msg);
            }
        }));
    }

    /**
     * INVISIBLE rather than GONE, so the list keeps its space in the layout when it empties.
     */
    private void remove(OneKeyVoiceMsgBean bean) {
        mAdapter.remove(bean);
        if (mAdapter.getData().isEmpty()) mRecyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Calling this twice does nothing the second time, so a page that registers on each resume
     * does not subscribe twice.
     */
    public void registerRxManager() {
        if (mRxManage != null) return;
        mRxManage = new RxManage();
        // The event is read on an io thread and handled on the main thread, where the adapter and
        // the view are touched.
        mRxManage.add(RxBus.getInstance().toObservable(OneKeyVoiceMsgBean.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    OneKeyVoiceMsgBean.DataBean data = bean.getData();
                    // The call is dropped when it has no data, while the app is in approval
                    // status, or when the user has turned off receiving one-click calls.
                    if (data == null || AppConfigKits.isApprovalStatus() || !SwitchHelper.isReceiveOneClick()) return;
                    if (!TextUtils.equals("2", data.getType())) return;
                    // The arrival time, used by the 30-second timer. Only the copy that is added
                    // below keeps this stamp.
                    data.setLocalTime(TimeUtils.getCurTimeMills());
                    // A call whose id is already listed is ignored, so it keeps its first arrival
                    // time and the ids in the list stay unique.
                    for (OneKeyVoiceMsgBean item : mAdapter.getData()) {
                        if (item.getData().getId().equals(data.getId())) return;
                    }
                    mAdapter.addData(bean);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // Starts the expiry timer, or does nothing if one is already running.
                    removeOrder();
                }, e -> LogKit.e(e, "snatch")));
        // Server removal notices for type "2" calls take the matching row out. The loop stops at
        // the first match because ids in the list are unique.
        mRxManage.add(RxBus.getInstance().toObservable(OneKeyRemoveBean.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (!TextUtils.equals("2", bean.getData().getType())) return;
                    for (OneKeyVoiceMsgBean item : mAdapter.getData()) {
                        if (item.getData().getId().equals(bean.getData().getId())) {
                            remove(item);
                            break;
                        }
                    }
                }, e -> LogKit.e(e, "snatch")));
    }

    /** Once a second: drops the oldest call when it has waited 30 seconds; stops when the list is empty. */
    private void removeOrder() {
        // Keeps a single timer, however many calls arrive.
        if (mDisposableOrder != null) return;
        // The first tick comes one second after the start. Each tick checks only the head of the
        // list, which is the oldest call because calls are appended as they arrive. For example,
        // calls stamped at 0 s and 5 s leave at the ticks of about 30 s and 35 s.
        mDisposableOrder = Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!mAdapter.getData().isEmpty()) {
                        OneKeyVoiceMsgBean bean = mAdapter.getData().get(0);
                        if (TimeUtils.getCurTimeMills() - bean.getData().getLocalTime() >= 30 * 1000) remove(bean);
                    }
                    // The timer disposes itself from inside its own tick and clears the field, so
                    // the next added call starts a new one.
                    if (mAdapter.getData().isEmpty()) {
                        mDisposableOrder.dispose();
                        mDisposableOrder = null;
                    }
                });
    }

    /**
     * Leaves the helper as if never registered, so registerRxManager can run again. The list's
     * visibility is left as it was.
     */
    public void unregisterRxManager() {
        if (mRxManage != null) mRxManage.clear();
        if (mDisposableOrder != null) mDisposableOrder.dispose();
        mRxManage = null;
        mDisposableOrder = null;
        mAdapter.setList(null);
    }
}
