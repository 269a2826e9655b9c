/*
 * Shows a two-column grid of user cards that switches between two adapters by location-permission
 * state. onResume sets hasLocationPermission from lacksPermission(), so the flag is true when a
 * location permission is missing; true selects the recommend adapter and homePageRecommend, and
 * false selects the nearby adapter with paged nearbyRecommend calls that send stored coordinates.
 * The presenter answers through the NearbyContract.View callbacks, which fill the active adapter
 * and re-attach a banner header held in mHeadView and mBannerView. Taps on like, greet and chat go
 * to the presenter or open chat and profile screens. Banner refreshes arrive through RxBus, and
 * refresh requests arrive through EventBus.
 */
package com.calnelio.play.ui.home.nearby;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.base.BaseFragment;
import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.PermissionsBean;
import com.calnelio.play.common.bean.RecommendMaleBean;
import com.calnelio.play.common.bean.TypeBannerRefreshMessageBean;
import com.calnelio.play.common.bean.UserGreetBean;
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
import com.calnelio.play.common.widget.DialogUtils;
import com.calnelio.play.common.widget.HomeRecyclerView;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.request.Tracker;
import com.calnelio.play.ui.home.HomeFragment;
import com.calnelio.play.ui.home.NearByAdapterNew;
import com.calnelio.play.ui.home.RecommendAdapterNew;
import com.calnelio.play.ui.home.event.LocationEvent;
import com.calnelio.play.ui.home.event.OnRefreshEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ToastKit;
import com.permissionx.guolindev.PermissionX;

/**
 * Acts as the presenter's view and as the pull-to-refresh and load-more listener. initView
 * registers load-more only on the nearby adapter, so paging through onLoadMore applies only to the
 * nearby list.
 */
