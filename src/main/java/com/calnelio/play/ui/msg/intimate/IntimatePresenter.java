/*
 * Presents the intimate-friend screen. Paging reads the local friend table, not the network: a
 * friend is kept only if NIM has a P2P recent contact for them, and a page of 20 is cut from the
 * kept friends. The ids of friends delivered so far go into mUserIds, which the recent-contact
 * observer uses as its filter once addRecentContractUpdate registers it; onDestroy unregisters it.
 * Remote list and banner requests go through the model and are tracked in mRxManage.
 */
package com.calnelio.play.ui.msg.intimate;

import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.common.db.entity.IntimateFriendEntity;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IntimatePresenter extends IntimateContract.Presenter {
    private static final int PAGE_SIZE = 20;
    /**
     * Ids of the intimate friends listed so far; recent-contact changes of other users are ignored.
     */
    private final Set<String> mUserIds = new HashSet<>();

    /**
     * Keeps only the contacts of listed friends. A batch that contains none of them makes no view
     * call at all.
     */
    private final Observer<List<RecentContact>> mRecentContactObserver = recentContacts -> {
        List<RecentContact> updated = new ArrayList<>();
        for (RecentContact contact : recentContacts) {
            if (mUserIds.contains(contact.getContactId())) updated.add(contact);
        }
        if (mView != null && !updated.isEmpty()) mView.queryUserInfoUpdate(updated);
    };

    @Override
    public void intimateFriendList(int page) {
        // Rebuilds the whole filtered list on every call, with one NIM query per stored friend,
        // and only then slices out the requested page.
        List<IntimateFriendEntity> all = DaoProvider.getIntimateFriendDao().getAll();
        List<IntimateFriendEntity> entities = new ArrayList<>();
        List<RecentContact> contacts = new ArrayList<>();
        MsgService msgService = NIMClient.getService(MsgService.class);
        for (IntimateFriendEntity entity : all) {
            RecentContact contact = msgService.queryRecentContact(entity.userId, SessionTypeEnum.P2P);
            if (contact == null) continue;
            entities.add(entity);
            contacts.add(contact);
        }
        // Both bounds are clamped to the list size. With 45 kept friends, page 2 gives 40 to 45,
        // and page 3 gives 45 to 45, an empty page, instead of throwing.
        int from = Math.min(page * PAGE_SIZE, entities.size());
        int to = Math.min(from + PAGE_SIZE, entities.size());
        // Page 0 starts a new listing, so earlier ids are dropped first; any later page adds its
        // ids to the set.
        if (page == 0) mUserIds.clear();
        for (IntimateFriendEntity entity : entities.subList(from, to)) mUserIds.add(entity.userId);
        if (mView != null) {
            mView.hideLoading();
            // Copies each slice because subList is only a view backed by the full lists built
            // above.
            mView.intimateFriendListLocal(new ArrayList<>(entities.subList(from, to)), new ArrayList<>(contacts.subList(from, to)));
        }
    }

    @Override
    public void intimateFriendList(String queryDate, String isOnline, String orderBy) {
        mRxManage.add(mModel.intimateFriendList(queryDate, isOnline, orderBy).subscribe(bean -> {
            if (mView != null) mView.intimateFriendList(bean);
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                // A failed remote list only hides the loading state; the view receives no list.
                if (mView != null) mView.hideLoading();
            }
        }));
    }

    @Override
    public void appBannerCase(String bannerType) {
        mRxManage.add(mModel.appBannerCase(bannerType).subscribe(bean -> {
            if (mView != null) mView.appBannerCase(bean);
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                // On failure the view receives null, so appBannerCase in the view has to handle a
                // missing banner list.
                if (mView != null) mView.appBannerCase(null);
            }
        }));
    }

    @Override
    public void addRecentContractUpdate() {
        // Passing true registers the observer; onDestroy passes false to remove it again.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentContactObserver, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentContactObserver, false);
    }

    @Override
    public void onStartView() {
    }
}
