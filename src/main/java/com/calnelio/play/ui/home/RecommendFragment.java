/*
 * Shows a two-column grid of recommended users with an optional banner header, pull-to-refresh and
 * paged load-more, as the View side of the home contract. initView wires the adapter, click
 * handlers and scroll tracking. onViewCreated asks the presenter for banners, and onResume starts
 * a refresh when the adapter reports no items. Presenter callbacks such as homePageRecommend,
 * appBannerCase, addLike and queryUserGreet write straight into the adapter's data. The offset
 * start is shared by onRefresh, onLoadMore and homePageRecommend, which treats start == 0 as a
 * first page. topPosition carries the tapped row across the profile screen so onResume can resync
 * its like state.
 */
package com.calnelio.play.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.base.BaseFragment;
import com.calnelio.play.common.bean.ActivityInfoBean;
import com.calnelio.play.common.bean.ActivityMessageBean;
import com.calnelio.play.common.bean.AppVersionsBean;
import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.HomeUserListBean;
import com.calnelio.play.common.bean.IsDiscountBean;
import com.calnelio.play.common.bean.RecommendMaleBean;
import com.calnelio.play.common.bean.SignBean;
import com.calnelio.play.common.bean.TypeBannerRefreshMessageBean;
import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.common.bean.UserLuckBean;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.common.dialog.HomeSearchDialog;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.rx.RxManage;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AnimatorUtils;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ClickUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.NimKits;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.widget.HomeRecyclerView;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.request.Tracker;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ui.mine.web.WebViewActivity;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;


import app.util.ToastKit;

public class RecommendFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, LoadMoreModule {
    /**
     * Banner header layout, inflated on the first non-empty banner list and reused for every later
     * list.
     */
    ConstraintLayout mHeadView;

    Banner mBannerView;
    @BindView(R.id.recycler_recommend)
    HomeRecyclerView recyclerRecommend;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    private RecommendAdapterNew mRecommendAdapter;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;

    private boolean scrolled;
    /**
     * Last user list handed to or read from the adapter; after a load-more or a greet it points at
     * the adapter's own data list.
     */
    private List<RecommendMaleBean.UserListBean> userList = new ArrayList<>();

    private TextView tvTag;
    private TextView tvTagContent;

    RxManage mRxManage = new RxManage();

    private ArrayList<RecommendMaleBean.UserListBean> mUserListBeans = new ArrayList<>();

    /**
     * Row offset of the next page request: onRefresh resets it to 0 and each load-more adds rows,
     * so with rows 30 the offsets go 0, 30, 60.
     */
    private int start = 0;
    private int rows = 30;

