/*
 * Runs the home screen: a ViewPager2 of tabbed pages, a one-key voice match button, an activity
 * banner, a recharge entry and a chain of startup dialogs. Presenter replies arrive through the
 * HomeContract.View callbacks and EventBus pushes arrive through the @Subscribe methods, and both
 * routes feed the same setters: setAppVersions, setActivityInfo and setDiscount. initData starts
 * with the sign-in query, and onResume asks for version and discount data. The version reply
 * either offers an update or reads MMKV flags to choose the activity message, one-click gift or
 * fate-today step. The isFirst, isSignIn and requestType fields carry state between these
 * callbacks and the permission flows.
 */
package com.calnelio.play.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.calnelio.play.Constants;
import com.calnelio.play.BuildConfig;
import com.calnelio.play.R;
import com.calnelio.play.common.MaleUnreadMsgTipsEvent;
import com.calnelio.play.common.base.BaseFragment;
import com.calnelio.play.common.base.viewpage.TabLayoutMediator;
import com.calnelio.play.common.base.viewpage.ViewPageFragmentAdapter;
import com.calnelio.play.common.bean.ActivityInfoBean;
import com.calnelio.play.common.bean.ActivityListBean;
import com.calnelio.play.common.bean.ActivityMessageBean;
import com.calnelio.play.common.bean.AppVersionDataDataBean;
import com.calnelio.play.common.bean.AppVersionsBean;
import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.DiscountBean;
import com.calnelio.play.common.bean.HomeUserListBean;
import com.calnelio.play.common.bean.IsDiscountBean;
import com.calnelio.play.common.bean.RecommendMaleBean;
import com.calnelio.play.common.bean.SignBean;
import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.common.bean.UserLuckBean;
import com.calnelio.play.common.dialog.DialogHelper;
import com.calnelio.play.common.dialog.FateTodayDialog;
import com.calnelio.play.common.dialog.FemaleTaskDialog;
import com.calnelio.play.common.dialog.NewUserDialog;
import com.calnelio.play.common.dialog.OneClickGiftDialog;
import com.calnelio.play.common.dialog.SignInDialog;
import com.calnelio.play.common.dialog.SignInSuccessDialog;
import com.calnelio.play.common.dialog.UpdateVersionDialog;
import com.calnelio.play.common.dialog.UpdateVersionLoadingDialog;
import com.calnelio.play.common.eventbus.Event;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppConfigKits;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.DialogUtils;
import com.calnelio.play.http.request.Tracker;
import com.calnelio.play.ui.home.nearby.NearbyFragment;
import com.calnelio.play.ui.home.newuser.NewUserFragment;
import com.calnelio.play.ui.home.onekey.OneKeyVoiceActivity;
import com.calnelio.play.ui.mine.web.WebViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import event.AppEventBus;

import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.disposables.Disposable;

import screen.ScreenUtils;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGAParser;


