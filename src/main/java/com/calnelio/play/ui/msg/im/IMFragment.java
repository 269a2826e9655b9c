/*
 * Builds the chat list screen: a refreshable list of NIM recent contacts with fixed entries above
 * it for system messages, the helper's interactions, online pushes and unanswered chats. loadData
 * is the one reload path. It runs on each resume, on pull-to-refresh, after a deletion, and
 * whenever NIM reports recent-contact changes through an observer registered in initView and
 * removed in onDestroyView. It asks the presenter for recent contacts and the newest interaction,
 * and the answers arrive in recentContacts and interactList. Those fill the entry rows, update the
 * tab's unread total, and refill the list from NimKits.
 */
package com.calnelio.play.ui.msg.im;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelio.component.base.widget.RecyclerViewAtViewPager;
import com.calnelio.component.base.widget.UPMarqueeView;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.base.BaseFragment;
import com.calnelio.play.common.bean.InteractListBean;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.utils.AppConfigKits;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.NimKits;
import com.calnelio.play.common.utils.QiYuUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.recyclerview.refreshloadmore.SuperRefreshLayout;
import com.calnelio.play.pop.PopConfirm;
import com.calnelio.play.ui.msg.dynamicmsg.DynamicMsgFragment;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.calnelio.play.ui.msg.noreply.NoReplyActivity;
import com.calnelio.play.ui.msg.push.OnLinePushActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import kotlin.Unit;
import unread.UnreadManager;

/**
 * The chat list: answered NIM chats, with entries for system messages, the dating helper, online
 * pushes and the chats not yet answered above them.
 */
public class IMFragment extends BaseFragment<IMPresenter, IMModel> implements IMContract.View, SuperRefreshLayout.OnSuperRefreshLayoutListener {
    RecyclerViewAtViewPager recyclerIm;
    TextView tvPushNum;
    TextView tvPushLastTime;
    TextView tvSystemMsg;
    TextView tvHelpName;
    TextView tvOnLinePushName;
    TextView tvSystemNum;
    TextView tvSystemLastTime;
    TextView tvSystemLastMessage;
    TextView tvHelpLastTime;
    TextView tvHelpLastMessage;
    TextView tvHelpLastNum;
    Banner banner;
    SuperRefreshLayout refreshLayout;
    NestedScrollView mNestedScrollView;
    ConstraintLayout view;
    ConstraintLayout itemOnlinePush;
    TextView ivRule;
    ConstraintLayout item_no_reply;
    TextView tv_no_reply_msg_num;
    UPMarqueeView up_gift;
    ConstraintLayout clLoading;
    ImageView ivLoading;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private final ArrayList<RecentContact> mRecentContacts = new ArrayList<>();
    private IMAdapter mIMAdapter;

    /**
     * Any change NIM reports reloads everything; the list it passes in is not used.
     */
    private final Observer<List<RecentContact>> recentContactObserver = list -> loadData();

