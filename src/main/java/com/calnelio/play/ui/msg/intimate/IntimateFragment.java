/*
 * Shows intimate friends as a list of recent chat sessions under an optional banner, and keeps
 * that list in step with the server, a local database and the NIM recent-contact service. A
 * refresh asks the presenter for local page 0 and sends a server request with the stored query
 * date. A non-empty server reply is written to the database and starts another page-0 load. Local
 * pages arrive in intimateFriendListLocal, which clears both lists on page 0 and appends on later
 * pages. Banner data for location "5" is requested on view creation, on pull-to-refresh and
 * whenever a matching refresh event arrives on RxBus.
 */
package com.calnelio.play.ui.msg.intimate;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnelio.component.base.widget.RatioFrameLayout;
import com.calnelio.play.AppContext;
import com.calnelio.play.R;
import com.calnelio.play.common.base.BaseFragment;
import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.IntimateFriendListBean;
import com.calnelio.play.common.bean.TypeBannerRefreshMessageBean;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.common.db.entity.IntimateFriendEntity;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.popup.IOSItemMenuPopWindowV2;
import com.calnelio.play.common.popup.RespWindowItem;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.rx.RxManage;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.widget.recyclerview.adapter.HeaderAndFooterRecyclerViewAdapter;
import com.calnelio.play.common.widget.recyclerview.refreshloadmore.SuperRefreshLayout;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.ui.mine.web.WebViewActivity;
import com.calnelio.play.ui.msg.im.IMAdapter;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.ToastKit;

public class IntimateFragment extends BaseFragment<IntimatePresenter, IntimateModel> implements IntimateContract.View, SuperRefreshLayout.OnSuperRefreshLayoutListener {

    @BindView(R.id.recycler_im)
    RecyclerView recyclerIm;
    @BindView(R.id.fl_banner)
    RatioFrameLayout fl_banner;
    @BindView(R.id.banner_view)
    Banner banner;
    @BindView(R.id.refreshView)
    SuperRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    RxManage mRxManage = new RxManage();
    private IntimateAdapter mIMAdapter;
    /**
     * These two lists are handed to the adapter and read by the same position, so entry i of one
     * belongs with entry i of the other, and every add or remove must touch both at the same
     * position.
     */
    private ArrayList<RecentContact> mRecentContacts = new ArrayList<>();
    private ArrayList<IntimateFriendEntity> mIntimateFriendEntities = new ArrayList<>();
    /**
     * Page number of the local list. 0 marks a fresh load: intimateFriendListLocal clears before
     * appending, and onResume refreshes only while it is 0. onLoadMore raises it by one before
     * each request.
     */
    private int index = 0;

    /**
     * Long-press menu entries, filled in initView from a string array; showMenuScreen handles
     * entry 0 as delete.
     */
    ArrayList<RespWindowItem> respWindowItems = new ArrayList<>();