import app.util.JsonUtils;
import app.util.ToastKit;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomeModel>
        implements HomeContract.View {

    /**
     * Created in initView and null until then; onNearbyShow returns early while it is null. Tabs
     * are appended with addTab, and the tab mediator reads titles from getTabs() by position.
     */
    private ViewPageFragmentAdapter viewPageFragmentAdapter;

    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * The root layout; initView pads its top by the status bar height.
     */
    @BindView(R.id.coordinator_layout)
    RelativeLayout mRelativeLayout;


    /**
     * The one-key voice match button. It is hidden when EXTRA_GENDER is "2", for customer-service
     * accounts, for female users in the gift chain and when isShowKeyVoice is true. onResume loads
     * its SVGA animation on each resume.
     */
    @BindView(R.id.iv_one_key_voice)
    SVGAImageView ivOneKeyVoice;
    /**
     * Written by both permission callbacks before showPerDialog reads it. It stays at its last
     * value between requests.
     */
    private boolean isNoAsk;
    /**
     * Banner shown or hidden by setActivityInfo; iv_make_friends holds its icon and iv_close hides
     * it.
     */
    @BindView(R.id.ll_make_friend)
    LinearLayout ll_make_friend;
    @BindView(R.id.iv_make_friends)
    ImageView iv_make_friends;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_active_img)
    ImageView ivActiveImg;
    /**
     * Holds MaleUnreadMsgFragment; its visibility follows each MaleUnreadMsgTipsEvent.
     */
    @BindView(R.id.fragment_unread)
    FragmentContainerView fragment_unread;
    /**
     * Recharge entry, visible only while the discount urlType is "1" or "2".
     */
    @BindView(R.id.iv_recharge)
    ImageView ivRecharge;

    /**
     * Empty: this view takes no action on this reply. The same holds for homePageRecommend,
     * queryUserGreet and appBannerCase.
     */
    @Override
    public void addLike(int i) {

    }

    /**
     * Presenter reply for the version check. The one-click gift close button also calls this to
     * run the chain again with the same bean.
     */
    @Override
    public void appVersions(AppVersionsBean appVersionsBean) {
        setAppVersions(appVersionsBean);
    }

    @Override
    public void homePageRecommend(RecommendMaleBean recommendMaleBean) {

    }

    /**
     * Reply to a successful claim. It closes the sign-in grid, then shows the success dialog with
     * the server text, and closing that dialog leads on to userLuck. isSignIn was set before the
     * claim, so the grid's own dismiss listener skips userLuck and leaves it to the success
     * dialog.
     */
    @Override
    public void userGetSign(String str) {
        // dismissAllowingStateLoss lets the grid close even after the activity has saved its
        // state. Nulling the field prevents a second dismiss.
        if (signInDialog != null) {
            signInDialog.dismissAllowingStateLoss();
            signInDialog = null;
        }
        SignInSuccessDialog s = SignInSuccessDialog.newInstance(str);
        s.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        s.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // isFirst keeps userLuck to at most one request per fragment instance, whichever
                // of the sign-in, success, skip or version paths reaches it first.
                if (isFirst) {
                    mPresenter.userLuck();
                }
                isFirst = false;
            }
        });
        s.show(getActivity().getSupportFragmentManager(), "SignInSuccessDialog");
        // Each release of disposable checks isDisposed first and then nulls it, so the other
        // release points in onResume and setAppVersions can run again without harm.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Shows the fate-today dialog and logs its event only when the luck list has at least one
     * entry; an empty list shows nothing.
     */
    @Override
    public void userLuck(UserLuckBean userLuckBean) {
        if (userLuckBean.getUserLuck().size() > 0) {
            FateTodayDialog.newInstance(userLuckBean)
                    .show(getActivity().getSupportFragmentManager(), "FateTodayDialog");
            AppUtils.umengEventObject(getContext(), "even_lot");
        }
    }

    /**
     * Static, so the value is shared by every HomeFragment instance and survives recreation of the
     * fragment.
     */
    public static String sSearchTag = "";
    public static String sSearchTagText = "";
    /**
     * The sign-in grid. userSign sets it, and userGetSign or the grid's own dismiss listener
     * clears it.
     */
    private SignInDialog signInDialog;


    /**
     * Weak reference to the one-click gift dialog. While it is non-null, setAppVersions builds no
     * new gift dialog. The three teardown callbacks reset it to null.
     */
    WeakReference<OneClickGiftDialog> oneClickGiftDialog = null;

    /**
     * When true, userSign shows the grid without checking the day's flag or the stored date;
     * userSign always resets it to false.
     */
    private boolean isClick = false;
    /**
     * Starts true and becomes false after the first path that checks it.
     */
    private boolean isFirst = true;

    /**
     * Set once the user taps to claim, so the grid's dismiss listener can tell a claim from a
     * plain close.
     */
    private boolean isSignIn = false;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Disposed and nulled in userGetSign, in the customer-service branch of setAppVersions and in
     * onResume.
     */
    Disposable disposable;

    /**
     * Returns before any request when ContextChecker rejects the host activity, so no sign-in
     * query is sent.
     */
    @Override
    protected void initData() {
        if (!ContextChecker.check(getActivity())){
            return;
        }
        // The daily sign-in query; its reply shows the sign-in grid or goes on to the fate picks.
        mPresenter.userSign();
        // The unread-message panel is only for users who are not female, and only when the app
        // config enables it.
        boolean isShowUnreadMsg= !AppUtils.isFemale() && AppConfigKits.isShowUnreadMsg();
        if (isShowUnreadMsg) {
            // If the child transaction throws, the error is printed and the event observer below
            // is still registered.
            try {
                MaleUnreadMsgFragment msgFragment = MaleUnreadMsgFragment.newInstance();
                getChildFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_unread,msgFragment,"new_unread_msg_fragment")
                        .commit();
            }catch (Exception e){
                e.printStackTrace();
            }

            // The observer is bound to the view lifecycle owner, so updates stop once the view is
            // destroyed.
            AppEventBus.get(MaleUnreadMsgTipsEvent.class)
                    .observe(this.getViewLifecycleOwner(), event -> {
                        fragment_unread.setVisibility(event.isUnreadMsg() ? View.VISIBLE : View.GONE);
                    });
        }
    }

    /**
     * Only clears isPrepared once the fragment is both prepared and visible; it loads no data
     * itself.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastKit.showMessage(message);
    }

    /**
     * Reply to the match request made after a video-card gift grant. A non-null bean opens the
     * voice screen with that user and source "2"; a null bean only hides the loading dialog.
     */
    @Override
    public void initOneKeyVoice(HomeUserListBean bean, boolean isNbKeyVoice) {
        hideLoadingDialog();
        if (bean != null) {
            OneKeyVoiceActivity.start(getContext(), bean, "2");
        }
    }

    /**
     * Routes by keywords in the error text. Text with either of the first two keywords becomes a
     * toast, and text with the third opens the no-balance dialog with source "101". Any other text
     * is dropped silently.
     */
    @Override
    public void initOneKeyVoiceError(String errorStr) {
        hideLoadingDialog();
        if (errorStr.contains("空闲") || errorStr.contains("签到")) {
            ToastKit.showMessage(errorStr);
        } else if (errorStr.contains("余额")) {
            DialogHelper.showNoBalanceDialog(requireActivity(), "", "101");
        }

    }

    @Override
    public void activityInfo(ActivityInfoBean activityInfoBean) {
        setActivityInfo(activityInfoBean);
    }

    /**
     * Shows one activity dialog by gender, then stores EXTRA_ACTIVITY_MESSAGE as "2" so
     * setAppVersions stops asking for the message. A bean with no activity id returns early, and
     * so does a male user whose action isShow is missing or not "1". Those early returns skip the
     * save.
     */
    @Override
    public void activityMessage(ActivityMessageBean activityMessageBean) {
        if (activityMessageBean == null
                || activityMessageBean.getActivityMap() == null
                || TextUtils.isEmpty(activityMessageBean.getActivityMap().getId())) {
            return;
        }
        // mNewUserDialog holds a WeakReference object that stays non-null after the first dialog,
        // even if the dialog itself is gone. Because of this, male users see this dialog at most
        // once per fragment instance.
        if (mNewUserDialog == null && !AppUtils.isFemale()) {

            if (activityMessageBean.getAction() == null
                    || activityMessageBean.getAction().getIsShow() == null) {
                return;
            }

            if (!TextUtils.equals(activityMessageBean.getAction().getIsShow(), "1")) {
                return;
            }

            NewUserDialog newUserDialog = NewUserDialog.newInstance(activityMessageBean.getAction().getDiamond());
            mNewUserDialog = new WeakReference<>(newUserDialog);
            // Not cancelable, so back or an outside tap cannot close it; the close button is the
            // way out, and it leads to userLuck.
            mNewUserDialog.get().setCancelable(false);
            mNewUserDialog.get().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: skipUrl "a/b" with a male user gives "a/b?sex=1&data=" followed by
                    // the whole message bean as URL-encoded JSON. Any existing query string in
                    // skipUrl is not merged.
                    StringBuffer url = new StringBuffer(activityMessageBean.getActivityMap().getSkipUrl());
                    url.append("?sex=").append(AppUtils.isFemale() ? "2" : "1");
                    url.append("&data=").append(Uri.encode(new Gson().toJson(activityMessageBean)));
                    WebViewActivity.start(getContext(), url.toString(), "");
                }
            });
            mNewUserDialog.get().setOnCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls userLuck directly, without the isFirst check the other paths use.
                    mPresenter.userLuck();
                }
            });
            mNewUserDialog.get().show(getParentFragmentManager(), "NewUserDialog");
        }else if (mFemaleTaskDialog == null && AppUtils.isFemale()) {
            FemaleTaskDialog newUserDialog = FemaleTaskDialog.newInstance("2");
            mFemaleTaskDialog = new WeakReference<>(newUserDialog);
            mFemaleTaskDialog.get().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuffer url = new StringBuffer(activityMessageBean.getActivityMap().getSkipUrl());
                    url.append("?sex=").append(AppUtils.isFemale() ? "2" : "1");
                    url.append("&data=").append(Uri.encode(new Gson().toJson(activityMessageBean)));
                    WebViewActivity.start(getContext(), url.toString(), "");
                    // Clearing the field after a click lets a later activityMessage reply show the
                    // female task dialog again.
                    mFemaleTaskDialog = null;
                }
            });
            mFemaleTaskDialog.get().show(getParentFragmentManager(), "FemaleTaskDialog");
        }
        MMKVUtils.saveString("EXTRA_ACTIVITY_MESSAGE", "2");
    }

    WeakReference<NewUserDialog> mNewUserDialog;

    WeakReference<FemaleTaskDialog> mFemaleTaskDialog;

    /**
     * Latest sign-in reply. The grid's click claims mSignBean.day, so a newer reply changes the
     * day that is claimed.
     */
    private SignBean mSignBean;

    /**
     * Decides whether the sign-in grid appears. Example: day 3 with seven entries and
     * signs.get(2).flag "2" shows the grid if the stored signInTime is not today. If today's date
     * is already stored, it goes to userLuck instead. A flag other than "2", or a day past the
     * list, also goes straight to userLuck.
     */
    @Override
    public void userSign(SignBean signBean) {
        hideLoadingDialog();
        mSignBean = signBean;
        signInDialog = SignInDialog.newInstance(signBean);
        signInDialog.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // day is 1-based, so day 3 reads signs.get(2). A flag of "1" on today's entry
                // makes the tap do nothing.
                if (signBean.day <= signBean.signs.size()) {
                    if (signBean.signs.get(signBean.day - 1).flag.equals("1")) {
                        return;
                    }
                }
                isSignIn = true;
                mPresenter.userGetSign(mSignBean.day);
            }
        });
        // isClick forces the grid to show, bypassing every automatic rule below.
        if (isClick) {
            signInDialog.show(getActivity().getSupportFragmentManager(), "SignInDialog");
        } else {
            if (signBean.day <= signBean.signs.size()) {
                if (signBean.signs.get(signBean.day - 1).flag.equals("2")) {
                    // Dates are stored and compared as yyyy-MM-dd strings, so the check works per
                    // calendar day on the device clock.
                    String signInTime = MMKVUtils.getString("signInTime", "");
                    String date = TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd"));
                    if (signInTime.equals(date)) {

                        // This grid instance was never shown in this branch, so only isFirst
                        // decides whether userLuck runs.
                        if (!signInDialog.isVisible() && isFirst) {
                            mPresenter.userLuck();
                        }
                        isFirst = false;
                    } else {
                        signInDialog.show(getActivity().getSupportFragmentManager(), "SignInDialog");
                        // On close without a claim, the chain continues to userLuck. After a
                        // claim, userGetSign's success dialog takes over instead.
                        signInDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!isSignIn) {
                                    if (isFirst) {
                                        mPresenter.userLuck();
                                    }
                                    isFirst = false;
                                }
                                signInDialog = null;
                            }
                        });
                    }

                    // Runs in both flag-"2" branches, so the grid shows automatically at most once
                    // per day.
                    MMKVUtils.saveString("signInTime", TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")));
                } else {
                    if (isFirst) {
                        mPresenter.userLuck();
                    }
                    isFirst = false;
                }
            } else {
                if (isFirst) {
                    mPresenter.userLuck();
                }
                isFirst = false;
            }
        }

        isClick = false;
    }

    /**
     * Makes onNearbyShow add the extra tabs only once per fragment instance.
     */
    private boolean isFirstOnNearbyShow = true;

    /**
     * Runs on the main thread. It adds the nearby tab unless homeTab is true, and adds the
     * new-user tab for non-female users when newTab is true, then refreshes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNearbyShow(Event.NearbyShowCase nsc) {
        if (nsc == null) {
            return;
        }
        LogKit.i("EvenBus NearbyShowCase: %s", JsonUtils.toJson(nsc));
        if (viewPageFragmentAdapter == null) {
            return;
        }
        viewPageFragmentAdapter.getTabs();
        if (isFirstOnNearbyShow) {
            if (!MMKVUtils.getBoolean("homeTab", false)) {
                if (viewPageFragmentAdapter != null) {
                    // The order of addition fixes tab positions: recommend 0, nearby 1, new 2.
                    // onTabSelected keys the recommend event on position 0 and the others on tab titles.
                    viewPageFragmentAdapter.addTab(getResources().getString(R.string.main_tab_nearby), "nearby", NearbyFragment.class, new Bundle());
                }
            }
            if (MMKVUtils.getBoolean("newTab", false)) {
                if (!AppUtils.isFemale()) {
                    if (viewPageFragmentAdapter != null) {
                        viewPageFragmentAdapter.addTab(getResources().getString(R.string.main_tab_new), "newUser", NewUserFragment.class, new Bundle());
                    }
                }
            }
            viewPageFragmentAdapter.notifyDataSetChanged();
        }
        // Reached only after the adapter exists, so an event that arrives before initView leaves
        // tab setup for a later event.
        isFirstOnNearbyShow = false;
    }

    /**
     * Permission flow for the one-key button, with the fragment as host. A full grant opens the
     * voice screen without a chosen user. Any denial sets isNoAsk and shows the tip dialog.
     */
    private void requestPerKeyVoiceMisstion() {
        PermissionX.init(this).permissions(Constants.CALL_PERMISSIONS)
                .request((allGranted, granted, denied) -> {
                    if (allGranted) {
                        OneKeyVoiceActivity.start(getContext());
                    } else {
                        // Any permanently denied permission sets isNoAsk: a false rationale after a
                        // denial means the system prompt will not appear again, and
                        // permissionsTipDialog is told so.
                        for (String per : denied) {
                            boolean b = ActivityCompat.shouldShowRequestPermissionRationale(HomeFragment.this.getActivity(), per);
                            if (!b) {
                                isNoAsk = true;
                                break;
                            } else {
                                isNoAsk = false;
                            }
                        }
                        showPerDialog();
                    }
                });
    }

    /**
     * Permission flow for the gift dialogs, with the activity as host. On a full grant it closes
     * the gift dialog if the reference still holds one. requestType "2" then asks the presenter to
     * start a match, whose reply comes back through initOneKeyVoice or initOneKeyVoiceError; any
     * other value opens the voice screen directly.
     */
    private void requestPerMisstion() {
        PermissionX.init(HomeFragment.this.getActivity()).permissions(Constants.CALL_PERMISSIONS)
                .request((allGranted, granted, denied) -> {
                    if (allGranted) {
                        if (ContextChecker.check(getActivity()) && oneClickGiftDialog != null && oneClickGiftDialog.get() != null) {
                            oneClickGiftDialog.get().dismiss();
                        }

                        if (TextUtils.equals(requestType, "2")) {
                            mPresenter.initOneKeyVoice("2", false);
                        } else {
                            OneKeyVoiceActivity.start(getContext());
                        }

                    } else {
                        for (String per : denied) {
                            boolean b = ActivityCompat.shouldShowRequestPermissionRationale(HomeFragment.this.getActivity(), per);
                            if (!b) {
                                isNoAsk = true;
                                break;
                            } else {
                                isNoAsk = false;
                            }
                        }
                        showPerDialog();
                    }
                });
    }


    /**
     * The confirm button retries the flow that failed. requestType "1" or "2" came from a gift
     * dialog and goes back to requestPerMisstion; null came from the one-key button.
     */
    private void showPerDialog() {
        DialogUtils.getInstance().permissionsTipDialog(getActivity(), isNoAsk, new DialogUtils.CommonConfirmOnClickListener() {
            @Override
            public void onConfirmClick(View view) {
                if (TextUtils.equals(requestType, "1") || TextUtils.equals(requestType, "2")) {
                    requestPerMisstion();
                } else {
                    requestPerKeyVoiceMisstion();
                }
            }
        });
    }

    /**
     * "1" for the diamond gift, "2" for the video-card gift, and null for the one-key button;
     * showPerDialog and requestPerMisstion branch on it.
     */
    private String requestType;

    /**
     * Holds the last matched activity. A later list with no match leaves the previous one in
     * place, and the banner is rebuilt from it.
     */
    private ActivityListBean activityBean = null;

    /**
     * Wraps the pushed list in an ActivityInfoBean so it takes the same path as the presenter
     * reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityInfo(List<ActivityListBean> bean) {
        if (bean == null) {
            return;
        }
        LogKit.i("EvenBus onActivityInfo: %s", JsonUtils.toJson(bean));
        ActivityInfoBean infoBean = new ActivityInfoBean();
        infoBean.activityList = bean;
        setActivityInfo(infoBean);
    }

    /**
     * A null or empty list clears ACTIVE_PARTY_INTO and leaves the banner untouched. Otherwise the
     * whole bean is stored as JSON, and the first entry whose name equals the literal configures
     * the banner.
     */
    private void setActivityInfo(ActivityInfoBean bean) {
        if (bean == null) {
            MMKVUtils.saveString("ACTIVE_PARTY_INTO", "");
            return;
        }
        List<ActivityListBean> activityList = bean.activityList;
        if (activityList == null || activityList.size() == 0) {
            MMKVUtils.saveString("ACTIVE_PARTY_INTO", "");
            return;
        }
        for (ActivityListBean aBean : activityList) {
            if ("交友攻略".equals(aBean.activityName)) {
                activityBean = aBean;
                break;
            }
        }
        MMKVUtils.saveString("ACTIVE_PARTY_INTO", new Gson().toJson(bean));
        LogKit.i("activityBean>>>> " + JsonUtils.toJson(activityBean));
        if (activityBean == null) {
            return;
        }
        // Visible only when all three hold: the user is female, the static show flag is still on
        // and homeView is "1".
        ll_make_friend.setVisibility(AppUtils.isFemale() && Constants.IS_SHOW_HOME_PAGE_MAKE_FRIEND && activityBean.homeView.equals("1") ? View.VISIBLE : View.GONE);
        iv_close.setVisibility("1".equals(activityBean.isClose) ? View.VISIBLE : View.GONE);
        GlideImageLoader.load(getContext(), StringUtils.getAliImageUrl(activityBean.activityIcon, ""), iv_make_friends);
        // Logs the strategy event and opens the activity's URL in the web view.
        ll_make_friend.setOnClickListener(v -> {
            AppUtils.umengEventObject(getContext(), UmengEvent.EVEN_HOME_STRATEGY);
            WebViewActivity.start(getContext(), activityBean.activityUrl, "交友攻略", false);
        });
    }

    private void setAppVersions(AppVersionsBean appVersionsBean) {
        // Only a server version code above this build's shows the update dialog. Everything else
        // runs the home onboarding chain below.
        if (appVersionsBean.getAppVersions() != null && appVersionsBean.getAppVersions().getVersions_code() > BuildConfig.VERSION_CODE) {
            /** 强制更新 */
            boolean isConstraint = appVersionsBean.getAppVersions().getConstraint().equals("1");
            UpdateVersionDialog updateVersionDialog =
                    UpdateVersionDialog.newInstance(appVersionsBean.getAppVersions().getVersionsDetails(), isConstraint);
            // The update button asks for storage permissions. A full grant starts the loading
            // dialog with the app URL; any denial only shows a toast.
            updateVersionDialog.setClick(v -> PermissionX.init(this)
                    .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .request((allGranted, granted, denied) -> {
                        if (allGranted) {
                            UpdateVersionLoadingDialog.newInstance(appVersionsBean.getAppVersions().getApp_url())
                                    .show(getChildFragmentManager(), "UpdateVersionLoadingDialog");
                        } else {
                            ToastKit.showMessage("无法升级，请给存储权限");
                        }
                    }));
            // START_VERSION is static and cleared after the first show. Later replies that still
            // carry a newer version then show nothing and do not reach the onboarding chain.
            if (Constants.START_VERSION) {
                AppUtils.umengEventObject(getContext(), "even_home_show_update");
                updateVersionDialog.show(getChildFragmentManager(), "UpdateVersionDialog");
                Constants.START_VERSION = false;
            }
        } else {
            // EXTRA_GENDER "1" (also the default) runs the gift chain. Any other value hides the
            // button and only asks for the activity message when EXTRA_USER_VER is "1".
            if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
                ivOneKeyVoice.setVisibility(MMKVUtils.getBoolean("isShowKeyVoice", false) ? View.GONE : View.VISIBLE);
                // For male, non-customer-service users with oneClickGift "2" (the default),
                // EXTRA_ACTIVITY_MESSAGE "1" asks for the activity message; otherwise the chain
                // goes to userLuck.
                if (!MMKVUtils.getBoolean("isCustomerService", false)) {
                    if (!AppUtils.isFemale()) {
                        if (MMKVUtils.getString("oneClickGift", "2").equals("2")) {
                                if (MMKVUtils.getString("EXTRA_ACTIVITY_MESSAGE", "2").equals("1")) {
                                    mPresenter.activityMessage();
                                } else {
                                    if (isFirst) {
                                        mPresenter.userLuck();
                                    }
                                    isFirst = false;
                                }
                        }
                    } else {
                        ivOneKeyVoice.setVisibility(View.GONE);
                    }
                }
                // Customer-service accounts release disposable and never see the button, whatever
                // isShowKeyVoice says.
                if (MMKVUtils.getBoolean("isCustomerService", false)) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                        disposable = null;
                    }
                    ivOneKeyVoice.setVisibility(View.GONE);
                }

                // oneClickGift "1" accepts the gift on the server. A dialog is built only while no
                // reference is held from an earlier reply.
                if (MMKVUtils.getString("oneClickGift", "2").equals("1")) {
                    mPresenter.acceptOneClickGift();
                    if (oneClickGiftDialog == null) {
                        // A positive videoCardNum builds the type "2" dialog with that count.
                        if (Integer.parseInt(MMKVUtils.getString("videoCardNum", "0")) > 0) {
                            OneClickGiftDialog oneClickDialog = OneClickGiftDialog.newInstance("2", MMKVUtils.getString("videoCardNum", ""));
                            oneClickGiftDialog = new WeakReference<>(oneClickDialog);
                            oneClickDialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Storing "2" means later replies skip the gift branch.
                                    // Confirming the permission list then runs requestPerMisstion
                                    // with requestType "2".
                                    MMKVUtils.saveString("oneClickGift", "2");
                                    AppUtils.umengEventObject(getContext(), "even_get_experience_button");
                                    requestType = "2";
                                    WeakReference<Activity> activityWeakReference = new WeakReference<>(getActivity());
                                    DialogUtils.getInstance().permissionsPreListDialog(activityWeakReference.get(), false,
                                            true, true, true, new DialogUtils.CommonConfirmOnClickListener() {
                                                @Override
                                                public void onConfirmClick(View view) {
                                                    requestPerMisstion();
                                                }
                                            });
                                }
                            });
                        }

                        // When both counts are positive, this diamond dialog replaces the
                        // video-card one in oneClickGiftDialog, and only it is shown.
                        if (Integer.parseInt(MMKVUtils.getString("diamond", "0")) > 0) {
                            OneClickGiftDialog oneClickDialog = OneClickGiftDialog.newInstance("1", MMKVUtils.getString("diamond", ""));
                            oneClickGiftDialog = new WeakReference<>(oneClickDialog);
                            oneClickDialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MMKVUtils.saveString("oneClickGift", "2");
                                    AppUtils.umengEventObject(getContext(), "even_get_experience_button");
                                    requestType = "1";
                                    WeakReference<Activity> activityWeakReference = new WeakReference<>(getActivity());
                                    DialogUtils.getInstance().permissionsPreListDialog(activityWeakReference.get(), false,
                                            true, true, true, new DialogUtils.CommonConfirmOnClickListener() {
                                                @Override
                                                public void onConfirmClick(View view) {
                                                    requestPerMisstion();
                                                }
                                            });
                                }

                            });
                        }

                        // no dialog is created when there is neither a video card nor diamonds
                        if (oneClickGiftDialog != null && oneClickGiftDialog.get() != null) {
                            // Closing stores "2" and reruns appVersions with the same bean. That
                            // run takes the oneClickGift "2" branch, going to the activity message
                            // or userLuck, and the gift branch is not entered again.
                            oneClickGiftDialog.get().setOnCloseClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MMKVUtils.saveString("oneClickGift", "2");
                                    AppUtils.umengEventObject(getContext(), "even_close_button");
                                    appVersions(appVersionsBean);
                                }
                            });
                            oneClickGiftDialog.get().show(getChildFragmentManager(), "oneClickGiftDialog");
                            AppUtils.umengEventObject(getContext(), "even_new_user_award");
                        }
                    }
                }
            } else {
                ivOneKeyVoice.setVisibility(View.GONE);
                    if (TextUtils.equals(MMKVUtils.getString("EXTRA_USER_VER", "2"), "1")) {
                        mPresenter.activityMessage();
                    }
            }
        }
    }

    /**
     * Wraps the pushed version data so it runs the same setAppVersions chain as the presenter
     * reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppVersions(AppVersionDataDataBean bean) {
        if (bean == null) {
            return;
        }
        LogKit.i("EvenBus onAppVersions: %s", JsonUtils.toJson(bean));
        AppVersionsBean appVersionsBean = new AppVersionsBean();
        appVersionsBean.setAppVersions(bean);
        setAppVersions(appVersionsBean);
    }

    /**
     * Wraps the pushed discount so it reaches setDiscount the same way as the presenter reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscount(DiscountBean bean) {
        if (bean == null) {
            return;
        }
        LogKit.i("EvenBus onDiscount: %s", JsonUtils.toJson(bean));
        IsDiscountBean isDiscountBean = new IsDiscountBean();
        isDiscountBean.setIsDiscount(bean);
        setDiscount(isDiscountBean);
    }

    @Override
    public void isDiscount(IsDiscountBean isDiscountBean) {
        setDiscount(isDiscountBean);
    }

    /**
     * A null bean hides the entry. Otherwise only urlType "1" or "2" shows it. The click listener
     * is installed in every non-null case and reads urlType again at click time.
     */
    public void setDiscount(IsDiscountBean map) {
        if (map == null) {
            ivRecharge.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.equals("1", map.getIsDiscount().getUrlType())
                 || TextUtils.equals("2", map.getIsDiscount().getUrlType())){
            ivRecharge.setVisibility(View.VISIBLE);
        }else {
            ivRecharge.setVisibility(View.GONE);
        }

        ivRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.umengEventObject(getContext(),"even_recharge_entrance");
                if (TextUtils.equals("1", map.getIsDiscount().getUrlType())){
                    // Both types open the same discount page with the discount as JSON. Type "2"
                    // also passes the service order id as JSON.
                    WebViewActivity.start(getContext(),Constants.WEB_URL +
                            "st/page/app/payDiscount/index.html","",true,new Gson().toJson(map.getIsDiscount()));
                } else if (TextUtils.equals("2", map.getIsDiscount().getUrlType())){
                    WebViewActivity.start(getContext(),Constants.WEB_URL + "st/page/app/payDiscount/index.html","",true,new Gson().toJson(map.getIsDiscount()),new Gson().toJson(map.getIsDiscount().getServiceOrderId()));
                }
            }
        });

    }

    @Override
    public void queryUserGreet(UserGreetBean userGreetBean, int serial) {

    }

    @Override
    public void appBannerCase(BannerListBean bannerListBean) {

    }


    /**
     * Each resume reloads the button animation, choosing the free variant when videoCardNum is
     * above zero.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogKit.i("video num>> " + Integer.parseInt(MMKVUtils.getString("videoCardNum", "0")));
        int videoNum = Integer.parseInt(MMKVUtils.getString("videoCardNum", "0"));
        String aniResName = videoNum > 0 ? "one_key_match_for_free.svga" : "one_key_match.svga";
        SVGAParser parser = new SVGAParser(getActivity());
        parser.decodeFromAssets(aniResName, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                // The decode reports back later, so the button is checked for null before use.
                // stepToFrame(0, true) starts playback from the first frame.
                if (null != ivOneKeyVoice) {
                    ivOneKeyVoice.setVideoItem(videoItem);
                    ivOneKeyVoice.stepToFrame(0, true);
                }
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // Only when the combination API is off does the fragment request versions and discount
        // itself. Otherwise those values reach it only through the onAppVersions and onDiscount
        // subscriptions. Because this runs on every resume, setAppVersions can repeat, and isFirst
        // and START_VERSION limit what shows again.
        if (!AppConfigKits.INSTANCE.isUseCombinationApi()) {
            mPresenter.appVersions();
            mPresenter.isDiscount();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        oneClickGiftDialog = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        oneClickGiftDialog = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * onDestroyView, onDestroy and onDetach each clear the gift reference and unregister from
     * EventBus. The isRegistered check makes the later calls no-ops, and initView registers again
     * when a new view is built.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        oneClickGiftDialog = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds the selected tab's label: bold, bottom-aligned and dark. applyDimension with unit 0
     * (pixels) returns 20 unchanged, so the text is 20 sp.
     */
    TextView getTabText(TabLayout.Tab tab) {
        TextView it1 = new TextView(getActivity());
        it1.getPaint().setFakeBoldText(true);
        it1.setGravity(Gravity.BOTTOM);
        it1.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(0,
                20, getResources().getDisplayMetrics()));
        it1.setTextColor(getResources().getColor(R.color.color_0F0F0F));
        it1.setText(tab.getText());
        return it1;
    }

    @Override
    protected void initView(View rootView) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRelativeLayout.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        ivOneKeyVoice.setVisibility(MMKVUtils.getString("EXTRA_GENDER", "1").equals("2") ? View.GONE : View.VISIBLE);

        viewPageFragmentAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), tabLayout, viewPager, this);
        viewPageFragmentAdapter.addTab(getContext().getResources().getString(R.string.main_tab_recommend),
                "recommend", RecommendFragment.class, new Bundle());
        viewPager.setAdapter(viewPageFragmentAdapter);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                new com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Titles come from the adapter's tab list by position, so getTabs() must stay in
                // step with the pager's pages.
                tab.setText(viewPageFragmentAdapter.getTabs().get(position).title);
            }
        });
        tabLayoutMediator.attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogKit.i("onTabSelected>> " + tab.getPosition());
                // Only the selected tab carries the custom bold view; onTabUnselected removes it
                // again.
                tab.setCustomView(getTabText(tab));
                if (tab.getPosition() == 0) {
                    AppUtils.umengEventObject(getContext(), "even_recommend_page");
                }
                if (TextUtils.equals(tab.getText(), getString(R.string.main_tab_nearby))) {
                    AppUtils.umengEventObject(getContext(), "even_nearby_page");
                }
                if (TextUtils.equals(tab.getText(), getString(R.string.main_tab_new))){
                    AppUtils.umengEventObject(getContext(), "even_new_page");
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Gives the first tab the same bold view that onTabSelected applies.
        tabLayout.getTabAt(0).setCustomView(getTabText(tabLayout.getTabAt(0)));

        // Logs a tracking point on every tap. During an active call it only shows a toast.
        // Otherwise it proceeds only when AppUtils.isFastClick() returns true: requestType is
        // cleared so retries use requestPerKeyVoiceMisstion, and the permission list opens.
        ivOneKeyVoice.setOnClickListener((View v) -> {
            Tracker.getInstance().operationPoint("","一键匹配","无","发起");
            if (Constants.AV_CHAT_STATUS) {
                ToastKit.showShortToast("当前正在通话中");
                return;
            }
            if (AppUtils.isFastClick()) {
                requestType = null;
                WeakReference<Activity> activityWeakReference = new WeakReference<>(getActivity());
                DialogUtils.getInstance().permissionsPreListDialog(activityWeakReference.get(), false, true, true, true,
                        new DialogUtils.CommonConfirmOnClickListener() {
                            @Override
                            public void onConfirmClick(View view) {
                                requestPerKeyVoiceMisstion();
                            }
                        });
            }
        });

        // Clearing the static flag keeps the banner hidden for later setActivityInfo calls in this
        // process.
        iv_close.setOnClickListener(v -> {
            Constants.IS_SHOW_HOME_PAGE_MAKE_FRIEND = false;
            ll_make_friend.setVisibility(View.GONE);
        });

        if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("2")) {
            ivOneKeyVoice.setVisibility(View.GONE);
        }
    }

}