    /**
     * Adapter position of the last tapped row, or -1 when none is pending; onResume consumes it
     * and resets it to -1.
     */
    private int topPosition = -1;
    /**
     * Time of the last accepted greeting request. It starts at construction time, so the greeting
     * interval is also counted from fragment creation.
     */
    private long mLastClickTime = System.currentTimeMillis();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }


    /**
     * A null or empty list removes all header views. Otherwise the header and its child views are
     * looked up once and attached only if the adapter has no header. A fresh image adapter is set
     * on every call, so new banners replace the old ones.
     */
    private void initBanner(List<BannerListBean.BannersBean> banners) {
        /*app首页banner*/
        if (banners == null || banners.size() == 0) {
            mRecommendAdapter.removeAllHeaderView();
        } else {
            if (mHeadView == null) {
                mHeadView = (ConstraintLayout)LayoutInflater.from(getActivity()).inflate(R.layout.layout_banner, null, true);
            }
            if (mBannerView == null) {
                mBannerView = mHeadView.findViewById(R.id.banner_view);
                tvTag = mHeadView.findViewById(R.id.tv_tag);
                tvTagContent = mHeadView.findViewById(R.id.tv_tag_content);

                TextView tv1 = mHeadView.findViewById(R.id.tv1);
                // The age-tag row shows only when the stored "homeSearch" flag is true and the
                // user is not female. Selected state marks an active search tag; an empty
                // HomeFragment.sSearchTagText shows the fixed default label instead.
                if (MMKVUtils.getBoolean("homeSearch", false) && !AppUtils.isFemale()) {
                    tvTag.setVisibility(View.VISIBLE);
                    tvTagContent.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);

                    if (HomeFragment.sSearchTagText.isEmpty()) {
                        tvTagContent.setText("年龄");
                        tvTag.setSelected(false);
                        tvTagContent.setSelected(false);
                    } else {
                        tvTagContent.setText(HomeFragment.sSearchTagText);
                        tvTag.setSelected(true);
                        tvTagContent.setSelected(true);
                    }
                } else {
                    tvTag.setVisibility(View.GONE);
                    tv1.setVisibility(View.GONE);
                    tvTagContent.setVisibility(View.GONE);
                }

                // Tapping the tag opens the search dialog. Its cancel callback reloads the first
                // page and re-reads the shared search text into the label.
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeSearchDialog dialog = HomeSearchDialog.newInstance();
                        dialog.setOnCancelClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                                if (HomeFragment.sSearchTagText.isEmpty()) {
                                    tvTagContent.setText("年龄");
                                    tvTag.setSelected(false);
                                    tvTagContent.setSelected(false);
                                } else {
                                    tvTagContent.setText(HomeFragment.sSearchTagText);
                                    tvTag.setSelected(true);
                                    tvTagContent.setSelected(true);
                                }
                            }
                        });
                        dialog.show(getChildFragmentManager(), "HomeSearchDialog");
                    }
                });

            }
            // The banner is handed to the custom recycler view on every call, even when the header
            // already exists.
            recyclerRecommend.setBannerView(mBannerView);

            // The header is attached only once. Header-with-empty is enabled so the banner stays
            // visible while the list shows its empty view.
            if (mRecommendAdapter.getHeaderLayoutCount() == 0) {
                mRecommendAdapter.setHeaderView(mHeadView);
                recyclerRecommend.setBannerView(mBannerView);
                mRecommendAdapter.setHeaderWithEmptyEnable(true);
            }
            mBannerView.setAdapter(new BannerImageAdapter<BannerListBean.BannersBean>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerListBean.BannersBean bean, int position, int size) {
                    // Images are not loaded once getActivity returns null, which happens when the
                    // fragment is detached.
                    if (getActivity() != null) {

                        String imageUrl = StringUtils.getAliImageUrl(bean.getBannerImgUrl(), "");
                        GlideImageLoader.load(getContext(), imageUrl, (ImageView)holder.itemView);
                    }
                }
            }).addBannerLifecycleObserver(this).setOnBannerListener(new OnBannerListener<BannerListBean.BannersBean>() {
                @Override
                public void OnBannerClick(BannerListBean.BannersBean data, int position) {
                    AppUtils.umengEventObject(getContext(), "even_click_banner");
                    if (getActivity() != null) {
                        // A banner without a link URL is still counted as a click event but opens
                        // nothing.
                        if (!TextUtils.isEmpty(data.getBannerUrl())) {
                            WebViewActivity.start(getContext(), data.getBannerUrl(), data.getBannerName());
                        }
                    }
                }
            }).setIndicator(new CircleIndicator(getActivity()));
        }
    }

    /**
     * Subscribes to banner refresh events on the RxBus, clearing first so this method leaves at
     * most one subscription. Only events with bannerLocation "1" re-request banners, the same
     * location requested in onViewCreated. Stream errors are only logged.
     */
    private void refreshBanner() {
        mRxManage.clear();
        mRxManage.add(RxBus.getInstance().toObservable(TypeBannerRefreshMessageBean.class).onBackpressureBuffer().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bannerRefreshMessageBean -> {
            if (bannerRefreshMessageBean != null && TextUtils.equals(bannerRefreshMessageBean.getData().getBannerLocation(), "1")) {
                if (mPresenter != null) {
                    mPresenter.appBannerCase("1");
                }
            }
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable ex) {
                LogKit.i(ex.getMessage());
            }
        }));
    }


    /**
     * Sets up the list: spinner colours, an adapter with a load-more listener, a two-column grid,
     * and the row and child click handlers.
     */
    @Override
    protected void initView(View view) {
        refreshBanner();
        recyclerRecommend.setHasFixedSize(true);
        refreshView.setOnRefreshListener(this);
        refreshView.setColorSchemeResources(R.color.color_FFDC19, R.color.color_FFDC19, R.color.color_FFDC19, R.color.color_FFDC19);
        mRecommendAdapter = new RecommendAdapterNew();
        mRecommendAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        recyclerRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // While the stored "isCustomerService" flag is true, taps on row buttons do nothing.
            if (MMKVUtils.getBoolean("isCustomerService", false)) {
                return;
            }
            RecommendMaleBean.UserListBean bean = mRecommendAdapter.getItem(position);
            switch (view1.getId()) {
                case R.id.tv_like_num:
                    // If the user is already liked ("1"), the like button opens the chat.
                    // Otherwise it sends a like request throttled by ClickUtils.isFastClick. The
                    // value sent is always "1", because this branch runs only when like is not
                    // "1".
                    if (bean.getLike().equals("1")) {
                        AppUtils.umengEventObject(getContext(), "even_home_click_chat");
                        ChatRoomActivity.start(getContext(), bean.getUserId(), bean.getNickname());
                    } else {
                        AppUtils.umengEventObject(getContext(), "even_home_click_like");
                        if (ClickUtils.isFastClick()) {
                            mPresenter.addLike(bean.getUserId(), bean.getLike().equals("1") ? "0" : "1", position);
                        }

                    }
                    break;
                default:
                    break;
            }

            // The chat button's action follows its current text. The greeting label sends a
            // time-throttled greet request, and the chat label opens the chat room.
            if (view1.getId() == R.id.tv_chat) {
                AppCompatTextView textView = view1.findViewById(R.id.tv_chat);
                String title = textView.getText().toString().trim();
                if ("招呼".equals(title)) {
                    /*间隔 x秒发起一次请求*/
                    String interval = MMKVUtils.getString(Constants.GREETING_INTERVAL, "2");
                    if (mLastClickTime > 0) {
                        long interval_time = System.currentTimeMillis() - mLastClickTime;
                        long intervalS = Long.parseLong(interval);
                        // With interval "2", a tap 1500 ms after the last accepted one is only
                        // logged. A tap 2500 ms after is accepted and restarts the clock. It sends
                        // a request only if haveLimitMsg returns false.
                        if (interval_time > intervalS * 1000) {
                            mLastClickTime = System.currentTimeMillis();
                            AppUtils.umengEventObject(getContext(), UmengEvent.EVEN_HOME_ACCOST);
                            if (!AppUtils.haveLimitMsg(getActivity())) {
                                mPresenter.queryUserGreet(bean.getUserId(), position);
                            }
                        } else {
                            LogKit.i("时间间隔: " + interval_time);
                        }
                    } else {
                        mLastClickTime = System.currentTimeMillis();
                        AppUtils.umengEventObject(getContext(), UmengEvent.EVEN_HOME_ACCOST);
                        if (!AppUtils.haveLimitMsg(getActivity())) {
                            mPresenter.queryUserGreet(bean.getUserId(), position);
                        }
                    }
                } else if ("聊天".equals(title)) {
                    AppUtils.umengEventObject(getContext(), UmengEvent.EVEN_HOME_CHAT);
                    ChatRoomActivity.start(requireContext(), bean.getUserId(), bean.getNickname());
                }
            }
        });
        mRecommendAdapter.setOnItemClickListener( new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Remembers the tapped row so onResume can resync its like state when the profile
                // screen closes.
                topPosition = position;

                Tracker.getInstance().operationPoint(mRecommendAdapter.getItem(position).getUserId(),"首页","推荐","访问");
                // The event name follows the viewer's gender: female viewers are counted as
                // opening male users, and others as opening female users.
                if (AppUtils.isFemale()){
                    AppUtils.umengEventObject(getContext(), "even_click_male_users");
                }else {
                    AppUtils.umengEventObject(getContext(), "even_click_female_users");
                }
                UserInfoActivity.start(getContext(), ((RecommendMaleBean.UserListBean)adapter.getItem(position)).getUserId());
            }
        });
        // Any vertical movement sets scrolled and calls setScrolling(false) on the adapter;
        // reaching the idle state clears scrolled.
        recyclerRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolled = false;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    scrolled = true;
                    mRecommendAdapter.setScrolling(false);
                }
            }
        });
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the banner refresh subscription made in refreshBanner.
        mRxManage.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The banner is stopped and destroyed only if a non-empty banner list ever created it.
        if (mBannerView != null) {
            mBannerView.stop();
            mBannerView.destroy();
        }
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh spinner.
        refreshView.setRefreshing(false);
    }

    @Override
    public void appBannerCase(BannerListBean banner) {
        // A null response leaves the current header untouched, while a response with an empty list
        // removes it through initBanner.
        if (banner != null) {
            initBanner(banner.getBanners());
        }
    }

    @Override
    public void queryUserGreet(UserGreetBean greetBean, int postition) {
        // Marks the row at postition as greeted by setting greet to "2" in the adapter's own data
        // list, then redraws the whole list.
        userList = mRecommendAdapter.getData();
        userList.get(postition).greet = "2";
        mRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastKit.show(message);
    }

    @Override
    public void homePageRecommend(RecommendMaleBean bean) {
        LogKit.i("getUserList:%s", app.util.JsonUtils.toJson(bean.getUserList()));
        // Refreshing state is read before the spinner is turned off, because the empty first-page
        // case uses it.
        boolean refreshing = refreshView.isRefreshing();
        refreshView.setRefreshing(false);
        // Load-more is re-enabled on every answer, so an earlier loadMoreEnd cannot block a new
        // list.
        mRecommendAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (start == 0) {
            List<RecommendMaleBean.UserListBean> temp = mRecommendAdapter.getData();
            // An empty answer to a refresh clears the rows already shown and shows the empty view;
            // a late empty load-more answer keeps them. Paging is ended either way.
            if (bean.getUserList() == null || bean.getUserList().size() == 0) {
                if (refreshing) mRecommendAdapter.getData().clear();
                if (temp.size() == 0) {
                    mRecommendAdapter.setEmptyView(R.layout.tips_empty);
                }
                mRecommendAdapter.getLoadMoreModule().loadMoreEnd(true);
                mRecommendAdapter.notifyDataSetChanged();
            } else {
                // A non-empty first page replaces every row through setList.
                userList = bean.getUserList();
                mRecommendAdapter.setList(userList);
            }

        } else {
            // An empty later page ends paging. A non-empty one is appended and its load-more step
            // marked complete.
            if (bean.getUserList() == null || bean.getUserList().size() == 0) {
                mRecommendAdapter.getLoadMoreModule().loadMoreEnd(true);

            } else {
                userList = bean.getUserList();

                mRecommendAdapter.addData(userList);
                // Rebinds userList to the adapter's full data list, so it covers every loaded row
                // and not just the last page.
                userList = mRecommendAdapter.getData();
                mRecommendAdapter.getLoadMoreModule().loadMoreComplete();

            }
        }
    }


    @Override
    public void isDiscount(IsDiscountBean bean) {

    }

    @Override
    public void initOneKeyVoice(HomeUserListBean response, boolean refresh) {

    }

    @Override
    public void initOneKeyVoiceError(String message) {

    }

    /**
     * Flips the row's like flag between "1" and "0", adds one to likeCount, and redraws only that
     * row. It then stores the new state through NimKits and plays ivLike's scale-up followed by
     * its scale-down.
     */
    @Override
    public void addLike(int position) {
        mRecommendAdapter.getItem(position).setLike(mRecommendAdapter.getItem(position).getLike().equals("1") ? "0" : "1");
        mRecommendAdapter.getItem(position).setLikeCount(mRecommendAdapter.getItem(position).getLikeCount() + 1);
        mRecommendAdapter.notifyPartUiByPos(position);

        RecommendMaleBean.UserListBean bean = mRecommendAdapter.getItem(position);
        NimKits.saveUserLikeNotify(bean.getUserId(), bean.getLike(), "youLike");
        AnimatorUtils.scaleShow(ivLike, new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                AnimatorUtils.scaleHide(ivLike, new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {

                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        });
    }


    @Override
    public void userSign(SignBean signBean) {

    }

    @Override
    public void activityInfo(ActivityInfoBean response) {

    }

    @Override
    public void activityMessage(ActivityMessageBean response) {

    }

    @Override
    public void appVersions(AppVersionsBean bean) {

    }

    @Override
    public void userLuck(UserLuckBean response) {
    }

    @Override
    public void userGetSign(String signUserNumber) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a null presenter, neither the double-top setup on the recycler nor the first banner
        // request for location "1" runs.
        if (mPresenter != null) {
            mPresenter.addDoubleTop(recyclerRecommend);
            mPresenter.appBannerCase("1");
        }
    }

    @Override
    public void onRefresh() {
        if (AppUtils.isFemale()){
            AppUtils.umengEventObject(getContext(), "even_home_refresh_female_users");
        }else {
            AppUtils.umengEventObject(getContext(), "even_refresh_male_users");
        }
        start = 0;
        refreshView.setRefreshing(true);
        mRecommendAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mPresenter.homePageRecommend(start, rows, MMKVUtils.getString("EXTRA_GENDER", "1"));

    }

    @Override
    public void onLoadMore() {
        if (AppUtils.isFemale()){
            AppUtils.umengEventObject(getContext(), "even_home_load_more_female_users");
        }else {
            AppUtils.umengEventObject(getContext(), "even_load_more_male_users");
        }

        // The offset moves before the request: with rows 30, the third page asks for start 60.
        start += rows;
        mPresenter.homePageRecommend(start, rows, MMKVUtils.getString("EXTRA_GENDER", "1"));


    }

    @Override
    public void onResume() {
        super.onResume();
        // getItemCount covers every adapter item, so this refresh runs only when no rows and no
        // header or empty view are present, as on first display.
        if (mRecommendAdapter.getItemCount() == 0) {
            onRefresh();
        }
        RecyclerView.LayoutManager layoutManager = recyclerRecommend.getLayoutManager();
        if (layoutManager != null) {
            ((GridLayoutManager)layoutManager).setSpanCount(2);
        }

        // For viewers who are not female, the row tapped before leaving is checked against the
        // local like table for the current user. A stored like sets like to "1" and adds one to
        // the count. No stored like sets it to "0" and subtracts one. Each change happens only
        // when the row disagrees, so it is never counted twice. topPosition is reset whatever the
        // gender.
        if (topPosition >= 0 && mRecommendAdapter.getData().size() > topPosition) {
            if (!AppUtils.isFemale()){
                if (DaoProvider.getMyLikeUserDao().getEntityByUserIdAll(mRecommendAdapter.getData().get(topPosition).getUserId(), AppContext.getInstance().getCurrentUserId()).size() > 0) {
                    if (!mRecommendAdapter.getItem(topPosition).getLike().equals("1")) {
                        mRecommendAdapter.getItem(topPosition).setLike("1");
                        mRecommendAdapter.getItem(topPosition).setLikeCount(mRecommendAdapter.getItem(topPosition).getLikeCount() + 1);
                        mRecommendAdapter.notifyPartUiByPos(topPosition);
                    }
                } else {
                    if (mRecommendAdapter.getItem(topPosition).getLike().equals("1")) {
                        mRecommendAdapter.getItem(topPosition).setLike("0");
                        mRecommendAdapter.getItem(topPosition).setLikeCount(mRecommendAdapter.getItem(topPosition).getLikeCount() - 1);
                        mRecommendAdapter.notifyPartUiByPos(topPosition);
                    }
                }
            }
            topPosition = -1;
        }

        // tvTag stays null until a non-empty banner list has built the header. Once built, the
        // label is resynced here with HomeFragment.sSearchTagText each time the screen resumes.
        if(tvTag != null) {
            if (HomeFragment.sSearchTagText.isEmpty()) {
                tvTagContent.setText("年龄");
                tvTagContent.setSelected(false);
                tvTag.setSelected(false);
            } else {
                tvTagContent.setText(HomeFragment.sSearchTagText);
                tvTagContent.setSelected(true);
                tvTag.setSelected(true);
            }
        }
    }
}