    /**
     * Keeps the first element of each key, e.g. the first contact met for each contact id.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        // The set is thread-safe and shared by every call of the returned predicate, so one
        // predicate serves one pass; for example, ids a, b, a keep the first two elements.
        Set<Object> seen = ConcurrentHashMap.newKeySet();
        return t -> seen.add(keyExtractor.apply(t));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im;
    }

    /**
     * Loading is done by loadData from onResume and the other triggers, not here.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView(View rootView) {
        // The banner and the gift marquee are hidden here and never shown again in this class.
        banner.setVisibility(View.GONE);
        up_gift.setVisibility(View.GONE);
        recyclerIm.setLayoutManager(new LinearLayoutManager(getContext()));
        mIMAdapter = new IMAdapter(getContext(), mRecentContacts);
        recyclerIm.setAdapter(mIMAdapter);
        refreshLayout.setOnSuperRefreshLayoutListener(this);
        refreshLayout.setRecyclerView(getActivity(), recyclerIm);
        // Load-more is off, because the whole contact list comes from one query; onLoadMore is
        // empty.
        refreshLayout.setLoadMore(false);
        mIMAdapter.setOnItemClickListener(new IMAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                // Negative positions, from a row leaving the adapter, are ignored.
                if (pos < 0) return;
                String contactId = mRecentContacts.get(pos).getContactId();
                // Customer-service contacts open the QiYuUtils page; every other contact opens
                // ChatRoomActivity with an empty third argument.
                if (AppConfigKits.isCustomerServiceUser(contactId)) {
                    QiYuUtils.gotoQiYuPage(getContext(), contactId);
                } else {
                    ChatRoomActivity.start(getContext(), contactId, "");
                }
            }

            @Override
            public void onLongClick(View v, int pos) {
                if (pos < 0) return;
                RecentContact contact = mRecentContacts.get(pos);
                // Deletion runs only in the confirm callback, which returns Unit.INSTANCE because
                // PopConfirm takes a Kotlin function.
                PopConfirm.show(getActivity(), "删除消息后不可恢复，是否确认删除", getString(R.string.cancel), getString(R.string.enter), false, () -> {
                    // The contact was captured at the long press, so a list refreshed before the
                    // confirm still deletes that same contact; loadData then redraws.
                    NIMClient.getService(MsgService.class).deleteRecentContact(contact);
                    loadData();
                    return Unit.INSTANCE;
                });
            }
        });
        // Registered here with true and removed in onDestroyView with false; both calls must pass
        // this same observer instance.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        // Nothing happens before the presenter exists.
        if (mPresenter == null) return;
        mPresenter.queryRecentContacts();
        // Start 0 and rows 1 ask for only the newest interaction, which fills the helper entry.
        mPresenter.interactList(0, 1);
        // The online-push count is read directly from the local database, while the two presenter
        // queries answer later through callbacks.
        int pushUnread = DaoProvider.getOnlinePeopleDao().getNotReadCount(AppContext.getInstance().getCurrentUserId());
        tvPushNum.setVisibility(pushUnread > 0 ? View.VISIBLE : View.GONE);
        tvPushNum.setText(String.valueOf(pushUnread));
    }

    @Override
    public void recentContacts(List<RecentContact> recentContacts) {
        // The answer arrives asynchronously, so this returns early when the views are not set.
        if (tvSystemNum == null) return;
        // The system-message unread count is stored in MMKV under this key and reset to 0 when the
        // system entry is opened in onClick.
        int sysUnread = MMKVUtils.getInt("EXTRA_SYS_MSG_NOT_READ", 0);
        // Only the system contact fills the system entry; if several match, the last one wins.
        for (RecentContact contact : recentContacts) {
            if (Constants.NIM_SYS_MSG_CONTACT_ID.equals(contact.getContactId())) {
                tvSystemLastMessage.setText(contact.getContent());
                tvSystemLastTime.setText(TimeUtils.formatTime(contact.getTime()));
            }
        }
        tvSystemNum.setVisibility(sysUnread > 0 ? View.VISIBLE : View.GONE);
        tvSystemNum.setText(String.valueOf(sysUnread));
        // the tab badge follows the list (a read chat drops out), counted as the main screen counts it
        UnreadManager.getInstance().setUnreadCount(NIMClient.getService(MsgService.class).getTotalUnreadCount() + sysUnread
                + DaoProvider.getOnlinePeopleDao().getNotReadCount(AppContext.getInstance().getCurrentUserId()));
        // getNewRecentContacts is called twice on the same input: with false only to count the
        // unanswered entry, with true for the rows listed here.
        int noReply = NimKits.getNewRecentContacts(recentContacts, false).size();
        tv_no_reply_msg_num.setVisibility(noReply > 0 ? View.VISIBLE : View.GONE);
        tv_no_reply_msg_num.setText(String.valueOf(noReply));
        mRecentContacts.clear();
        mRecentContacts.addAll(NimKits.getNewRecentContacts(recentContacts, true));
        mIMAdapter.notifyDataSetChanged();
        // The empty-state view shows only when no contacts are listed.
        view.setVisibility(mRecentContacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void interactList(List<InteractListBean.InteractList> interactList) {
        if (tvHelpLastMessage == null) return;
        // A null or empty page leaves the last helper text in place; only the dot is updated.
        if (interactList != null && !interactList.isEmpty()) {
            InteractListBean.InteractList last = interactList.get(0);
            tvHelpLastMessage.setText(last.getNickname() + " " + last.getContent());
            tvHelpLastTime.setText(TimeUtils.formatTime(last.getInsdt()));
        }
        // The helper dot follows a stored flag, not the contents of the list.
        tvHelpLastNum.setVisibility(MMKVUtils.getBoolean("dynamicMsgPush", false) ? View.VISIBLE : View.GONE);
    }

    /**
     * Dispatches by view id; any other id does nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item_online_push) {
            OnLinePushActivity.start(getContext());
        } else if (id == R.id.item_no_reply) {
            NoReplyActivity.jump(requireActivity());
        } else if (id == R.id.item_sys_msg) {
            // The stored system unread count is cleared before opening, so the badge reads 0 on
            // the next reload.
            MMKVUtils.saveInt("EXTRA_SYS_MSG_NOT_READ", 0);
            ChatRoomActivity.start(getContext(), Constants.NIM_SYS_MSG_CONTACT_ID, tvSystemMsg.getText().toString());
        } else if (id == R.id.item_help) {
            DynamicMsgFragment.start(getContext());
        } else if (id == R.id.btn_to_home) {
            // Only posts the toHome event on RxBus; switching screens is up to its subscribers.
            RxBus.getInstance().post("toHome");
        }
    }

    @Override
    public void onRefreshing() {
        loadData();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Called by the presenter when recent contacts return; it ends the pull-to-refresh and
        // hides the loading overlay.
        if (refreshLayout != null) refreshLayout.onLoadComplete();
        if (clLoading != null) clLoading.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the observer so NIM no longer calls loadData on a fragment without views.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
    }
}