    /**
     * Position of the last chat opened by tap, or -1 for none; onResume re-reads that contact and
     * then resets this to -1.
     */
    private int topPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intimate;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView(View view) {
        // Subscribes to banner refresh events before the list is set up; the first banner request
        // is made in onViewCreated.
        refreshBanner();
        mTipsHelper = createTipsHelper(recyclerIm);
        recyclerIm.setHasFixedSize(true);
        recyclerIm.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerIm.setNestedScrollingEnabled(true);
        respWindowItems.addAll(AppContext.getInstance().initWindowItem(R.array.array_im_long_click));
        mIMAdapter = new IntimateAdapter(getContext(), mRecentContacts, mIntimateFriendEntities);

        // The item adapter is wrapped in a header and footer adapter before attaching, while data
        // changes below are still announced on mIMAdapter.
        recyclerIm.setAdapter(new HeaderAndFooterRecyclerViewAdapter(mIMAdapter));
        refreshLayout.setOnSuperRefreshLayoutListener(this);
        refreshLayout.setRecyclerView(getActivity(), recyclerIm);
        refreshLayout.setLoadMore(false);

        mIMAdapter.setOnItemClickListener(new IMAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                if (pos < 0) return;
                if (pos != -1) {
                    // Remembered so onResume can refresh this one row from the NIM service when
                    // the chat screen returns.
                    topPosition = pos;
                    // The contact id and nickname are read at the same position from the two
                    // paired lists.
                    ChatRoomActivity.start(getContext(), mRecentContacts.get(pos).getContactId(), mIntimateFriendEntities.get(pos).nickname);
                }
            }

            @Override
            public void onLongClick(View v, final int pos) {
                if (pos < 0) return;
                showMenuScreen(pos);
            }
        });
    }

    private void createEmptyMsg() {

        // Builds the empty-state text from three joined strings, then colors a fixed character
        // range counted from the start of the joined text.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(R.string.no_intimacy_yet));
        spannableStringBuilder.append(getString(R.string.take_initiative));
        spannableStringBuilder.append(getString(R.string.tips_start));
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F95865")), 19, 23, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTipsHelper.showEmptyMsg(spannableStringBuilder);
    }

    /**
     *  banner初始化
     */
    private void initBanner(List<BannerListBean.BannersBean> bannersBeans) {
        // An empty list hides the banner container; the adapter is still set either way.
        if (bannersBeans.size() == 0) {
            fl_banner.setVisibility(View.GONE);
        } else {
            fl_banner.setVisibility(View.VISIBLE);
        }
        banner.setAdapter(new BannerImageAdapter<BannerListBean.BannersBean>(bannersBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListBean.BannersBean data, int position, int size) {
                // Images load only while the fragment has an activity, because getContext returns
                // null once it is detached.
                if (getActivity() != null)
                    GlideImageLoader.load(getContext(), StringUtils.getAliImageUrl(data.getBannerImgUrl(), ""), (ImageView) holder.itemView);
            }
        }).addBannerLifecycleObserver(this).setOnBannerListener(new OnBannerListener<BannerListBean.BannersBean>() {
            @Override
            public void OnBannerClick(BannerListBean.BannersBean data, int position) {
                // A click opens the banner link in the web view only when the link is non-empty.
                if (getActivity() != null && !TextUtils.isEmpty(data.getBannerUrl()))
                    WebViewActivity.start(getContext(), data.getBannerUrl(), data.getBannerName());
            }
        }).setIndicator(new CircleIndicator(getActivity()));
    }

    private void refreshBanner() {
        // Kept in mRxManage so onDestroy can clear the subscription. Any earlier one is cleared
        // first, since the view may be created again.
        mRxManage.clear();
        mRxManage.add(RxBus.getInstance().toObservable(TypeBannerRefreshMessageBean.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bannerRefreshMessageBean -> {
                    if (bannerRefreshMessageBean != null) {
                        // Only refresh events for location "5", the location this screen requests,
                        // lead to a new banner request.
                        if (TextUtils.equals(bannerRefreshMessageBean.getData().getBannerLocation(), "5")) {
                            if (mPresenter != null) {
                                ((IntimatePresenter) mPresenter).appBannerCase("5");
                            }
                        }
                    }
                }, new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                        // An error ends this RxJava subscription, so no further banner events are
                        // received until refreshBanner runs again.
                        LogKit.i(throwable.getMessage());
                    }
                }));
    }

    /**
     * Same reload as onRefreshing without the banner request: paging is reset, local page 0 is
     * asked for, and the server list is requested with the stored query date, an empty isOnline
     * and ordering by "upddt".
     */
    private void onRefreshData() {
        if (mPresenter != null) {
            index = 0;
            ((IntimatePresenter) mPresenter).intimateFriendList(0);
            mPresenter.intimateFriendList(MMKVUtils.getString("INTIMATE_FRIEND_REQ_TIME", ""), "", "upddt");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the refresh indicator; the view field is null once the bindings are cleared.
        if (refreshLayout != null)
            refreshLayout.onLoadComplete();
    }

    @Override
    public void showMessage(String message) {
        ToastKit.show(message);
    }

    @Override
    public void intimateFriendList(IntimateFriendListBean intimateFriendListbean) {
        // The reply's query date is stored and sent as queryDate in the next server request.
        MMKVUtils.saveString("INTIMATE_FRIEND_REQ_TIME", intimateFriendListbean.getQueryDate());
        DaoProvider.getIntimateFriendDao().insert(intimateFriendListbean.getIntimateFriendList());
        RxBus.getInstance().post("intimateFriendUpdate");
        // An empty reply clears the stored date, so the next request sends an empty queryDate. For
        // example, a reply with date D and no friends leaves "" stored instead of D.
        if (intimateFriendListbean.getIntimateFriendList().isEmpty()) {
            MMKVUtils.saveString("INTIMATE_FRIEND_REQ_TIME", "");
        }
        //拉取列表刷新数据
        if (!intimateFriendListbean.getIntimateFriendList().isEmpty()) {
            // index is reset so intimateFriendListLocal clears both lists before the page-0 reload
            // fills them.
            index = 0;
            mPresenter.intimateFriendList(index);
        }
    }

    @Override
    public void intimateFriendListLocal(List<IntimateFriendEntity> intimateFriendEntities, List<RecentContact> list) {
        // Page 0 replaces both lists and picks the empty state from the contact list alone, while
        // later pages only append. For example, with index 0 and an empty contact list, both lists
        // end empty and the empty text is shown.
        if (index == 0) {
            mRecentContacts.clear();
            mIntimateFriendEntities.clear();
            if (list.isEmpty()) {
                createEmptyMsg();
            } else {
                mTipsHelper.hideFriendEmpty();
            }
        }
        mIntimateFriendEntities.addAll(intimateFriendEntities);
        mRecentContacts.addAll(list);
        mIMAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_to_home, R.id.cl_item_intimate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_home:
                RxBus.getInstance().post("toIM");
                break;
            case R.id.cl_item_intimate:
                AppUtils.umengEventObject(AppContext.context(), UmengEvent.EVEN_CLOSE_FRIEND_RELATIONSHIP);
                CloseFriendActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the banner event subscription so it no longer runs after the fragment is
        // destroyed.
        mRxManage.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops autoplay and releases the banner when the fragment leaves its activity; the field
        // may already be null after unbinding.
        if (banner != null) {
            banner.stop();
            banner.destroy();
        }
    }

    @Override
    public void onLoadMore() {
        // Pre-increments, so the first load-more asks for page 1 after page 0.
        mPresenter.intimateFriendList(++index);
    }

    @Override
    public void onRefreshing() {
        if (mPresenter != null) {
            index = 0;
            ((IntimatePresenter) mPresenter).intimateFriendList(index);
            mPresenter.intimateFriendList(MMKVUtils.getString("INTIMATE_FRIEND_REQ_TIME", ""), "", "upddt");
            // Unlike onRefreshData, pull-to-refresh also reloads the banner.
            mPresenter.appBannerCase("5");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while on page 0, so returning after paging keeps the pages already loaded.
        if (index == 0) {
            onRefreshData();
        }
        // After returning from a tapped chat, only that row is re-read from the NIM service
        // instead of reloading the list; topPosition is then reset so this happens once per tap.
        if (topPosition >= 0 && topPosition < mRecentContacts.size()) {
            if (mRecentContacts.get(topPosition) != null) {
                RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(mRecentContacts.get(topPosition).getContactId(), SessionTypeEnum.P2P);
                if (recentContact != null) {
                    mRecentContacts.set(topPosition, recentContact);
                    mIMAdapter.notifyItemChanged(topPosition);
                }

            }
            topPosition = -1;
        }
        // Sets the "intimateMsgPush" flag: false while every contact so far has no unread
        // messages, and true with an early stop at the first contact that has unread messages or
        // is null. The event is posted only when the last contact is reached with all of them
        // read. For example, unread counts [0,0,0] store false and post, while [0,2,0] store true
        // at index 1 and post nothing. An empty list stores and posts nothing.
        for (int i = 0; i < mRecentContacts.size(); i++) {
            if ((mRecentContacts.get(i) != null) && (mRecentContacts.get(i).getUnreadCount() <= 0)) {
                MMKVUtils.saveBoolean("intimateMsgPush", false);
                if (i == mRecentContacts.size() - 1) {
                    RxBus.getInstance().post("intimateMsgPush");
                }
            } else {
                MMKVUtils.saveBoolean("intimateMsgPush", true);
                break;
            }
        }

    }

    /**
     * 显示删除列表
     */
    private void showMenuScreen(final int position) {
        IOSItemMenuPopWindowV2 iosItemMenuPopWindow = new IOSItemMenuPopWindowV2(getContext(), respWindowItems);
        // The lambda's index is the chosen menu entry, not the paging field; entry 0 asks for
        // confirmation and then deletes.
        iosItemMenuPopWindow.setOnItemClickListener((index) -> {
            if (index == 0) {
                showEnterClose("删除消息后不可恢复，是否确认删除", getString(R.string.cancel), getString(R.string.enter)).setOnClickListener(v -> {
                    // Bounds are checked again when the delete is confirmed, because the lists can
                    // change between the long press and the confirm, for example through
                    // queryUserInfoUpdate or a page-0 reload.
                    if (position < mIMAdapter.getItemCount() && position < mRecentContacts.size()
                            && position < mIntimateFriendEntities.size()) {
                        // The session is deleted in NIM, then removed from both lists at the same
                        // position so they stay paired.
                        NIMClient.getService(MsgService.class).deleteRecentContact(mRecentContacts.get(position));
                        mRecentContacts.remove(position);
                        mIntimateFriendEntities.remove(position);
                        mIMAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        iosItemMenuPopWindow.setAnimationStyle(R.style.take_photo_anim);
        iosItemMenuPopWindow.showAtLocation(refreshLayout.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity while the menu shows; the dismiss listener below restores full
        // opacity.
        AppContext.getInstance().backgroundAlpha(getActivity(), 0.3f);
        iosItemMenuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppContext.getInstance().backgroundAlpha(getActivity(), 1.0f);
            }
        });

    }

    @Override
    public void appBannerCase(BannerListBean bannerListBean) {
        // A null reply hides the banner; a reply with an empty banner list is hidden by initBanner
        // instead.
        if (bannerListBean != null) {
            fl_banner.setVisibility(View.VISIBLE);
            initBanner(bannerListBean.getBanners());
        } else {
            fl_banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration with the presenter for recent-contact updates happens here, after the views
        // are bound, together with the first banner request.
        if (mPresenter != null) {
            ((IntimatePresenter) mPresenter).addRecentContractUpdate();
            mPresenter.appBannerCase("5");
        }

    }

    /**
     * Scratch list reused by queryUserInfoUpdate for entities taken out of
     * mIntimateFriendEntities; it is cleared at the start of each call.
     */
    ArrayList<IntimateFriendEntity> delList = new ArrayList<>();

    @Override
    public void queryUserInfoUpdate(List<RecentContact> recentContactList) {
        // Moves updated contacts to the top of both lists. Matching entries are removed, then put
        // back at index 0. For example, lists [A,B,C] with update [C] become [C,A,B]. Moved
        // entries of both lists take the order of recentContactList, and a contact with no
        // matching entity is not added.
        delList.clear();
        for (int i = 0; i < mIntimateFriendEntities.size(); i++) {
            for (int j = 0; j < recentContactList.size(); j++) {
                // After a removal, i can be -1 or past the end while j keeps running; this guard
                // skips those checks until the outer loop moves on.
                if (i >= 0 && i < mIntimateFriendEntities.size()) {
                    if (recentContactList.get(j).getContactId().equals(mIntimateFriendEntities.get(i).userId)) {
                        delList.add(mIntimateFriendEntities.get(i));
                        mIntimateFriendEntities.remove(i);
                        // Steps back so that on the next outer pass the element shifted into slot
                        // i is checked.
                        i--;
                    }
                }
            }
        }
        for (int i = 0; i < mRecentContacts.size(); i++) {
            for (int j = 0; j < recentContactList.size(); j++) {
                if (i >= 0 && i < mRecentContacts.size()) {
                    if (recentContactList.get(j).getContactId().equals(mRecentContacts.get(i).getContactId())) {
                        mRecentContacts.remove(i);
                        i--;
                    }
                }
            }
        }
        ArrayList<IntimateFriendEntity> movedEntities = new ArrayList<>();
        ArrayList<RecentContact> movedContacts = new ArrayList<>();
        // Each entity in delList can be matched only once, because it is removed from delList when
        // it is moved.
        for (RecentContact contact : recentContactList) {
            for (int k = 0; k < delList.size(); k++) {
                if (contact.getContactId().equals(delList.get(k).userId)) {
                    movedEntities.add(delList.remove(k));
                    movedContacts.add(contact);
                    break;
                }
            }
        }
        if (mIntimateFriendEntities != null) {
            // Both moved lists grow together, one entity per contact, so the same number of
            // entries goes to the front of each list and positions stay paired.
            mIntimateFriendEntities.addAll(0, movedEntities);
        }
        if (mRecentContacts != null) {
            mRecentContacts.addAll(0, movedContacts);
        }
        if (mIMAdapter != null) {
            mIMAdapter.notifyDataSetChanged();
        }
    }
}