public class NearbyFragment extends BaseFragment<NearbyPresenter, NearbyModel> implements NearbyContract.View
        , SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, LoadMoreModule {

    /**
     * Heart overlay that addLike scales in and then scales out after each successful like.
     */
    @BindView(R.id.iv_like)
    ImageView ivLike;

    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.recycler_nearby)
    HomeRecyclerView recyclerNearby;

    /**
     * Adapter for the nearby list, filled by nearbyRecommend and attached while both location
     * permissions are granted. It is the only adapter with a load-more listener.
     */
    private NearByAdapterNew mNearByAdapter;

    /**
     * Adapter for the recommend list, filled by homePageRecommend and attached while a location
     * permission is missing.
     */
    private RecommendAdapterNew mRecommendAdapterNew;

    /**
     * Banner header shared by both adapters. initBanner inflates it once, and onResume sets it to
     * null when the permission state flips, so the next initBanner builds a new one for the other
     * adapter.
     */
    ConstraintLayout mHeadView;
    Banner mBannerView;
    /**
     * Main-thread handler whose pending callbacks are all removed in onDetach.
     */
    Handler mMainHandler = new Handler();
    /**
     * Holds the RxBus banner-refresh subscription; it is cleared before each resubscribe and in
     * onDestroy.
     */
    RxManage mRxManage = new RxManage();
    /**
     * Last banner answer. homePageRecommend keeps it so it can re-apply the header after it
     * replaces the list.
     */
    private BannerListBean mBannerListBean;
    /**
     * Offset of the current nearby page. onRefresh resets it to 0 and onLoadMore adds rows to it,
     * so with rows 30 the second page starts at 30 and the third at 60.
     */
    private int start = 0;
    private int rows = 30;
    /**
     * A value of -1 means no card is pending. onResume uses this position once to sync the like
     * state, then sets it back to -1.
     */
    private int topPosition = -1;//记录点击进入详情的条目位置
    /**
     * Mirrors the nearby list after each page answer or greet answer.
     */
    private List<RecommendMaleBean.UserListBean> userList = new ArrayList<>();
    /**
     * Set in onResume from lacksPermission(), so true means coarse or fine location is denied.
     * True selects the recommend adapter and false selects the nearby adapter.
     */
    private boolean hasLocationPermission = false;
    /**
     * Time of the last accepted greeting tap. It starts at creation time, so even the first greet
     * must wait out the interval.
     */
    private long mLastClickTime = System.currentTimeMillis();
    private TextView tvTag;
    private TextView tvTagContent;
    /**
     * Explanation pop shown by requestPermisstion. The DialogUtils callback captures it so the
     * permission result can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Attaches the banner header to the adapter the permission flag selects. When there are no
     * banners, it removes that adapter's headers instead.
     */
    private void initBanner(List<BannerListBean.BannersBean> bannersBeans) {
        // With no banners, only the active adapter loses its header; the other adapter is left as
        // it is.
        if (bannersBeans == null || bannersBeans.size() == 0) {
            if (hasLocationPermission) {
                mRecommendAdapterNew.removeAllHeaderView();
            } else {
                mNearByAdapter.removeAllHeaderView();
            }
            return;
        }
        // The header is inflated once and then reused until onResume clears it.
        if (mHeadView == null) {
            mHeadView = (ConstraintLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_banner, null, true);
        }
        // Child lookups and the tag click listener run only when the banner view is first found,
        // so this block runs once per header.
        if (mBannerView == null) {
            mBannerView = mHeadView.findViewById(R.id.banner_view);
            tvTag = mHeadView.findViewById(R.id.tv_tag);
            tvTagContent = mHeadView.findViewById(R.id.tv_tag_content);
            TextView divideSpace = mHeadView.findViewById(R.id.tv1);
            boolean showHomeSearch = MMKVUtils.getBoolean("homeSearch", false);
            // The age tag shows only when the stored homeSearch flag is on and the user is not
            // female.
            if (showHomeSearch && !AppUtils.isFemale()) {
                tvTag.setVisibility(View.VISIBLE);
                tvTagContent.setVisibility(View.VISIBLE);
                divideSpace.setVisibility(View.VISIBLE);
                // An empty shared search text shows the default label, unselected. Any other text
                // is shown with both views selected.
                if (HomeFragment.sSearchTagText.isEmpty()) {
                    tvTagContent.setText("年龄");
                    tvTagContent.setSelected(false);
                    tvTag.setSelected(false);
                } else {
                    tvTagContent.setText(HomeFragment.sSearchTagText);
                    tvTag.setSelected(true);
                    tvTagContent.setSelected(true);
                }
            } else {
                tvTag.setVisibility(View.GONE);
                tvTagContent.setVisibility(View.GONE);
                divideSpace.setVisibility(View.GONE);
            }
            // Opens the search dialog. Its cancel button reloads the list and copies the shared
            // search text back into the label.
            tvTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeSearchDialog homeSearchDialog = HomeSearchDialog.newInstance();
                    homeSearchDialog.setOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefresh();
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
                    });
                    homeSearchDialog.show(getChildFragmentManager(), "HomeSearchDialog");
                }
            });
        }
        // Hands the banner to the grid view on every call, even when the header already exists.
        recyclerNearby.setBannerView(mBannerView);
        // Uses a raw type so either adapter can be checked. The header is added only when the
        // active adapter has none, so repeated calls don't stack headers.
        BaseQuickAdapter homeAdapter = hasLocationPermission ? mRecommendAdapterNew : mNearByAdapter;
        if (homeAdapter.getHeaderLayoutCount() == 0) {
            LinearLayout mLinear = mHeadView.findViewById(R.id.ll_address);
            ImageView ivReCommond = mHeadView.findViewById(R.id.ic_recommend);

            // Asks for the permissions again only if the system reports that a rationale should be
            // shown for both location permissions. Otherwise it opens the app settings screen.
            mHeadView.findViewById(R.id.tv_to_setting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                            && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        requestPermisstion();
                    } else {
                        AppUtils.toSetting(getActivity());
                    }
                }
            });
            // The address row and recommend icon show only on the recommend header, that is, only
            // while a location permission is missing.
            if (hasLocationPermission) {
                mLinear.setVisibility(View.VISIBLE);
                ivReCommond.setVisibility(View.VISIBLE);
                mRecommendAdapterNew.setHeaderView(mHeadView);
                mRecommendAdapterNew.setHeaderWithEmptyEnable(true);
            } else {
                mLinear.setVisibility(View.GONE);
                ivReCommond.setVisibility(View.GONE);
                mNearByAdapter.setHeaderView(mHeadView);
                mNearByAdapter.setHeaderWithEmptyEnable(true);
            }
        }

        // Loads each banner image through Glide and ties autoplay to this fragment's lifecycle. A
        // click always records the analytics event, but it opens a web page only when the banner
        // has a link.
        mBannerView.setAdapter(new BannerImageAdapter<BannerListBean.BannersBean>(bannersBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListBean.BannersBean data, int position, int size) {
                GlideImageLoader.load(getContext(), StringUtils.getAliImageUrl(data.getBannerImgUrl(), ""), (ImageView) holder.itemView);
            }
        }).addBannerLifecycleObserver(this).setOnBannerListener(new OnBannerListener<BannerListBean.BannersBean>() {
            @Override
            public void OnBannerClick(BannerListBean.BannersBean data, int position) {
                AppUtils.umengEventObject(getContext(), "even_click_banner");
                if (!TextUtils.isEmpty(data.getBannerUrl())) {
                    WebViewActivity.start(getContext(), data.getBannerUrl(), data.getBannerName());
                }
            }
        }).setIndicator(new CircleIndicator(getActivity()));
    }

    /**
     * 是否缺少定位权限
     */
    private boolean lacksPermission() {
        // Returns true if either coarse or fine location is denied; it returns false only when
        // both are granted.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED;
    }

    //监听Banner刷新消息
    private void refreshBanner() {
        // Reloads banners only for messages whose banner location is "2", the same location this
        // fragment requests in onViewCreated. The subscription is kept in mRxManage and cleared in
        // onDestroy. Any earlier one is cleared first, since the view may be created again.
        mRxManage.clear();
        mRxManage.add(RxBus.getInstance().toObservable(TypeBannerRefreshMessageBean.class).onBackpressureBuffer()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bannerRefreshMessageBean -> {
                    if (bannerRefreshMessageBean != null) {
                        if (TextUtils.equals(bannerRefreshMessageBean.getData().getBannerLocation(), "2")) {
                            if (mPresenter != null) {
                                mPresenter.appBannerCase("2");
                            }
                        }
                    }
                }, new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                        LogKit.i(throwable.getMessage());
                    }
                }));
    }

    //申请权限
    @SuppressLint("CheckResult")
    private void requestPermisstion() {
        // The explanation pop appears only while a location permission is missing. The request
        // below runs in every case.
        if (!PermissionX.isGranted(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                || !PermissionX.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionsBean permissionsBean = new PermissionsBean();
            permissionsBean.setName(getString(R.string.require_location_introduce_title));
            permissionsBean.setInfo(getString(R.string.require_location_introduce_tip));
            DialogUtils.getInstance().showTopPop(getActivity(), permissionsBean, refreshView, new DialogUtils.CommonDismissClickListener() {
                @Override
                public void dismissView(PopupWindow popupWindow) {
                    NearbyFragment.this.popupWindow = popupWindow;
                }
            });
        }
        // Requests the whole Constants.MAIN_PERMISSIONS set, not just location. The pop is
        // dismissed when the result arrives, granted or not, and a LocationEvent is posted only
        // when every requested permission was granted.
        PermissionX.init(getActivity())
                .permissions(Constants.MAIN_PERMISSIONS)
                .request((granted, grantedPermissions, deniedPermissions) -> {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    if (granted) {

                        EventBus.getDefault().post(new LocationEvent());
                    }
                });
    }

    @Override
    public void addLike(int position) {
        // Presenter callback after a like request succeeds. It flips the like flag of the card in
        // the active adapter, raises its count by one, redraws only that card, and stores a like
        // notification for that user. Example: like "0" with count 4 becomes like "1" with count
        // 5.
        if (hasLocationPermission) {
            mRecommendAdapterNew.getItem(position).setLike(!mRecommendAdapterNew.getItem(position).getLike().equals("1") ? "1" : "0");
            mRecommendAdapterNew.getItem(position).setLikeCount(mRecommendAdapterNew.getItem(position).getLikeCount() + 1);
            mRecommendAdapterNew.notifyPartUiByPos(position);
            RecommendMaleBean.UserListBean userListBean = mRecommendAdapterNew.getItem(position);
            NimKits.saveUserLikeNotify(userListBean.getUserId(), userListBean.getLike(), "youLike");
        } else {
            mNearByAdapter.getItem(position).setLike(!mNearByAdapter.getItem(position).getLike().equals("1") ? "1" : "0");
            mNearByAdapter.getItem(position).setLikeCount(mNearByAdapter.getItem(position).getLikeCount() + 1);
            mNearByAdapter.notifyPartUiByPos(position);
            RecommendMaleBean.UserListBean userListBean = mNearByAdapter.getItem(position);
            NimKits.saveUserLikeNotify(userListBean.getUserId(), userListBean.getLike(), "youLike");
        }
        // Plays the heart animation: it scales in, then scales out once the first animation ends.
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
    public void appBannerCase(BannerListBean bannerListBean) {
        // The value is stored even when null, and in that case later list answers skip rebuilding
        // the header.
        mBannerListBean = bannerListBean;
        if (bannerListBean != null) {
            initBanner(bannerListBean.getBanners());
        }
    }

    @Override
    public void hideLoading() {
        // Resets only the recommend adapter's load-more state.
        refreshView.setRefreshing(false);
        mRecommendAdapterNew.getLoadMoreModule().setEnableLoadMore(true);
        mRecommendAdapterNew.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void homePageRecommend(RecommendMaleBean recommendMaleBean) {
        // Handles the recommend list. On the first page (start 0), an empty answer to a refresh
        // clears the old data and shows the empty view; a late empty load-more answer keeps them.
        // In every empty case, further load-more is ended with its footer hidden.
        boolean refreshing = refreshView.isRefreshing();
        refreshView.setRefreshing(false);
        mRecommendAdapterNew.getLoadMoreModule().setEnableLoadMore(true);
        List<RecommendMaleBean.UserListBean> datas = mRecommendAdapterNew.getData();
        if (start == 0) {
            if (recommendMaleBean.getUserList() == null || recommendMaleBean.getUserList().size() == 0) {
                if (refreshing) mRecommendAdapterNew.getData().clear();
                if (datas.size() == 0) {
                    mRecommendAdapterNew.setEmptyView(R.layout.tips_empty);
                }
                mRecommendAdapterNew.getLoadMoreModule().loadMoreEnd(true);
                mRecommendAdapterNew.notifyDataSetChanged();
            } else {
                mRecommendAdapterNew.setList(recommendMaleBean.getUserList());
            }
        } else {
            if (recommendMaleBean.getUserList() == null || recommendMaleBean.getUserList().size() == 0) {
                mRecommendAdapterNew.getLoadMoreModule().loadMoreEnd(true);
            } else {
                mRecommendAdapterNew.addData(recommendMaleBean.getUserList());
                mRecommendAdapterNew.getLoadMoreModule().loadMoreComplete();
            }
        }
        // Re-applies the stored banners after each recommend answer. initBanner adds the header
        // only if the adapter has none.
        if ( mBannerListBean!=null){
            initBanner(mBannerListBean.getBanners());
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initView(View view) {
        // Registered here (once: the view may be created again) and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        refreshBanner();
        recyclerNearby.setHasFixedSize(true);
        refreshView.setOnRefreshListener(this);
        refreshView.setColorSchemeResources(R.color.color_FFDC19, R.color.color_FFDC19, R.color.color_FFDC19, R.color.color_FFDC19);
        // Both adapters are created once per view. The nearby adapter is attached first, and
        // onResume swaps in the recommend adapter when the flag asks for it.
        mNearByAdapter = new NearByAdapterNew();
        mRecommendAdapterNew = new RecommendAdapterNew();
        mNearByAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mNearByAdapter.setHeaderWithEmptyEnable(true);
        recyclerNearby.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerNearby.setAdapter(mNearByAdapter);
        mRecommendAdapterNew.setHeaderWithEmptyEnable(true);
        //添加like，进入会话
        mRecommendAdapterNew.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // All item-child taps are ignored for accounts with the stored isCustomerService
                // flag.
                if (MMKVUtils.getBoolean("isCustomerService", false)) {
                    return;
                }
                RecommendMaleBean.UserListBean userListBean = (RecommendMaleBean.UserListBean) mRecommendAdapterNew.getItem(position);
                int id = view.getId();
                // If the card is already liked, the like button opens the chat room. Otherwise it
                // asks the presenter to like with value "1", and addLike updates the card when the
                // request succeeds.
                if (id == R.id.tv_like_num) {
                    if (userListBean.getLike().equals("1")) {
                        //进入会话
                        ChatRoomActivity.start(getContext(), userListBean.getUserId(), userListBean.getNickname());
                    } else {
                        mPresenter.addLike(userListBean.getUserId(), userListBean.getLike().equals("1") ? "0" : "1", position);
                    }
                }
            }
        });
        mRecommendAdapterNew.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Records a gender-specific analytics event, then opens the tapped user's profile.
                if (AppUtils.isFemale()) {
                    AppUtils.umengEventObject(getContext(), "even_click_male_users");
                } else {
                    AppUtils.umengEventObject(getContext(), "even_click_female_users");
                }
                UserInfoActivity.start(getContext(), ((RecommendMaleBean.UserListBean) adapter.getItem(position)).getUserId());
            }
        });

        mNearByAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (MMKVUtils.getBoolean("isCustomerService", false)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_like_num: {
                        // Follows the same like rule as the recommend list, except the request is
                        // sent only when ClickUtils.isFastClick returns true.
                        if (mNearByAdapter.getItem(position).getLike().equals("1")) {
                            ChatRoomActivity.start(getContext(), mNearByAdapter.getItem(position).getUserId(), mNearByAdapter.getItem(position).getNickname());
                        } else {
                            if (ClickUtils.isFastClick()) {
                                mPresenter.addLike(mNearByAdapter.getItem(position).getUserId(), mNearByAdapter.getItem(position).getLike().equals("1") ? "0" : "1", position);
                            }
                        }
                        break;
                    }
                    case R.id.tv_chat: {
                        // The button's current text picks the action: the greeting text sends a
                        // greet, and the chat text opens the chat room.
                        String chatContent = ((AppCompatTextView) view.findViewById(R.id.tv_chat)).getText().toString().trim();
                        if ("招呼".equals(chatContent)) {
                            // Greetings are throttled by a stored interval in seconds, default
                            // "2". Example: with 2, a tap 1500 ms after the last accepted one is
                            // only logged, while a tap at 2500 ms is accepted and resets the time.
                            String greetIntervalSeconds = MMKVUtils.getString(Constants.GREETING_INTERVAL, "2");
                            if (mLastClickTime > 0) {
                                long intervalTime = System.currentTimeMillis() - mLastClickTime;
                                if (intervalTime > Long.parseLong(greetIntervalSeconds) * 1000) {
                                    mLastClickTime = System.currentTimeMillis();
                                    AppUtils.umengEventObject(getContext(), UmengEvent.EVEN_HOME_ACCOST);
                                    // The greet request is skipped when AppUtils.haveLimitMsg
                                    // reports a limit, but the tap still resets the throttle time.
                                    if (!AppUtils.haveLimitMsg(getActivity())) {
                                        mPresenter.queryUserGreet(mNearByAdapter.getItem(position).getUserId(), position);
                                    }
                                } else {
                                    LogKit.i("时间间隔: " + intervalTime);
                                }
                            } else {
                                mLastClickTime = System.currentTimeMillis();
                                AppUtils.umengEventObject(getContext(), UmengEvent.EVEN_HOME_ACCOST);
                                if (!AppUtils.haveLimitMsg(getActivity())) {
                                    mPresenter.queryUserGreet(mNearByAdapter.getItem(position).getUserId(), position);
                                }
                            }
                        } else if ("聊天".equals(chatContent)) {
                            AppUtils.umengEventObject(getContext(), UmengEvent.EVEN_HOME_CHAT);
                            ChatRoomActivity.start(requireContext(), mNearByAdapter.getItem(position).getUserId(), mNearByAdapter.getItem(position).getNickname());
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

        });

        mNearByAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Remembered so onResume can sync this card's like state once the profile screen
                // closes.
                topPosition = position;
                Tracker.getInstance().operationPoint(mNearByAdapter.getItem(position).getUserId(), "首页", "附近", "访问");
                UserInfoActivity.start(getContext(), ((RecommendMaleBean.UserListBean) adapter.getItem(position)).getUserId());
            }
        });
    }

    @Override
    public void nearbyRecommend(RecommendMaleBean recommendMaleBean) {
        // Applies the same paging rules as homePageRecommend to the nearby list. start, already
        // advanced by onLoadMore, tells a first page from a later one.
        boolean refreshing = refreshView.isRefreshing();
        refreshView.setRefreshing(false);
        mNearByAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (start == 0) {
            if (recommendMaleBean.getUserList() == null || recommendMaleBean.getUserList().size() == 0) {
                // An empty answer to a pull refresh clears the old cards. Any empty first page
                // sets the no-nearby empty view and ends load-more.
                if (refreshing) mNearByAdapter.setList(null);
                mNearByAdapter.setEmptyView(R.layout.empty_no_near);
                mNearByAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                // userList shares the list handed to the adapter.
                userList = recommendMaleBean.getUserList();
                mNearByAdapter.setList(userList);
            }
        } else {
            if (recommendMaleBean.getUserList() == null || recommendMaleBean.getUserList().size() == 0) {
                mNearByAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                mNearByAdapter.addData(recommendMaleBean.getUserList());
                // After a page is appended, userList points at the adapter's own data.
                userList = mNearByAdapter.getData();
                mNearByAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration and the Rx subscription made in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mRxManage.clear();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastKit.show(message);
    }

    @Override
    public void onDetach() {
        // Stops banner autoplay and removes queued handler work when the fragment leaves its
        // activity.
        super.onDetach();
        if (mBannerView != null) {
            mBannerView.stop();
            mBannerView.destroy();
        }
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Refresh requests posted on EventBus reload the first page of whichever list is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnRefreshEvent event) {
        onRefresh();
    }

    /**
     * This fragment only logs the location event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        LogKit.i("onEvent-------------------------------------");
    }

    @Override
    public void onLoadMore() {
        // The offset is advanced before the call, so start already holds the requested offset when
        // nearbyRecommend arrives. Missing coordinates are sent as "0", as onRefresh does.
        mPresenter.nearbyRecommend(start += rows, rows, MMKVUtils.getString("EXTRA_GENDER", "1"), MMKVUtils.getString("Longitude", "0"), MMKVUtils.getString("Latitude", "0"));
    }

    @Override
    public void onRefresh() {
        // Returns paging to the first page. The recommend list always asks for 15 items from
        // offset 0. The nearby list asks for rows items from start, with the stored gender and the
        // coordinates, which default to "0".
        start = 0;
        if (refreshView != null)
            refreshView.setRefreshing(true);
        mNearByAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (mPresenter != null && hasLocationPermission) {
            mPresenter.homePageRecommend(0, 15, MMKVUtils.getString("EXTRA_GENDER", "1"));
        } else if (mPresenter != null) {
            mPresenter.nearbyRecommend(start, rows, MMKVUtils.getString("EXTRA_GENDER", "1"), MMKVUtils.getString("Longitude", "0"), MMKVUtils.getString("Latitude", "0"));
        }

        LogKit.e("获取的经纬度--------------------：" + MMKVUtils.getString("Longitude", "0"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the permission state changed since the last resume, the header references are cleared
        // so initBanner inflates a new header for the newly attached adapter.
        if (hasLocationPermission != lacksPermission()) {
            mHeadView = null;
            mBannerView = null;
        }
        // Re-read on every resume, so a permission granted or revoked in system settings takes
        // effect when the user returns.
        hasLocationPermission = lacksPermission();
        ((GridLayoutManager) recyclerNearby.getLayoutManager()).setSpanCount(2);
        if (hasLocationPermission) {
            // Each resume sets a new two-column manager and the recommend adapter, then requests
            // its first page.
            recyclerNearby.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerNearby.setAdapter(mRecommendAdapterNew);
            mPresenter.homePageRecommend(0, 15, MMKVUtils.getString("EXTRA_GENDER", "1"));
        } else {
            // A stored longitude of "0" means no coordinates are saved yet, so a LocationEvent is
            // posted before the refresh.
            if (MMKVUtils.getString("Longitude", "0").equals("0")) {
                EventBus.getDefault().post(new LocationEvent());
            }
            recyclerNearby.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerNearby.setAdapter(mNearByAdapter);
            onRefresh();
            // After the user returns from a profile, the clicked card is checked against the local
            // like table for the current user. A stored like marks the card liked and adds 1 to
            // its count; with no stored like, a liked card is unmarked and its count drops by 1.
            // The check is skipped for female users and for a position past the end of the list.
            if (topPosition >= 0) {
                if (!AppUtils.isFemale()
                        && ( mNearByAdapter.getData().size() > topPosition)) {
                    if (DaoProvider.getMyLikeUserDao().getEntityByUserIdAll(mNearByAdapter.getData().get(topPosition).getUserId(), AppContext.getInstance().getCurrentUserId()).size() > 0) {
                        if (!mNearByAdapter.getItem(topPosition).getLike().equals("1")) {
                            mNearByAdapter.getItem(topPosition).setLike("1");
                            mNearByAdapter.getItem(topPosition).setLikeCount(mNearByAdapter.getItem(topPosition).getLikeCount() + 1);
                            mNearByAdapter.notifyPartUiByPos(topPosition);
                        }
                    } else {
                        if (mNearByAdapter.getItem(topPosition).getLike().equals("1")) {
                            mNearByAdapter.getItem(topPosition).setLike("0");
                            mNearByAdapter.getItem(topPosition).setLikeCount(mNearByAdapter.getItem(topPosition).getLikeCount() - 1);
                            mNearByAdapter.notifyPartUiByPos(topPosition);
                        }
                    }
                }

                // Cleared even when the check was skipped, so each profile visit triggers at most
                // one sync.
                topPosition = -1;
            }
        }
        // Re-reads HomeFragment's static search text on each resume to keep the age label and its
        // selected state in step.
        if (tvTag != null) {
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the grid to the presenter, then requests the banners for location "2", which
        // appBannerCase receives.
        mPresenter.addDoubleTop(recyclerNearby);
        if (mPresenter != null) {
            mPresenter.appBannerCase("2");
        }
    }

    @Override
    public void queryUserGreet(UserGreetBean userGreetBean, int position) {
        // Marks the greeted card with greet "2" and redraws the whole list. position is the value
        // passed to queryUserGreet from the tap handler.
        userList = mNearByAdapter.getData();
        userList.get(position).greet = "2";
        mNearByAdapter.notifyDataSetChanged();
    }
}
