/*
 * Runs the app's main tabbed screen and most of the signed-in session's background work. Checking
 * a tab in the radio group calls MainPresenter.switchFragment. The presenter answers through the
 * MainContract.View callbacks, which mostly write settings to MMKV, post EventBus events or show
 * dialogs. Delayed jobs posted on a static Handler from onCreate and initView start
 * SystemHeartController services and greeting pushes; which jobs run depends on AppUtils.isFemale
 * and on whether this is the first launch of the day. Incoming audio and video calls are filtered
 * by mObserver and passed to ChatRoomManager. In the isFemale branch, one-key call offers from
 * RxBus fill a short list that expires entries after 30 seconds, and onDestroy unregisters and
 * cancels this work.
 */
package com.calnelio.play.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.calnelio.arch.app.base.AppManager;
import com.calnelio.component.base.ProgressDisplay;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.BuildConfig;
import com.calnelio.play.R;
import com.calnelio.play.common.DoubleTopEvent;
import com.calnelio.play.common.base.BaseActivity;
import com.calnelio.play.common.base.ResultBean;
import com.calnelio.play.common.bean.ActivityInfoBean;
import com.calnelio.play.common.bean.AppVersionsBean;
import com.calnelio.play.common.bean.ConfigureBean;
import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.common.bean.OnLineUserListBean;
import com.calnelio.play.common.bean.OneKeyRemoveBean;
import com.calnelio.play.common.bean.OneKeyVoiceMsgBean;
import com.calnelio.play.common.bean.PushWomanUserNewBean;
import com.calnelio.play.common.bean.SelectPageBean;
import com.calnelio.play.common.bean.SystemMsgBean;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.common.db.entity.OnlinePeopleEntity;
import com.calnelio.play.common.dialog.FemaleBackDialog;
import com.calnelio.play.common.dialog.UpdateVersionDialog;
import com.calnelio.play.common.dialog.UpdateVersionLoadingDialog;
import com.calnelio.play.common.dialog.WomanUserIFirstInfoDialog;
import com.calnelio.play.common.eventbus.Event;
import com.calnelio.play.common.eventbus.EventMainExit;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.rx.RxManage;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppConfigKits;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.NotificationsUtils;
import com.calnelio.play.common.utils.SwitchHelper;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.DialogUtils;
import com.calnelio.play.common.widget.JpushPageJumpUtils;
import com.calnelio.play.common.widget.WrapContentLinearLayoutManager;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.HttpRetrofit;
import com.calnelio.play.http.request.Tracker;
import com.calnelio.play.http.request.UserConfigRequest;
import com.calnelio.play.pop.PopOpenPermission;
import com.calnelio.play.service.SystemHeartController;
import com.calnelio.play.ui.home.HomeFragment;
import com.calnelio.play.ui.home.event.LocationEvent;
import com.calnelio.play.ui.home.event.OnRefreshEvent;
import com.calnelio.play.ui.home.onekey.ChangeUserActivity;
import com.calnelio.play.ui.home.onekey.OneKeyVoiceActivity;
import com.calnelio.play.ui.home.videomusic.VideoMusicPopupActivity;
import com.calnelio.play.ui.login.LoginTelCodeActivity;
import com.calnelio.play.ui.mine.MineFemaleFragment;
import com.calnelio.play.ui.mine.MineMaleFragment;
import com.calnelio.play.ui.mine.certification.picture.PictureVerActivity;
import com.calnelio.play.ui.mine.setting.BeautySettingActivity;
import com.calnelio.play.ui.mine.setting.youthmodel.OpenOrCloseYouthActivity;
import com.calnelio.play.ui.msg.MsgFragment;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomActivity;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager;
import com.calnelio.play.ui.msg.im.detail.min.entity.ChatOneKeyEntity;
import com.calnelio.play.ui.msg.im.detail.min.entity.IncomeCallEntity;
import com.calnelio.nim.login.receiver.CallStateHolder;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import event.AppEventBus;
import app.util.ToastKit;
import app.util.JsonUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unread.UnreadInfo;
import unread.UnreadManager;

/**
 * Main tab host. It receives the presenter's view callbacks and unread totals from UnreadManager;
 * it joins UnreadManager in initView and leaves it in onDestroy.
 */
public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements MainContract.View, UnreadManager.UnreadListener {

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.radio_btn_home)
    RadioButton radioBtnHome;
    @BindView(R.id.radio_btn_msg)
    RadioButton radioBtnMsg;
    @BindView(R.id.radio_btn_dynamic)
    RadioButton mRadioBtnDynamic;
    @BindView(R.id.radio_btn_mine)
    RadioButton radioBtnMine;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Badge text on the message tab. onUnreadNumChanged and the first queryConfigure call set it;
     * it is GONE whenever the count is zero.
     */
    @BindView(R.id.v_unread_number_tip)
    TextView mVUnreadNumberTip;
    @BindView(R.id.rl_dynamic)
    RelativeLayout rlDynamic;
    /**
     * Plain dot on the mine tab. setMineUnReadCount hides it whenever a number is shown in
     * tv_red_count, and shows it at zero only if setMineRedPoint last passed View.VISIBLE.
     */
    @BindView(R.id.v_unread_number_tip_mine)
    TextView vUnreadNumberTipMine;
    @BindView(R.id.tv_red_count)
    TextView tv_red_count;

    /**
     * Shows pending one-key call offers. Rows are added only by the RxBus subscription that
     * registerRxManager makes, and that subscription exists only on the isFemale branch of
     * onResume.
     */
    @BindView(R.id.recycler_call)
    RecyclerView mRecyclerCall;

    /**
     * Handle of the one-second expiry timer started by removeOrder. Null means no timer is
     * running, and every caller of removeOrder checks this before starting one.
     */
    Disposable mDisposableOrder;

    /**
     * Holds the SelectPageBean subscription made in selectPage; onDestroy clears it.
     */
    RxManage mRxManage = new RxManage();

    /**
     * Id of the checked tab. It comes from the intent extra "selectId", where a missing or zero
     * value means the home tab. Each tab change updates it, and restore passes it back to
     * switchFragment.
     */
    private int selectId;
    public LocationClient mLocationClient = null;

    /**
     * Intent extra key for a push payload string. gotoJushPage parses that string as SystemMsgBean
     * JSON.
     */
    private static final String JPUSH_EXAL_KEY = "JPUSH_EXAL_KEY";

    /**
     * Static, so the newest instance set in initView is the one every delayed job in this class is
     * posted on; onDestroy drops all of its pending callbacks.
     */
    private static MainHandler mMainHandler;

    private OnKeyCallNewAdapter onKeyCallNewAdapter;
    private PopupWindow popupWindow;
    /**
     * True when setMineRedPoint was last given 0 (View.VISIBLE); setMineUnReadCount reads it to
     * decide the zero-count state of the mine dot.
     */
    private boolean isVisible ;

    /**
     * Opens the main screen with no push payload, so gotoJushPage has nothing to jump to.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the main screen carrying a push payload. initView copies the payload into jPushStr,
     * and the first gotoJushPage call consumes it.
     */
    public static void start(Context context, String strJpush) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(JPUSH_EXAL_KEY, strJpush);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    private boolean isOnNewIntent;
    /**
     * Counts EventMainExit deliveries to this instance. Only the first delivery logs out, so
     * repeated or sticky re-deliveries do not open the login screen twice.
     */
    private int receiveTokenInvalidCount = 0;
    /**
     * Pending one-key offers. After every add or remove it is reassigned to
     * onKeyCallNewAdapter.getData(), so it tracks the adapter's contents.
     */
    private List<OneKeyVoiceMsgBean> mOneKeyVoiceMsgDatas = new ArrayList<>();
    /**
     * Handler whose only state is a weak link to the activity. Runnables given to postDelayed are
     * run by Handler.dispatchMessage, not by handleMessage.
     */
    private static class MainHandler extends Handler {
        // 弱引用 ，在垃圾回收时 方便被回收
        private final WeakReference<MainActivity> mActivityReference;
        public MainHandler(MainActivity activity){
            mActivityReference= new WeakReference <MainActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            final MainActivity mainActivity =mActivityReference.get();
            super.handleMessage(msg);
        }
    }

    @Override
    protected void initView() {
        isOnNewIntent = true;
        EventBus.getDefault().register(this);
        // Clearing the flag lets the incoming-call observer, which ignores every call while it is
        // true, accept calls again for this session.
        Constants.AV_CHAT_STATUS = false;
        // The payload is held until gotoJushPage runs, which is at the end of queryConfigure or
        // from onNewIntent. Jumping only then means the screen it opens sees the stored
        // configuration.
        jPushStr = getIntent().getStringExtra(JPUSH_EXAL_KEY);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starting tab: for example, an intent with no "selectId" yields 0, which is replaced by
        // the home button id.
        selectId = getIntent().getIntExtra("selectId",0);
        if (selectId == 0){
            selectId = R.id.radio_btn_home;
        }
        UserConfigRequest.getInstance().userDeviceUse(AppUtils.getLocalImei(), AppUtils.getLocalOaid(),
                AppUtils.getLocalDeviceId(),AppUtils.getLocalUniqueDeviceId(), "", "", "", "", "","","","1");
        mMainHandler = new MainHandler(this);
        Window window=getWindow();

        // Drops the translucent bar flags and lays content out full screen behind a transparent
        // status bar. Window content then starts at the top edge while the bar is still drawn over
        // it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.parseColor("#00000000"));

        setLightStatusBar(window,true);
        // Shows the starting tab directly. The listener is attached afterwards, so this first
        // switch sends no analytics event.
        mPresenter.switchFragment(selectId, getSupportFragmentManager());
        // On each tab change: one analytics event per tab, then selectId is updated, the fragment
        // is swapped, and on the message tab there may be a permission prompt.
        radioGroup.setOnCheckedChangeListener((group, id) -> {

            if (id == R.id.radio_btn_msg) {
                AppUtils.umengEventObject(this, "even_message_page");
            }
            if (id == R.id.radio_btn_mine) {
                AppUtils.umengEventObject(this, "even_my_page");
            }
            if (id == R.id.radio_btn_home) {
                LogKit.i("radio_btn_home even_home_page ");
                AppUtils.umengEventObject(this, "even_home_page");
            }
            if (id == R.id.radio_btn_dynamic) {
                AppUtils.umengEventObject(this, "even_dynamic_condition_homepage");
            }

            selectId = id;
            mPresenter.switchFragment(id, getSupportFragmentManager());
            if (id == R.id.radio_btn_msg) {
                boolean notificationsEnabled = AppUtils.isNotificationsEnabled(mActivity);
                boolean isServicePermission = AppUtils.checkFloatPermission(mActivity);
                // The permission prompt is limited to once per calendar day, keyed by the
                // yyyy-MM-dd date string saved under extra_permission_grant_time.
                String currentTime = TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd"));
                boolean equals = MMKVUtils.getString("extra_permission_grant_time", "").equals(currentTime);
                if ((!notificationsEnabled || !isServicePermission) && !equals) {
                    // If notifications are on, the missing item must be the floating-window
                    // permission, so the APPOPS page is shown. If notifications are off, the
                    // notice page is shown even when the floating permission is also missing.
                    int type = notificationsEnabled ? PopOpenPermission.SHOW_TYPE_OPEN_APPOPS : PopOpenPermission.SHOW_TYPE_OPEN_NOTICE;
                    showPopOpenPermissionDialog(type);
                    // Saving today's date makes a second visit to the message tab on the same day
                    // skip the prompt, even if permissions are still missing.
                    MMKVUtils.saveString("extra_permission_grant_time", TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")));
                }
            }
        });

        // Outside the isFemale branch, the video-push job starts after 60,000 ms and needs a
        // controller set in onCreate.
        if (!AppUtils.isFemale()) {
            if (systemHeartController != null) {
                if (mMainHandler != null) {
                    mMainHandler.postDelayed(systemHeartController::startJobVideoPushService, 1000 * 60);
                }
                // The invite job is scheduled only when videoCardNum holds text other than "0"; an
                // empty or "0" value skips it.
                if (!TextUtils.isEmpty(MMKVUtils.getString("videoCardNum", "")) &&
                        !MMKVUtils.getString("videoCardNum", "").equals("0")) {
                    if (mMainHandler != null) {
                        mMainHandler.postDelayed(systemHeartController::startJobSystemVideoInviteService, 1000 * 60);

                    }
                }
            }
        }
        // The heart service starts 30 seconds after creation, and only while Constants.START_HEART
        // is true. The flag is then cleared, so later instances do not start it again until
        // something sets the flag back.
        if (mMainHandler != null) {
            mMainHandler.postDelayed(() -> {
                if (Constants.START_HEART) {
                    if (systemHeartController != null) {
                        systemHeartController.startJobHeartService();
                    }
                    Constants.START_HEART = false;
                }
            }, 1000 * 30);
        }
        // Registers mObserver for incoming calls; onDestroy calls this with false to stop
        // listening.
        registerAVChatIncomingCallObserver(true);
        UnreadManager.getInstance().addListener(this);

        // 激光 源
        JPushInterface.setAlias(AppContext.context(), 1001, AppContext.getInstance().getCurrentUserId());

        // vivo 源
        PushClient.getInstance(this).bindAlias(AppContext.getInstance().getCurrentUserId(), new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                LogKit.business("PushClient bindAlias onStateChanged: %s", state);
            }
        });
        /** 女用户 动态隐藏
         *
         */
        if (AppUtils.isFemale()) {
            // This is only the starting state. queryConfigure and querySysDynamicConfig later set
            // these two views from server flags for either gender.
            mRadioBtnDynamic.setVisibility(View.GONE);
            rlDynamic.setVisibility(View.GONE);
        }

        mRecyclerCall.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The adapter starts on the activity's own list; later changes go through the adapter, and
        // the field is reassigned from getData().
        onKeyCallNewAdapter = new OnKeyCallNewAdapter(this);
        onKeyCallNewAdapter.setList(mOneKeyVoiceMsgDatas);
        mRecyclerCall.setAdapter(onKeyCallNewAdapter);
        // Handles the accept and refuse buttons on an offer row. The offer leaves the list before
        // any action is taken, so a tapped offer disappears whichever button was pressed.
        onKeyCallNewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mOneKeyVoiceMsgDatas = onKeyCallNewAdapter.getData();
            // Guards against a stale position, for example a click delivered after the expiry
            // timer has already removed that row.
            if (position < 0 || position > (mOneKeyVoiceMsgDatas.size() - 1)) {
                return;
            }
            OneKeyVoiceMsgBean oneKeyVoiceMsgBean = onKeyCallNewAdapter.getItem(position);
            LogKit.test("onKeyCallNewAdapter.setOnItemChildClickListener: %s", JsonUtils.toJson(oneKeyVoiceMsgBean));
            // 接听/拒绝按钮点击监听
            if (oneKeyVoiceMsgBean == null) {
                return;
            }
            onKeyCallNewAdapter.remove(oneKeyVoiceMsgBean);
            mOneKeyVoiceMsgDatas = onKeyCallNewAdapter.getData();
            // Recomputes the list height for the shorter list; see setOnKeyRvHeight for the
            // three-row cap.
            setOnKeyRvHeight();
            int id = view.getId();
            // 拒单
            if (id == R.id.iv_hang_up) {
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_ALLOCATION_SPONSOR_ROB_REFUSE);
                // Redraws up to three rows starting at the clicked position, so the rows that
                // moved up show their new content.
                onKeyCallNewAdapter.notifyItemRangeChanged(position, 3);
            } else if (id == R.id.iv_answer) {  // 接听
                // 友盟统计女士抢单接听
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_ALLOCATION_SPONSOR_ROB_ANSWER);
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_ALLOCATION_SPONSOR_ROB_ANSWER_MAIN);

                // Asks the server to take the order using the offer's id and caller. On success
                // the presenter calls connectOrder(bean), which enters the call.
                mPresenter.connectOrder(oneKeyVoiceMsgBean.getData().getId(), oneKeyVoiceMsgBean.getData().getFromUserId(), oneKeyVoiceMsgBean);

                onKeyCallNewAdapter.notifyItemRangeChanged(position, 3);
            }
        });

        // Hands logout to UserConfigRequest; this screen does nothing more here.
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            UserConfigRequest.getInstance().logout();
        });

        // When AppUtils.haveTimeOut is true and either location permission is missing, an
        // explanation dialog is shown. Confirming it leads to requestPermisstion, and then to a
        // location fix if every permission is granted.
        if (AppUtils.haveTimeOut()) {
            if (!PermissionX.isGranted(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || !PermissionX.isGranted(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                DialogUtils.getInstance().permissionsLocationListDialog(this, new DialogUtils.CommonConfirmOnClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        requestPermisstion();
                    }
                });
            }
        }
        // Subscribes to requests from elsewhere to switch to the message tab.
        selectPage();

    }

    /**
     * Looks at up to 20 running tasks. It moves the first task whose base activity belongs to this
     * package to the front, then launches c1 with a launcher-style intent so the task resumes at
     * its root. No task is touched if none matches.
     */
    @SuppressLint("NewApi")
    public void isRunningForegroundToApp1(Context context, Class c1) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int count = 20;
        List<ActivityManager.RunningTaskInfo> appTasks = activityManager.getRunningTasks(count);
        for (ActivityManager.RunningTaskInfo appTask : appTasks) {
            if (appTask.baseActivity.getPackageName().equals(context.getPackageName())) {
                LogKit.i("timerTask  pid " + appTask.id);
                LogKit.i("timerTask  processName " + appTask.topActivity.getPackageName());
                LogKit.i("timerTask  getPackageName " + context.getPackageName());
                activityManager.moveTaskToFront(appTask.id, ActivityManager.MOVE_TASK_WITH_HOME);
                Intent intent = new Intent(context, c1);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the base onCreate call. initView and the delayed jobs below read it, and each
        // job skips its work while it is null.
        systemHeartController = SystemHeartController.Companion.get(AppContext.context());
        super.onCreate(savedInstanceState);
        // After process recreation, the presenter gets back the fragments saved in
        // onSaveInstanceState. The "mine" key is read as the female or male fragment according to
        // AppUtils.isFemale, matching what was saved.
        if (savedInstanceState != null) {
            mPresenter.mHomeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "home");
            mPresenter.mMsgFragment = (MsgFragment) getSupportFragmentManager().getFragment(savedInstanceState, "msg");
            if (AppUtils.isFemale()) {
                mPresenter.mMineFemaleFragment = (MineFemaleFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mine");
            } else {
                mPresenter.mMineFragment = (MineMaleFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mine");
            }
            mPresenter.switchFragment(selectId, getSupportFragmentManager());
        }
        // Resets the per-launch greeting state. pushWomanUserNew reads SYSTEM_MSG_IS_BACK and
        // writes the two user ids, and the 120-second job below reads
        // SYSTEM_MSG_FEMALE_SEND_COUNT.
        Constants.SYSTEM_MSG_FEMALE_SEND_COUNT = 0;
        MMKVUtils.saveBoolean("SYSTEM_MSG_IS_BACK", false);
        MMKVUtils.saveString("SYSTEM_MSG_BACK_USER1_ID", "");
        MMKVUtils.saveString("SYSTEM_MSG_BACK_USER2_ID", "");

        if (AppUtils.isFemale()) {
            String currentTime = TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd"));
            String dayStart = MMKVUtils.getString("MALE_DAY_START", "");
            // MALE_DAY_START holds the date of the last launch for both branches and is rewritten
            // at the end of this method. So "not equal to today" means this is the first launch of
            // the day.
            if (!dayStart.equals(currentTime)) {
                DaoProvider.getUserInfoDayFirstDao().deleteEntityByTime(TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")));
                mPresenter.onlineUserListInitNew("3", "common");
                if (mMainHandler != null) {
                    mMainHandler.postDelayed(() -> {
                        String type = "";
                        // Picks the second request by how many sends were counted in the first 120
                        // seconds: exactly 3 gives "pay", 1, 2 or 4 and above give "potential",
                        // and 0 skips the request and starts the 5M job instead.
                        if (Constants.SYSTEM_MSG_FEMALE_SEND_COUNT == 3) {
                            type = "pay";
                            mPresenter.onlineUserListInitNew("3", type);
                            if (mMainHandler != null) {
                                mMainHandler.postDelayed(() -> {
                                    if (systemHeartController != null) {
                                        systemHeartController.startJobServiceV2(true);
                                    }
                                }, AppUtils.randomInt(180, 120) * 1000);
                            }
                        } else if (Constants.SYSTEM_MSG_FEMALE_SEND_COUNT >= 1) {
                            type = "potential";
                            mPresenter.onlineUserListInitNew("3", type);
                            if (mMainHandler != null) {
                                mMainHandler.postDelayed(() -> {
                                    if (systemHeartController != null) {
                                        systemHeartController.startJobServiceV2(true);
                                    }
                                }, AppUtils.randomInt(180, 120) * 1000);
                            }
                        } else {
                            if (systemHeartController != null) {
                                systemHeartController.startJobService5MV2(true);
                            }
                        }
                    }, 1000 * 120);
                }
            } else {
                // On a later launch the same day, one request with type "all" is sent, followed by
                // the V2 job after a random delay.
                mPresenter.onlineUserListInitNew("3", "all");
                if (mMainHandler != null) {
                    mMainHandler.postDelayed(() -> {
                        if (systemHeartController != null) {
                            systemHeartController.startJobServiceV2(true);
                        }
                    }, AppUtils.randomInt(180, 120) * 1000);
                }

            }
        } else { // 单身汉
            // Outside the isFemale branch: the first launch of the day asks for "3" greetings with
            // isFirst true and starts the message job after two minutes. A later launch asks for
            // "1" with isFirst false and starts the job after 30 seconds.
            if (!MMKVUtils.getString("MALE_DAY_START", "").equals(TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")))) {
                if (mMainHandler != null) {
                    mMainHandler.postDelayed(() -> {
                        mPresenter.pushWomanUserNew("3", true);

                    }, AppUtils.randomInt(5, 3) * 1000);
                }
                if (mMainHandler != null) {
                    mMainHandler.postDelayed(() -> {
                        if (systemHeartController != null) {
                            systemHeartController.startJobMsgServiceV2();
                        }
                    }, 1000 * 60 * 2);
                }

            } else {
                if (mMainHandler != null) {
                    mMainHandler.postDelayed(() -> {
                        mPresenter.pushWomanUserNew("1", false);
                    }, AppUtils.randomInt(5, 3) * 1000);
                }
                if (mMainHandler != null) {
                    mMainHandler.postDelayed(() -> {
                        if (systemHeartController != null) {
                            systemHeartController.startJobMsgServiceV2();
                        }
                    }, 1000 * 30);
                }

            }
        }
        // Marks today as started, so the next launch today takes the same-day branches above.
        MMKVUtils.saveString("MALE_DAY_START", TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")));
    }

    /**
     * Both mine fragments are saved under "mine". If both were ever set, the female one is written
     * last and overwrites the male one.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mPresenter.mHomeFragment != null) {
            getSupportFragmentManager().putFragment(outState, "home", mPresenter.mHomeFragment);
        }
        if (mPresenter.mMsgFragment != null) {
            getSupportFragmentManager().putFragment(outState, "msg", mPresenter.mMsgFragment);
        }
        if (mPresenter.mMineFragment != null) {
            getSupportFragmentManager().putFragment(outState, "mine", mPresenter.mMineFragment);
        }
        if (mPresenter.mMineFemaleFragment != null) {
            getSupportFragmentManager().putFragment(outState, "mine", mPresenter.mMineFemaleFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        ToastKit.showText(message);
    }

    /**
     * Detects a double tap on a tab that is already in use. A second tap within 1000 ms posts a
     * scroll-to-top event for that tab.
     */
    @OnClick({R.id.radio_btn_dynamic, R.id.radio_btn_msg, R.id.radio_btn_home})
    public void onClick(View view) {
        long currenTime;
        switch (view.getId()) {
            case R.id.radio_btn_home:
                currenTime = SystemClock.uptimeMillis();
                // Example: a tap at 10,000 ms stores home = 10,000 and a tap at 10,600 ms is a
                // double tap. The stamp is not refreshed then, so a tap at 11,200 ms is 1,200 ms
                // after it, which counts as a new first tap.
                if (currenTime - home < 1000) {
                    // The home double tap is posted on both RxBus and AppEventBus, so listeners on
                    // either bus receive it.
                    RxBus.getInstance().post("homeDoubleTop");

                    AppEventBus.with(DoubleTopEvent.class).send(new DoubleTopEvent("homeDoubleTop"));
                } else {
                    home = currenTime;
                }
                break;
            case R.id.radio_btn_msg:
                currenTime = SystemClock.uptimeMillis();
                if (currenTime - msg < 1000) {
                    EventBus.getDefault().post(new Event.GotoMsgTopEvent());
                } else {
                    msg = currenTime;
                }
                break;
            case R.id.radio_btn_dynamic:
                currenTime = SystemClock.uptimeMillis();
                if (currenTime - dynamic < 1000) {
                    RxBus.getInstance().post("dynamicDoubleTop");

                    AppEventBus.with(DoubleTopEvent.class).send(new DoubleTopEvent("dynamicDoubleTop"));
                } else {
                    dynamic = currenTime;
                }
                break;
        }
    }

    @Override
    public void onUnreadNumChanged(UnreadInfo information) {
        // Caps the badge text: 5 shows "5", 120 shows "99+", and 0 or below hides the badge.
        int unread = information.getCount();
        LogKit.i("onUnreadNumChanged unread: %s", unread);
        String unReadStr = unread > 99 ? "99+" : String.valueOf(unread);
        if (unread > 0) {
            mVUnreadNumberTip.setText(unReadStr);
            mVUnreadNumberTip.setVisibility(View.VISIBLE);
        } else {
            mVUnreadNumberTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void potentialImgs(Map<String, String> map) {
        // String concatenation turns a missing map entry into the text "null" rather than failing.
        // queryConfigure later writes the same three keys from its own fields.
        MMKVUtils.saveString("common", "" + map.get("commonManUrl"));
        MMKVUtils.saveString("potential", "" + map.get("potentialManUrl"));
        MMKVUtils.saveString("pay", "" + map.get("payManUrl"));
    }

    @Override
    public void queryConfigure(ConfigureBean configure) {
        LogKit.i("configure:%s", JsonUtils.toJson(configure));
        // A null configuration leaves every stored value as it was, and the pending push jump also
        // waits.
        if (configure == null) {
            return;
        }
        // The server sends seconds and the stored value is in milliseconds, for example
        // newsBannerTime 5 is stored as 5000.
        MMKVUtils.saveLong(Constants.NEW_MSG_BANNER_TIME, configure.newsBannerTime * 1000L);
        MMKVUtils.saveLong(Constants.NEW_MSG_BANNER_INTERVAL, configure.newsBannerInterval * 1000L);
        SwitchHelper.saveSwitchStatus(configure.privacySetup);
        MMKVUtils.saveString("approval_status", configure.greetDetailVersion);
        MMKVUtils.saveInt("CHARGE_STATUS", configure.potential);
        MMKVUtils.saveInt("account_safety", configure.accountSafeSwitch);
        MMKVUtils.saveInt("extra_open_snapshot", configure.videoScreenshotFlag);
        MMKVUtils.saveString("extra_service_head", configure.serviceHeadImg);
        MMKVUtils.saveString("EXTRA_QIYU_SERVICE", configure.qiyuService);
        MMKVUtils.saveString("EXTRA_SHOW_WX_PAY", configure.wxButton);
        MMKVUtils.saveString("EXTRA_SHOW_ALI_PAY", configure.zfbButton);
        MMKVUtils.saveString("EXTRA_SPLASH_URL", configure.appStartImg);
        if (configure.SendGiftSafeTips != null) {
            MMKVUtils.saveString(Constants.SHOW_GIFT_GIVING_CONFIG, JsonUtils.toJson(configure.SendGiftSafeTips));
        }
        if (configure.videoBoxConfig != null) {
            MMKVUtils.saveString(Constants.VIDEO_BLIND_BOX_CONFIG, JsonUtils.toJson(configure.videoBoxConfig));
        }
        // The activity list is wrapped in an ActivityInfoBean and stored as JSON under
        // ACTIVE_PARTY_INTO_NEW, so readers can rebuild the whole bean.
        ActivityInfoBean activityInfoBean = new ActivityInfoBean();
        activityInfoBean.activityList = configure.activityList;
        MMKVUtils.saveString("ACTIVE_PARTY_INTO_NEW", new Gson().toJson(activityInfoBean));
        // firstInMain starts at 1 and is raised at the end of this block, so the tracking call and
        // the badge recount run only on the first configuration of this instance.
        if (firstInMain == 1) {
            Tracker.getInstance().operationPoint("", "登录页面", "无", "登录");
            // When AppConfigKits.isNotFlavorApprovalStatus is true, the message badge is hidden
            // and no total is pushed to UnreadManager.
            if (AppConfigKits.isNotFlavorApprovalStatus()) {
                mVUnreadNumberTip.setVisibility(View.GONE);
            } else {
                int unreadNum = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                LogKit.i(TAG + " unreadNum>>> " + unreadNum);
                if (unreadNum > 0) {
                    String unReadStr = String.valueOf(unreadNum);
                    mVUnreadNumberTip.setText(unReadStr);
                    mVUnreadNumberTip.setVisibility(View.VISIBLE);
                } else {
                    mVUnreadNumberTip.setVisibility(View.GONE);
                }

                int onlinePeopleUnRead = DaoProvider.getOnlinePeopleDao().getNotReadCount(AppContext.getInstance().getCurrentUserId());
                // Example: 3 unread messages, 2 stored system notices and 1 unread online-user
                // entry give a total of 6.
                UnreadManager.getInstance().setUnreadCount(unreadNum + MMKVUtils.getInt("EXTRA_SYS_MSG_NOT_READ", 0) + onlinePeopleUnRead); //总红点数 = 接口信息+头像红点+未读信息
            }

            firstInMain = firstInMain + 1;
        }

        MMKVUtils.saveString("isTakePic", configure.isTakePic);
        // Outside the isFemale branch the gift flag is forced to "2", so onStart never asks for
        // the register gift.
        if (!AppUtils.isFemale()) {
            MMKVUtils.saveString("EXTRA_REGISTER_GIFT", "2");
        }
        MMKVUtils.saveString("extra_wo_man_dynamic", configure.woManDynamic);
        MMKVUtils.saveString("extra_man_dynamic", configure.manDynamic);
        MMKVUtils.saveString(Constants.GREETING_INTERVAL, configure.greetInterval);
        MMKVUtils.saveString("approval_status", configure.greetDetailVersion);
        // Shows the dynamic tab only when the flag for the user's gender is exactly "1"; null or
        // any other value hides it.
        if (AppUtils.isFemale()) {
            mRadioBtnDynamic.setVisibility("1".equals(configure.woManDynamic) ? View.VISIBLE : View.GONE);
            rlDynamic.setVisibility("1".equals(configure.woManDynamic) ? View.VISIBLE : View.GONE);
        } else {
            mRadioBtnDynamic.setVisibility("1".equals(configure.manDynamic) ? View.VISIBLE : View.GONE);
            rlDynamic.setVisibility("1".equals(configure.manDynamic) ? View.VISIBLE : View.GONE);
        }
        MMKVUtils.saveString(Constants.OPERATION_POINT, configure.operationPoint);
        // These writes overwrite what potentialImgs stored under the same keys, so whichever
        // response arrives last sets them.
        MMKVUtils.saveString("common", configure.commonManUrl);
        MMKVUtils.saveString("potential", configure.potentialManUrl);
        MMKVUtils.saveString("pay", configure.payManUrl);
        if (configure.userServiceMap != null) {
            MMKVUtils.saveString("EXTRA_CUSTOMER_SERVICE_USER_ID", configure.userServiceMap.getUserId());
        }

        // 会员折扣
        if (configure.isDiscount != null) EventBus.getDefault().post(configure.isDiscount);

        // 通知首页活动
        if (configure.activityList != null) EventBus.getDefault().post(configure.activityList);
        // Update information is only posted here; a subscriber elsewhere must act on it.
        if (configure.appVersions != null) EventBus.getDefault().post(configure.appVersions);

        // TextUtils.equals handles null, so a missing server flag stores false and never throws.
        // Note that isShowKeyVoice and homeTab are true for "2" while the others test "1".
        MMKVUtils.saveBoolean("switchVideo", TextUtils.equals(configure.switchVideo, "1"));
        MMKVUtils.saveBoolean("fateConfig", TextUtils.equals(configure.fateConfig, "1"));
        MMKVUtils.saveInt("switchVideoTime", configure.duration);
        // 一键拨打气泡提示隐藏
        MMKVUtils.saveBoolean("isShowKeyVoice", TextUtils.equals("2", configure.isShowKeyVoice));
        MMKVUtils.saveBoolean("homeTab", TextUtils.equals("2", configure.percentage));
        MMKVUtils.saveBoolean("newTab", TextUtils.equals("1", configure.newcomerTab));
        EventBus.getDefault().post(new Event.NearbyShowCase(configure.isShowKeyVoice, configure.percentage, configure.newcomerTab,
                configure.greetDetailVersion));
        MMKVUtils.saveBoolean("homeSearch", TextUtils.equals(configure.ageItemStatus, "1"));
        // On the flavor this check selects, mixed push through the messaging SDK is enabled or
        // disabled to match isApprovalStatus; the callbacks only log the result.
        if (AppConfigKits.isHuaweiFlavor()) {
            NIMClient.getService(MixPushService.class).enable(AppConfigKits.isApprovalStatus()).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    LogKit.i("MixPushService enable:%s", "onSuccess");
                }

                @Override
                public void onFailed(int code) {
                    LogKit.i("MixPushService onFailed:%s", code);
                }

                @Override
                public void onException(Throwable exception) {
                    LogKit.e(exception, "MixPushService onFailed:%s", exception.getMessage());
                }
            });
        }
        // Consumes any push payload now that the configuration is stored.
        gotoJushPage();
    }

    @Override
    public void querySysConfig(String configValue) {
        // Setting the flag to "2" before showing the popup stops onStart, which asks only while
        // the flag is "1", from requesting the gift again.
        MMKVUtils.saveString("EXTRA_REGISTER_GIFT", "2");
        PopupWindow popupWindow = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.popup_new_gift, null, false));
        popupWindow.setWidth(RecyclerView.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RecyclerView.LayoutParams.WRAP_CONTENT);
        ImageView ivBtn = popupWindow.getContentView().findViewById(R.id.iv_btn);
        TextView tv_amount = popupWindow.getContentView().findViewById(R.id.tv_amount);
        tv_amount.setText(configValue);
        ivBtn.setOnClickListener(v -> {
            // Accepting calls the presenter and closes the popup. Tapping outside also closes it,
            // since the popup is focusable and outside-touchable, but then nothing is accepted.
            mPresenter.acceptLoginGift();
            popupWindow.dismiss();
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // showAtLocation throws if the activity window cannot take a popup, for example while it
        // is finishing. The error is printed and no popup appears.
        try {
            popupWindow.showAtLocation(frameLayout, Gravity.CENTER, 0, 0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void querySysDynamicConfig(String dynamicConfig) {
        // "1" shows the dynamic tab and its container; any other value hides both.
        if (dynamicConfig.equals("1")) {
            mRadioBtnDynamic.setVisibility(View.VISIBLE);
            rlDynamic.setVisibility(View.VISIBLE);
        } else {
            mRadioBtnDynamic.setVisibility(View.GONE);
            rlDynamic.setVisibility(View.GONE);
        }
    }

    public void setMineUnReadCount(int count) {
        // Example: count 0 hides the number and shows the dot only if isVisible; count 7 shows
        // "7"; count 150 shows "99+". A negative count changes nothing.
        if (count == 0) {
            tv_red_count.setVisibility(View.GONE);
            if(isVisible){
                vUnreadNumberTipMine.setVisibility(View.VISIBLE);
            }else {
                vUnreadNumberTipMine.setVisibility(View.GONE);
            }

        } else if (count > 0) {
            vUnreadNumberTipMine.setVisibility(View.GONE);
            tv_red_count.setVisibility(View.VISIBLE);
            if (count > 99) {
                tv_red_count.setText("99+");
            } else {
                tv_red_count.setText(count + "");
            }
        }
    }

    public void setMineRedPoint(int visible) {
        // Callers pass a View visibility constant; 0 is View.VISIBLE and is remembered for
        // setMineUnReadCount.
        isVisible = visible==0;
        vUnreadNumberTipMine.setVisibility(visible);
    }

    @Override
    public void appVersions(AppVersionsBean appVersionsBean) {
        // only versions newer than this build's version code are offered
        if (appVersionsBean.getAppVersions().getVersions_code() > BuildConfig.VERSION_CODE) {
            // The second argument is true when the server's constraint value equals "1".
            UpdateVersionDialog updateVersionDialog = UpdateVersionDialog.newInstance(appVersionsBean.getAppVersions().getVersionsDetails(),
                    appVersionsBean.getAppVersions().getConstraint().equals("1"));
            // Downloading needs both storage permissions. If either is denied, a toast is shown
            // and the update does not start.
            updateVersionDialog.setClick(v -> PermissionX.init(MainActivity.this)
                    .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            UpdateVersionLoadingDialog.newInstance(appVersionsBean.getAppVersions().getApp_url())
                                    .show(getSupportFragmentManager(), "UpdateVersionLoadingDialog");
                        } else {
                            ToastKit.show("无法升级，请给存储权限");
                        }
                    }));
            updateVersionDialog.show(getSupportFragmentManager(), "UpdateVersionDialog");
        }
    }

    @Override
    public void connectOrder(OneKeyVoiceMsgBean bean) {
        /**
         * 友盟统计女士抢单
         * 女士剧单成功人数
         */
        AppUtils.umengEventObject(this, UmengEvent.EVEN_ALLOCATION_SPONSOR_ROB_ANSWER_SUCCESS);
        ToastKit.showText("您已抢单成功，语音接通中");
        // Builds the call entry from the offer: type "1" becomes an audio call and any other type
        // a video call, with the one-click price used for both price fields.
        ChatOneKeyEntity entity = new ChatOneKeyEntity();
        entity.account = bean.getData().getFromUserId();
        entity.avChatType = bean.getData().getType().equals("1") ? AVChatType.AUDIO : AVChatType.VIDEO;
        entity.userName = bean.getData().getNickName();
        entity.isOneKeyVoice = true;
        entity.headImg = bean.getData().getHeadImg();
        entity.from = "4";
        entity.price = "" + bean.getData().getOneClickVoicePrice();
        entity.priceTitle = "" + bean.getData().getOneClickVoicePrice();
        entity.callActive = "2";
        ChatRoomManager.getInstance().enterChatRoom(entity, MainActivity.this);
    }

    @Override
    public void femaleDialogBack() {
        // The dialog appears only while MainActivity is the top activity, and the flag is cleared
        // so onResume does not show it a second time.
        if (AppManager.getInstance().currentActivity() instanceof MainActivity) {
            FemaleBackDialog femaleBackDialog = FemaleBackDialog.newInstance();
            femaleBackDialog.setOnClickListener(v -> {
            });
            femaleBackDialog.show(getSupportFragmentManager(), "FemaleBackDialog");
            MMKVUtils.saveBoolean("FEMALE_DIALOG_BACK", false);
        }
    }

    @Override
    public void onlineUserListInitNew(OnLineUserListBean onLineUserListBean) {
        // Same work as the static helper, so other code without an activity instance can store
        // results the same way.
        keepOnlineUsers(onLineUserListBean);
    }

    /** Keeps the users newly online for the online-push list, with a notice; also the background pulse's work. */
    public static void keepOnlineUsers(OnLineUserListBean onLineUserListBean) {
        // Empty or missing lists store nothing. Otherwise the list is stored as JSON, marked
        // unread (0) when online notices are on and read (1) when they are off, and a notification
        // is shown when notices are on and isApprovalStatus is false.
        if (onLineUserListBean != null && onLineUserListBean.getUserList() != null && onLineUserListBean.getUserList().size() > 0) {
            OnlinePeopleEntity onlinePeopleEntity = new OnlinePeopleEntity();
            onlinePeopleEntity.content = new Gson().toJson(onLineUserListBean.getUserList());
            onlinePeopleEntity.userId = AppContext.getInstance().getCurrentUserId();
            onlinePeopleEntity.read = SwitchHelper.isOnlineNotice() ? 0 : 1;
            onlinePeopleEntity.requestTime = TimeUtils.getCurTimeMills();
            DaoProvider.getOnlinePeopleDao().insert(onlinePeopleEntity);
            if (SwitchHelper.isOnlineNotice() && !AppConfigKits.isApprovalStatus()) {
                NotificationsUtils notificationsUtils = new NotificationsUtils();
                notificationsUtils.sendNotification("有新用户上线了...", "");
            }
        }
    }

    @Override
    public void pushWomanUserNew(List<PushWomanUserNewBean.DataBean> pushWomanUser, boolean isFirst) {
        LogKit.test("Random2: %s", TimeUtils.getCurTimeString());
        LogKit.test("Random2Json: %s", new Gson().toJson(pushWomanUser));
        // Replaces the shared pushWomanUsers list with this response. The delayed callbacks below
        // read it by index later.
        if (!pushWomanUsers.isEmpty()) {
            pushWomanUsers.clear();
        }
        if (!pushWomanUser.isEmpty()) {
            pushWomanUsers.addAll(pushWomanUser);
        }
        // Nothing was returned, so no greeting is sent and no follow-up is scheduled.
        if (pushWomanUsers.size() <= 0) {
            return;
        }
        // A repeat fetch with several users sends them all at once, with no callbacks and no
        // follow-ups. Example: 3 users with isFirst false gives three sendMsg calls. A single user
        // with isFirst false falls through to the callback path below.
        if (pushWomanUsers.size() > 1 && !isFirst) {
            for (int i = 0; i < pushWomanUsers.size(); i++) {
                sendMsg(pushWomanUsers.get(i), null);
            }
            return;
        }
        // Sends the first user. Only its success schedules more: with isFirst true, the staged
        // second and third greetings; with isFirst false, timed server requests.
        sendMsg(pushWomanUser.get(0), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (isFirst) {
                    // The first user's id is recorded under SYSTEM_MSG_BACK_USER1_ID after that
                    // user's greeting has been sent.
                    MMKVUtils.saveString("SYSTEM_MSG_BACK_USER1_ID", pushWomanUsers.get(0).getUser().getUserId());
                    if (mMainHandler != null) {
                        mMainHandler.postDelayed(() -> {
                            LogKit.e("Random3", TimeUtils.getCurTimeString());
                            // The second greeting is sent only if at least two users came back,
                            // after a random delay of AppUtils.randomInt(20, 10) seconds.
                            if (pushWomanUsers.size() >= 2) {
                                sendMsg(pushWomanUsers.get(1), new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void result) {
                                        MMKVUtils.saveString("SYSTEM_MSG_BACK_USER2_ID", pushWomanUsers.get(1).getUser().getUserId());
                                        // ticks once a second for 60 seconds, then greets again on completion
                                        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(60L).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long tick) throws Throwable {
                                                // Once a second for up to 60 seconds, the third user
                                                // is sent if SYSTEM_MSG_IS_BACK is true, a 0-or-1
                                                // draw gives 1, and at least three users are held.
                                                if (MMKVUtils.getBoolean("SYSTEM_MSG_IS_BACK", false)
                                                        && new Random().nextInt(2) == 1
                                                        && pushWomanUsers.size() >= 3) {
                                                    sendMsg(pushWomanUsers.get(2), null);
                                                    // Emptying the list makes the size check fail on
                                                    // later ticks, so the third user is sent at most
                                                    // once.
                                                    if (!pushWomanUser.isEmpty()) {
                                                        pushWomanUsers.clear();
                                                    }
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Throwable {
                                            }
                                        }, new Action() {
                                            @Override
                                            public void run() throws Throwable {
                                                // If SYSTEM_MSG_IS_BACK became true during the 60
                                                // seconds, the timed requests below are skipped.
                                                if (MMKVUtils.getBoolean("SYSTEM_MSG_IS_BACK", false)) {
                                                    return;
                                                }
                                                Observable.interval(0L, 15L, TimeUnit.SECONDS).take(AppUtils.randomInt(2, 1)).subscribeOn(Schedulers.computation())
                                                        .flatMap(tick -> {
                                                            // Each tick requests one user (count "1"). The heart
                                                            // transformer logs a non-OK result and still returns
                                                            // its options as the bean.
                                                            BaseReqEntity<Map<String, String>> reqEntity = new BaseReqEntity<>();
                                                            Map<String, String> map = new HashMap<>();
                                                            map.put("count", "1");
                                                            reqEntity.setOptions(map);
                                                            return HttpRetrofit.getInstance().apiService.pushWomanUserNew(reqEntity)
                                                                    .compose(HttpRetrofit.getInstance().toTransformerHeart(resultBean -> {
                                                                        if (!resultBean.getCommon().isOk()) {
                                                                            LogKit.e("errorHttp", "" + resultBean.getCommon().getDesc());
                                                                        }
                                                                        return (PushWomanUserNewBean) resultBean.getOptions();
                                                                    }));
                                                        })
                                                        .subscribe(userBean -> {
                                                            NotificationsUtils notificationsUtils = new NotificationsUtils();
                                                            // A response with no users shows nothing for that
                                                            // tick.
                                                            if (userBean.getUser().size() <= 0) {
                                                                return;
                                                            }
                                                            PushWomanUserNewBean.DataBean dataBean = (PushWomanUserNewBean.DataBean) userBean.getUser().get(0);
                                                            // The notice is built only outside the isFemale
                                                            // branch, only with a greeting present, and only
                                                            // when isApprovalStatus is false. An image is
                                                            // preferred over audio, and with neither nothing is
                                                            // shown.
                                                            if (!AppUtils.isFemale() && dataBean.getGeet() != null) {
                                                                if (!AppConfigKits.isApprovalStatus()) {
                                                                    if (!TextUtils.isEmpty(dataBean.getImg())) {
                                                                        if (dataBean.getGeet() != null) {
                                                                            notificationsUtils.sendImg(dataBean.getImg(), dataBean.getUser().getUserId(),
                                                                                    dataBean.getGeet().getContent());
                                                                        }
                                                                    } else if (dataBean.getAudio() != null) {
                                                                        notificationsUtils.sendAudio(dataBean.getAudio(), dataBean.getUser().getUserId(),
                                                                                dataBean.getGeet().getContent());
                                                                    }
                                                                }
                                                            }
                                                        }, new ConsumerError() {
                                                            @Override
                                                            public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {
                                                                LogKit.e("error", responseThrowable.msg);
                                                            }
                                                        }, new Action() {
                                                            @Override
                                                            public void run() throws Throwable {
                                                                LogKit.i("打招呼结束");
                                                            }
                                                        });
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                    }
                                });
                            }
                        }, AppUtils.randomInt(20, 10) * 1000);
                    }
                } else {
                    // Repeat path: after a random delay, AppUtils.randomInt(3, 1) requests are
                    // made 15 seconds apart, each showing at most one greeting notice.
                    LogKit.e("Random3", TimeUtils.getCurTimeString());
                    if (mMainHandler != null) {
                        mMainHandler.postDelayed(() -> {
                            LogKit.e("Random3", TimeUtils.getCurTimeString());
                            int randomInt = AppUtils.randomInt(3, 1);
                            LogKit.e("Random4", "" + randomInt);
                            // A draw of zero or below makes no requests at all.
                            if (randomInt > 0) {
                                // one greeting request every 15 seconds, randomInt times
                                Observable.interval(0L, 15L, TimeUnit.SECONDS).take(randomInt).subscribeOn(Schedulers.computation())
                                        .flatMap(tick -> {
                                            BaseReqEntity reqEntity = new BaseReqEntity<>();
                                            Map map = new HashMap<>();
                                            map.put("count", "1");
                                            reqEntity.setOptions(map);
                                            return HttpRetrofit.getInstance().apiService.pushWomanUserNew(reqEntity)
                                                    .compose(HttpRetrofit.getInstance().toTransformerHeart(resultBean -> {
                                                        if (!resultBean.getCommon().isOk()) {
                                                            LogKit.e("errorHttp", "" + resultBean.getCommon().getDesc());
                                                        }
                                                        return (PushWomanUserNewBean) resultBean.getOptions();
                                                    }));
                                        })
                                        .subscribe(userBean -> {
                                            NotificationsUtils notificationsUtils = new NotificationsUtils();
                                            if (userBean.getUser().size() > 0) {
                                                PushWomanUserNewBean.DataBean dataBean = (PushWomanUserNewBean.DataBean) userBean.getUser().get(0);
                                                if (!AppUtils.isFemale() && dataBean.getGeet() != null) {
                                                    if (!TextUtils.isEmpty(dataBean.getImg())) {
                                                        if (dataBean.getGeet() != null) {
                                                            notificationsUtils.sendImg(dataBean.getImg(), dataBean.getUser().getUserId(),
                                                                    dataBean.getGeet().getContent());
                                                        }
                                                    } else if (dataBean.getAudio() != null) {
                                                        notificationsUtils.sendAudio(dataBean.getAudio(), dataBean.getUser().getUserId(),
                                                                dataBean.getGeet().getContent());
                                                    }
                                                }
                                            }
                                        }, new ConsumerError() {
                                            @Override
                                            public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {
                                                LogKit.e("error", responseThrowable.msg);
                                            }
                                        }, new Action() {
                                            @Override
                                            public void run() throws Throwable {
                                                LogKit.e("打招呼结束");
                                            }
                                        });
                            }
                        }, AppUtils.randomInt(20, 10) * 1000L);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                LogKit.e("order", "onFailed  i  = " + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogKit.e("order", "onException thro = " + exception.getMessage());
            }
        });
    }

    /**
     * Shows one greeting for the given user, with the same limits as above: nothing in the
     * isFemale branch or while isApprovalStatus is true. An image greeting is preferred, then
     * audio; with neither, the text is inserted as a local chat message.
     */
    private void sendMsg(PushWomanUserNewBean.DataBean userBean, RequestCallback<Void> callback) {
        if (AppUtils.isFemale()) {
            return;
        }
        if (AppConfigKits.isApprovalStatus()) {
            return;
        }
        NotificationsUtils notificationsUtils = new NotificationsUtils();
        if (!AppUtils.isFemale() && userBean.getGeet() != null) {
            if (!TextUtils.isEmpty(userBean.getImg())) {
                if (userBean.getGeet() != null) {
                    // A null callback is replaced with a no-op, so sendImg and sendAudio always
                    // receive a callback object.
                    notificationsUtils.sendImg(userBean.getImg(), userBean.getUser().getUserId(), userBean.getGeet().getContent(),
                            callback == null ? new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                }

                                @Override
                                public void onFailed(int code) {
                                }

                                @Override
                                public void onException(Throwable exception) {
                                }
                            } : callback);
                }
            } else if (userBean.getAudio() != null) {
                notificationsUtils.sendAudio(userBean.getAudio(), userBean.getUser().getUserId(), userBean.getGeet().getContent(),
                        callback == null ? new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                            }

                            @Override
                            public void onFailed(int code) {
                            }

                            @Override
                            public void onException(Throwable exception) {
                            }
                        } : callback);
            } else if (userBean.getGeet() != null) {
                // The text-only case writes a local P2P message and passes no callback, so
                // pushWomanUserNew's follow-ups never run for such a user.
                NimMsgServiceKit.insertLocalMessage(MessageBuilder.createTextMessage(userBean.getUser().getUserId(),
                        SessionTypeEnum.P2P, userBean.getGeet().getContent()), userBean.getUser().getUserId());
            }
        }
    }

    private void setOnKeyRvHeight() {
        // Posted so the rows have been laid out before the first row's height is measured.
        mRecyclerCall.post(() -> {
            // Three or fewer offers leave the height as it is. With more, the list is fixed at
            // three rows, for example rows of 80 px give a height of 240 px.
            if (mOneKeyVoiceMsgDatas.size() <= 3) {
                return;
            }
            View childAt = mRecyclerCall.getChildAt(0);
            if (childAt != null) {
                int height = childAt.getHeight();
                ViewGroup.LayoutParams layoutParams = mRecyclerCall.getLayoutParams();
                layoutParams.height = 3 * height;
                mRecyclerCall.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void womanUserFirstInfo(String onlineUrl) {
        // Only closes the loading dialog; the URL is not used here.
        hideLoadingDialog();
    }

    @Override
    public void switchTab(String content) {
        // Any value other than "msg", including empty text, selects home. radioGroup.check fires
        // the tab listener, so the fragment switch and analytics follow.
        if (content.equals("msg")) {
            radioGroup.check(R.id.radio_btn_msg);
        } else {
            radioGroup.check(R.id.radio_btn_home);
        }
    }

    @Override
    public void nearbyShowCase(boolean isAgeScope) {
        // Stores the presenter's result under the same key that queryConfigure writes, so
        // whichever call runs later wins.
        MMKVUtils.saveBoolean("isShowKeyVoice", isAgeScope);
    }

    @Override
    public void updateUserAuthorityCase() {
        // 更新 APP 权限成功回调
    }

    @Override
    public void userApproveListCase(MineVerBean mineVerBean) {
        AppUtils.isFemale();
    }

    private void showPopOpenPermissionDialog(int showTypePopo) {
        // Shown only while the activity passes ContextChecker. The popup cannot be closed with the
        // back key or by touching outside it, so the user must act on PopOpenPermission.
        if (mActivity != null && ContextChecker.check(this.mActivity)) {
            AppUtils.umengEventObject(this, UmengEvent.EVEN_PERMISSION_SHOW);
            new XPopup.Builder(mActivity)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(new PopOpenPermission(mActivity, showTypePopo)).show();
        }
    }


    @Override
    protected void onDestroy() {
        // Cleanup after the base destroy: unregister buses and listeners, stop location, cancel
        // delayed jobs and Rx work.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UnreadManager.getInstance().removeListener(this);
        // Runs before mObserver is nulled below, so the same observer object that was registered
        // is the one removed.
        registerAVChatIncomingCallObserver(false);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = null;

        // With the field cleared, any later call to registerAVChatIncomingCallObserver builds a
        // new observer in its else branch.
        mObserver = null;
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        // Disposes the offer subscriptions and timer and empties the offer list.
        unregisterRxManager();
        if (systemHeartController != null) {
            systemHeartController = null;
        }
        if (mRxManage != null) {
            mRxManage.clear();
        }
    }


    private SystemHeartController systemHeartController;


    /**
     * Closes every tracked activity, asks the system to kill this package's background processes,
     * then opens the phone-code login screen in a fresh task from the application context.
     */
    private void exitApp() {
        AppManager.getInstance().exitApp(this);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(getPackageName());
        Intent intent = new Intent(this, LoginTelCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppContext.getInstance().getApplicationContext().startActivity(intent);
    }

    /**
     * Last-tap stamps in uptime milliseconds. mBackPressedTime gates the 3-second exit on back;
     * home, msg and dynamic gate the 1-second double tap in onClick.
     */
    private long mBackPressedTime = 0;
    private long home = 0;
    private long msg = 0;
    private long dynamic = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRestart(Event.RestartPulseEvent event) {
        LogKit.i("onEventRestart-------------------------------------");
        // Restarts the heart service one second later through reStartEvent.
        reStartEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocation(LocationEvent event) {
        LogKit.i("LocationEvent-------------------------------------");
        // Starts a new single-shot location request whenever another screen asks for one.
        getLocationInfo();
    }

    // 在MainActivity里面设置所有权限的监听
    private void requestPermisstion() {
        if (mMainHandler != null) {
            // Waits 500 ms before asking for Constants.MAIN_PERMISSIONS, and fetches a location
            // only if every one of them is granted.
            mMainHandler.postDelayed(() -> PermissionX.init(MainActivity.this)
                    .permissions(Constants.MAIN_PERMISSIONS)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            getLocationInfo();
                        }
                    }), 500);
        }
    }

    private void reStartEvent() {
        if (mMainHandler != null) {
            // Delayed by 1000 ms and skipped if the controller was cleared by onDestroy.
            mMainHandler.postDelayed(() -> {
                if (systemHeartController != null) {
                    systemHeartController.startJobHeartService();
                }
            }, 1000);
        }
    }

    private void getLocationInfo() {
        // Each call builds its own client; the listener stops that client at its first callback.
        // Together with a scan span of 0, this gives one fix per call.
        LocationClient mLocationClient = new LocationClient(AppContext.getInstance().getApplicationContext());

        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                mLocationClient.stop();
                // Only GPS, network and offline fixes are used; any other location type, or a null
                // location, is ignored.
                if (bdLocation != null && (bdLocation.getLocType() == BDLocation.TypeGpsLocation ||
                        bdLocation.getLocType() == BDLocation.TypeNetWorkLocation ||
                        bdLocation.getLocType() == BDLocation.TypeOffLineLocation)) {

                    String locationCity = bdLocation.getCity();

                    // Coordinates are stored as strings, and OnRefreshEvent tells the nearby
                    // screens to read them again.
                    MMKVUtils.saveString("Latitude", bdLocation.getLatitude() + "");
                    MMKVUtils.saveString("Longitude", bdLocation.getLongitude() + "");
                    // 通知 附近查询定位 界面更新
                    EventBus.getDefault().post(new OnRefreshEvent());
                    if (mPresenter != null) {  // 更新定位 和 信息
                        // Uses the city when present and falls back to the district, for example
                        // an empty city with district "X" sends "X".
                        mPresenter.saveUserLocationCase(TextUtils.isEmpty(locationCity) ? bdLocation.getDistrict() : locationCity,
                                bdLocation.getLongitude() + "", bdLocation.getLatitude() + "");
                    }
                }
            }
        });

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setCoorType("gcj02");//可选，设置返回经纬度坐标类型，默认gcj02
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);//可选，是否需要地址信息，默认为不需要，即参数为false
        option.setIsNeedAltitude(false);//可选，设置是否需要海拔高度信息
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false  可以用来计算位置
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);//定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    private String jPushStr;

    /**
     * Takes the payload from the intent's data URI first, and from the JPUSH_EXAL_KEY extra only
     * if the URI gave nothing, then jumps at once.
     */
    private void getJpushStr() {
        if (getIntent() != null && getIntent().getData() != null) {
            jPushStr = getIntent().getData().toString();
        }
        if (getIntent() != null && TextUtils.isEmpty(jPushStr) && getIntent().getExtras() != null) {
            jPushStr = getIntent().getExtras().getString(JPUSH_EXAL_KEY);
        }
        gotoJushPage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the new intent, since onParseIntent and getJpushStr read it
        // through getIntent.
        setIntent(intent);
        onParseIntent();
        getJpushStr();
        // A missing "toHome" means 0 and selects home. 1 selects messages and 2 selects mine. A
        // tab that is already checked is not clicked again, so no analytics event is sent for it.
        int toHome = intent.getIntExtra("toHome", 0);
        if (toHome == 0 && !radioBtnHome.isChecked()) {
            radioBtnHome.performClick();
        } else if (toHome == 1 && !radioBtnMsg.isChecked()) {
            radioBtnMsg.performClick();
        } else if (toHome == 2 && !radioBtnMine.isChecked()) {
            radioBtnMine.performClick();
        }
        // 激光 源
        JPushInterface.setAlias(AppContext.context(), 1001, AppContext.getInstance().getCurrentUserId());

    }

    private void gotoJushPage() {
        // One-shot: jPushStr is emptied after the jump, so later queryConfigure calls do not
        // repeat it.
        if (!TextUtils.isEmpty(jPushStr)) {
            SystemMsgBean msgBean = JsonUtils.fromJson(jPushStr, SystemMsgBean.class);
            JpushPageJumpUtils.getInstance().jump(msgBean);
            jPushStr = "";
        }
    }

    private void onParseIntent() {
        // Handles a tap on a message notification that carries an IMMessage under the SDK's notify
        // key.
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra(
                    "com.netease.nim.EXTRA.NOTIFY_CONTENT");
            LogKit.test(TAG, "-- " + message.getFromAccount() + " -- " + message.getSessionId());
            switch (message.getSessionType()) {
                case P2P:
                    // Only P2P senders whose account is not 8 characters long open the chat
                    // screen, for example a 7-character account opens it and an 8-character one
                    // does not.
                    if (message.getFromAccount().length() != 8) {
                        com.calnelio.play.ui.msg.im.detail.ChatRoomActivity.start(this, message.getFromAccount(), message.getFromNick());
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Exit needs two back presses within 3000 ms, for example presses at 5,000 and 7,500 ms
        // exit, while 5,000 and 8,500 ms only show the hint again.
        long currentTime = SystemClock.uptimeMillis();
        if (currentTime - mBackPressedTime < 3 * 1000) {

            AppManager.getInstance().exitApp(this);
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.killBackgroundProcesses(getPackageName());
        } else {
            mBackPressedTime = currentTime;
            ToastKit.showResource(R.string.tip_double_click_exit, 3000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听物理返回  按
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = SystemClock.uptimeMillis();
            if (currentTime - mBackPressedTime < 3 * 1000) {
                ChatRoomManager.getInstance().destroyRoom();
                AppManager.getInstance().exitApp(this);
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                activityManager.killBackgroundProcesses(getPackageName());
            } else {
                mBackPressedTime = currentTime;
                ToastKit.showResource(R.string.tip_double_click_exit, 3000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sticky, so an exit event posted before this activity registered is delivered as soon as it
     * does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMainExit eventMainExit) {
        if (eventMainExit == null) {
            return;
        }
        LogKit.i("onEventMainThread EventMainExit: %s", JsonUtils.toJson(eventMainExit));
        receiveTokenInvalidCount ++;
        String msg = "";
        int errorCode = eventMainExit.errorCode;
        switch (errorCode) {
            // Example: code 30001 on the first delivery uses exitReason as the message; codes 2
            // and 3 always use it; any other code logs out with an empty toast.
            case 30001:
                if (receiveTokenInvalidCount == 1) {
                    msg = eventMainExit.exitReason;
                }
                break;
            case 2:
            case 3:
                msg = eventMainExit.exitReason;
                break;
            default :
                break;
        }
        // Later deliveries only raise the counter, so the user is sent to login once per instance.
        if (receiveTokenInvalidCount == 1) {
            outLogin(msg, errorCode);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When EXTRA_GENDER is "1", reports camera and audio permission states as "1" for granted
        // and "2" for not, with index 1 first and index 0 second.
        if (MMKVUtils.getString("EXTRA_GENDER", "").equals("1")) {
            mPresenter.updateUserAuthorityCase(
                    ContextCompat.checkSelfPermission(this, Constants.CAMERA_AUDIO_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED ? "1" : "2",
                    ContextCompat.checkSelfPermission(this, Constants.CAMERA_AUDIO_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED ? "1" : "2");
            // Asks for the register gift only outside combination-API mode, and only while
            // EXTRA_REGISTER_GIFT is "1".
            if (!AppConfigKits.INSTANCE.isUseCombinationApi() && MMKVUtils.getString("EXTRA_REGISTER_GIFT", "2").equals("1")) {
                mPresenter.querySysConfig("RegisterGiftDiamond");
            }
        } else {
            if (!AppConfigKits.INSTANCE.isUseCombinationApi()) {
                mPresenter.womanUserFirstInfo();
            }
        }
        // Outside combination-API mode, settings come from these separate calls on each start; in
        // that mode onResume's queryConfigure brings them together.
        if (!AppConfigKits.INSTANCE.isUseCombinationApi()) {
            mPresenter.queryUserService();
            if (AppUtils.isFemale()) {
                mPresenter.querySysDynamicConfig("WoManDynamic");
            } else {
                mPresenter.querySysDynamicConfig("ManDynamic");
            }
            mPresenter.potentialImgs();
            BaseReqEntity reqEntity = new BaseReqEntity();
            Map<String, String> map = new HashMap<>();
            map.put("configName", Constants.GREET_INTERVAL);
            reqEntity.setOptions(map);
            HttpRetrofit.getInstance().apiService
                    .querySysConfig(reqEntity)
                    .compose(HttpRetrofit.getInstance().toTransformer())
                    .subscribe(stringStringMap -> {
                        LogKit.i("GREETING_INTERVAL>> " + stringStringMap.toString());
                        // Stores the greeting interval exactly as returned. Errors are ignored, so
                        // the value saved earlier stays.
                        String systemConfig = (String) stringStringMap.get("systemConfig");
                        MMKVUtils.saveString(Constants.GREETING_INTERVAL, systemConfig);
                    }, new ConsumerError() {
                        @Override
                        public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {
                        }
                    });
        }
    }

    /**
     * 1 until the first queryConfigure finishes its one-time block.
     */
    private int firstInMain = 1;

    /**
     * Users from the latest pushWomanUserNew response. The staged greeting callbacks read them by
     * index 0, 1 and 2.
     */
    private ArrayList<PushWomanUserNewBean.DataBean> pushWomanUsers = new ArrayList<>();

    private void selectPage(){
        // Subscribes only while the activity passes ContextChecker. Only a SelectPageBean naming
        // the message tab has any effect.
        if(!ContextChecker.check(this)) return;
        mRxManage.add(RxBus.getInstance().toObservable(SelectPageBean.class)
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(selectPageBean -> {
                if(selectPageBean.getSelectId() == R.id.radio_btn_msg && mPresenter!= null){
                    if(radioGroup != null){
                        radioGroup.check(R.id.radio_btn_msg);
                    }
                }
            }, new ConsumerError() {
                @Override
                public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {
                    LogKit.i(responseThrowable.getMessage());
                }
            }));

    }

    private void outLogin(String msg, int errorCode) {
        // Clears the session, shows msg (which may be empty), closes any progress display and
        // opens the phone-code login screen; errorCode is not used.
        AppContext.getInstance().outLogin();
        ToastKit.showText(msg);
        ProgressDisplay.getInstance().dismiss();
        LoginTelCodeActivity.start(this);
    }

    private IncomeCallEntity getIncomeCallEntity(AVChatData data, Map<String, String> extra, boolean eneKeyVoice) {
        IncomeCallEntity entity = new IncomeCallEntity();
        // A missing or empty age becomes 0; other values are read with Integer.parseInt.
        String age =  extra.get("age");
        entity.userName = extra.get("userName");
        entity.age = TextUtils.isEmpty(age) ? 0 : Integer.parseInt(age);
        entity.age = TextUtils.isEmpty(age) ? 0 : Integer.parseInt(age);
        entity.city = extra.get("city");
        entity.headImg = extra.get("headImg");
        entity.data = data;
        entity.price = extra.get("price");
        entity.from = extra.get("from");
        entity.priceTitle = extra.get("priceTitle");
        entity.isOneKeyVoice = eneKeyVoice;
        // extra_call_active is copied as is; the fallback observer fills it by gender before
        // calling this method.
        entity.callActive = extra.get("extra_call_active");
        entity.isMalePay = extra.get("isMalePay");
        entity.isNewVersion =  extra.get("isNewVersion");
        LogKit.i("来电实例：" + entity.toString());
        return entity;
    }


    // incoming call handler in use until onDestroy clears it
    Observer<AVChatData> mObserver = avChatData -> {
        // Parses the call's extra JSON into a map and applies checks in order: busy, approval
        // status, active-call flag, background, then blocking screens. Only after all of them does
        // it decide whether to enter the call.
        String extraJson = avChatData.getExtra();
        Map<String, String> extra = new Gson().fromJson(extraJson, Map.class);
        LogKit.i("来电监听>> registerAVChatIncomingCallObserver Extra Message-> " + extraJson);
        // Busy means the call-state holder is not IDLE or a chat id is already in use; the new
        // call is then refused at once.
        if (CallStateHolder.getInstance().getState() != CallStateHolder.State.IDLE ||
                AVChatManager.getInstance().getCurrentChatId() != 0) {
            Log.i("TAG", "reject incoming call data =" + avChatData.toString()
                    + " as local phone is not idle");
            // notify caller has hang up the phone
            AVChatManager.getInstance().sendControlCommand(avChatData.getChatId(), (byte) 9, null);
            return;
        }
        if (AppConfigKits.isApprovalStatus()) {
            return;
        }
        if (Constants.AV_CHAT_STATUS) {
            return;
        }

        // If the app is in the background, its task is brought forward first so the call screen
        // can appear.
        if (AppUtils.isAppBackground(this)) {
            isRunningForegroundToApp1(this, MainActivity.class);
        }
        // No call is entered while a chat room, the video popup or the beauty settings screen is
        // open.
        if (AppManager.getInstance().hasActivityOfClass(ChatRoomActivity.class)) {
            return;
        }
        if (AppManager.getInstance().hasActivityOfClass(VideoMusicPopupActivity.class)) {
            return;
        }
        if (AppManager.getInstance().hasActivityOfClass(BeautySettingActivity.class)) {  // 美颜设置
            return;
        }

        if (avChatData.getChatType() == AVChatType.VIDEO) {
            AppUtils.umengEventObject(this, "even_chat_video_passivity");
        } else if (avChatData.getChatType() == AVChatType.AUDIO) {
            AppUtils.umengEventObject(this, "even_chat_voice_passivity");
        }

        if (AppManager.getInstance().getActivityCount() > 0) {
            // An extra of isOneKeyVoice "1" closes the one-key screens and enters the call as a
            // one-key call.
            if(extra.get("isOneKeyVoice") !=null && extra.get("isOneKeyVoice").equals("1")){
                AppManager.getInstance().removeActivitiesOfClass(OneKeyVoiceActivity.class);
                AppManager.getInstance().removeActivitiesOfClass(ChangeUserActivity.class);
                IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , true);
                ChatRoomManager.getInstance().enterChatRoom(entity, this);

            }else {
                Activity activity = AppManager.getInstance().currentActivity();
                // On top of a one-key screen, only a call with no isOneKeyVoice key is entered (as
                // one-key). Any other value is dropped without a reply.
                if(activity instanceof OneKeyVoiceActivity|| activity instanceof ChangeUserActivity){
                    if(extra.get("isOneKeyVoice") ==null){
                        AppManager.getInstance().removeActivitiesOfClass(OneKeyVoiceActivity.class);
                        AppManager.getInstance().removeActivitiesOfClass(ChangeUserActivity.class);
                        IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , true);
                        ChatRoomManager.getInstance().enterChatRoom(entity, this);
                    }
                    return;
                }
                // Ordinary calls follow the user's voice and video receive switches. A call whose
                // switch is off is neither entered nor refused here.
                if (SwitchHelper.isReceiveVoice() && avChatData.getChatType() == AVChatType.AUDIO) {
                    IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , false);
                    ChatRoomManager.getInstance().enterChatRoom(entity, this);
                }
                if(SwitchHelper.isReceiveVideo() && avChatData.getChatType() == AVChatType.VIDEO){
                    IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , false);
                    ChatRoomManager.getInstance().enterChatRoom(entity, this);
                }

            }

        } else {
            if (SwitchHelper.isReceiveVoice() && avChatData.getChatType() == AVChatType.AUDIO) {
                IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , false);
                ChatRoomManager.getInstance().enterChatRoom(entity, this);
            }
            if(SwitchHelper.isReceiveVideo() && avChatData.getChatType() == AVChatType.VIDEO){
                IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , false);
                ChatRoomManager.getInstance().enterChatRoom(entity, this);
            }
        }
    };

    /**
     * 注册/注销网络通话被叫通知　type :true/false
     */
    private void registerAVChatIncomingCallObserver(boolean type) {
        // Registers or removes mObserver. The field is set when the activity is built, so the else
        // branch runs only after onDestroy has cleared it.
        if (mObserver != null) {
            AVChatManager.getInstance().observeIncomingCall(mObserver, type);
        } else {
            // Rebuilt observer. Unlike the field version it returns on null data, and it marks
            // extra_call_active "2" or "1" by AppUtils.isFemale before building the entry.
            mObserver = avChatData -> {
                if (avChatData == null) {
                    return;
                }
                Map<String, String> extra = new Gson().fromJson(avChatData.getExtra(), Map.class); //
                LogKit.i("来电监听>> registerAVChatIncomingCallObserver Extra Message-> " + avChatData.getExtra());
                if (CallStateHolder.getInstance().getState() != CallStateHolder.State.IDLE ||
                        AVChatManager.getInstance().getCurrentChatId() != 0) {
                    Log.i("TAG", "reject incoming call data =" + avChatData.toString()
                            + " as local phone is not idle");
                    // notify caller has hang up the phone
                    AVChatManager.getInstance().sendControlCommand(avChatData.getChatId(), (byte) 9, null);
                    return;
                }
                // 已发动态审核中，暂不能拨打语音，
                if (AppConfigKits.isApprovalStatus()) {
                    return;
                }
                if (Constants.AV_CHAT_STATUS) {
                    return;
                }

                if (AppUtils.isAppBackground(MainActivity.this)) {
                    isRunningForegroundToApp1(MainActivity.this, MainActivity.class);
                }
                if (AppManager.getInstance().hasActivityOfClass(ChatRoomActivity.class)) {
                    return;
                }
                if (AppManager.getInstance().hasActivityOfClass(VideoMusicPopupActivity.class)) {
                    return;
                }
                if (AppManager.getInstance().hasActivityOfClass(BeautySettingActivity.class)) {  // 美颜设置
                    return;
                }

                if (avChatData.getChatType() == AVChatType.VIDEO) {
                    /**
                     * 其他途径初次进入聊天界面数据统计
                     * 被动接收 视频邀请
                     */
                    AppUtils.umengEventObject(MainActivity.this, "even_chat_video_passivity");
                } else if (avChatData.getChatType() == AVChatType.AUDIO) {
                    /**
                     * 被动接收 音频邀请
                     */
                    AppUtils.umengEventObject(MainActivity.this, "even_chat_voice_passivity");
                }

                if (AppUtils.isFemale()) {
                    extra.put("extra_call_active", "2");
                } else {
                    extra.put("extra_call_active", "1");
                }

                if (AppManager.getInstance().getActivityCount() > 0) {
                    if(extra.get("isOneKeyVoice") !=null && extra.get("isOneKeyVoice").equals("1")){
                        AppManager.getInstance().removeActivitiesOfClass(OneKeyVoiceActivity.class);
                        AppManager.getInstance().removeActivitiesOfClass(ChangeUserActivity.class);
                        IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , true);
                        ChatRoomManager.getInstance().enterChatRoom(entity, this);

                    }else {
                        Activity activity = AppManager.getInstance().currentActivity();
                        if(activity instanceof OneKeyVoiceActivity|| activity instanceof ChangeUserActivity){
                            if(extra.get("isOneKeyVoice") ==null){
                                AppManager.getInstance().removeActivitiesOfClass(OneKeyVoiceActivity.class);
                                AppManager.getInstance().removeActivitiesOfClass(ChangeUserActivity.class);
                                IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , true);
                                ChatRoomManager.getInstance().enterChatRoom(entity, this);
                            }
                            return;
                        }
                        // In this version, a foreground ordinary audio call is gated by
                        // isOnlineNotice, while the background branch uses isReceiveVoice.
                        if (SwitchHelper.isOnlineNotice() && avChatData.getChatType() == AVChatType.AUDIO) {
                            IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , false);
                            ChatRoomManager.getInstance().enterChatRoom(entity, this);
                        }
                        if(SwitchHelper.isReceiveVideo() && avChatData.getChatType() == AVChatType.VIDEO){
                            IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , false);
                            ChatRoomManager.getInstance().enterChatRoom(entity,MainActivity.this);
                        }

                    }

                } else {
                    if (SwitchHelper.isReceiveVoice() && avChatData.getChatType() == AVChatType.AUDIO) {
                        IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , false);
                        ChatRoomManager.getInstance().enterChatRoom(entity,MainActivity.this);
                    }
                    if(SwitchHelper.isReceiveVideo() && avChatData.getChatType() == AVChatType.VIDEO){
                        IncomeCallEntity entity = getIncomeCallEntity(avChatData, extra , false);
                        ChatRoomManager.getInstance().enterChatRoom(entity,MainActivity.this);
                    }
                }

            };
            AVChatManager.getInstance().observeIncomingCall(mObserver, type);
        }
    }

    /**
     * Stops offer handling: clears both offer subscriptions, disposes the expiry timer and empties
     * the list. Nulling the manager lets onResume call registerRxManager again.
     */
    public void unregisterRxManager() {
        if (mRxManageForSnatch != null) {
            mRxManageForSnatch.clear();
        }
        if (mDisposableOrder != null) {
            mDisposableOrder.dispose();
        }
        mRxManageForSnatch = null;
        mDisposableOrder = null;
        if (mOneKeyVoiceMsgDatas != null) {
            mOneKeyVoiceMsgDatas.clear();
            onKeyCallNewAdapter.setList(mOneKeyVoiceMsgDatas);
        }
    }

    private RxManage mRxManageForSnatch;

    /**
     * Subscribes to new offers and to removal notices. onResume calls it in the isFemale branch
     * only while mRxManageForSnatch is null.
     */
    private void registerRxManager() {
        if (mRxManageForSnatch == null) {
            mRxManageForSnatch = new RxManage();
        }

        mRxManageForSnatch.add(RxBus.getInstance()
                .toObservable(OneKeyVoiceMsgBean.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                    LogKit.business("收到一键拨打信息: %s", JsonUtils.toJson(bean));
                    if (bean == null) {
                        return;
                    }
                    OneKeyVoiceMsgBean.DataBean dataBean = bean.getData();
                    if (dataBean == null) {
                        return;
                    }
                    if (AppConfigKits.isApprovalStatus()) {  // 审核中
                        return;
                    }
                    // 设置是否接受一键
                    if(!SwitchHelper.isReceiveOneClick()) return;
                    // Stamps the arrival time in local milliseconds; removeOrder measures the
                    // 30-second limit from this value.
                    dataBean.setLocalTime(TimeUtils.getCurTimeMills());
                    String type = dataBean.getType();
                    // Only type "2" offers are listed, and an id already in the list is not added
                    // twice. Offers of other types still reach the timer check below.
                    if(TextUtils.equals("2", type)){
                        boolean isAdd = false;
                        for (int i = 0; i < mOneKeyVoiceMsgDatas.size(); i++) {
                            OneKeyVoiceMsgBean orderBean = mOneKeyVoiceMsgDatas.get(i);
                            if (orderBean.getData().getId().equals(dataBean.getId())) {
                                isAdd = true;
                                break;
                            }
                        }

                        if (!isAdd) {
                            onKeyCallNewAdapter.addData(bean);
                            mOneKeyVoiceMsgDatas = onKeyCallNewAdapter.getData();
                            setOnKeyRvHeight();
                        }
                        if (mOneKeyVoiceMsgDatas.size() > 0) {
                            mRecyclerCall.setVisibility(View.VISIBLE);
                        }
                    }

                    // Starts the expiry timer unless one is already running.
                    if (mDisposableOrder == null)
                        removeOrder();

                }, throwable -> LogKit.e(throwable)));


        // 一键聊天取消信息
        mRxManageForSnatch.add(RxBus.getInstance()
                .toObservable(OneKeyRemoveBean.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogKit.i("收到系统移除一键拨打信息: %s", JsonUtils.toJson(bean));
                    LogKit.i("抢听列表 mOneKeyVoiceMsgDatas: %s ", JsonUtils.toJson(mOneKeyVoiceMsgDatas));
                    String type = bean.getData().getType();
                    // Removes the listed offer with the same id. If it was among the first three
                    // rows, those rows are redrawn.
                    if(TextUtils.equals("2", type)){
                        for (int i = 0; i < mOneKeyVoiceMsgDatas.size(); i++) {
                            OneKeyVoiceMsgBean orderBean = mOneKeyVoiceMsgDatas.get(i);
                            if (orderBean.getData().getId().equals(bean.getData().getId())) {
                                onKeyCallNewAdapter.remove(orderBean);
                                if(i < 3){
                                    onKeyCallNewAdapter.notifyItemRangeChanged(0, 3);
                                }
                                if (mOneKeyVoiceMsgDatas.size() <= 0) {
                                    mRecyclerCall.setVisibility(View.INVISIBLE);
                                }
                                break;
                            }
                        }
                        mOneKeyVoiceMsgDatas = onKeyCallNewAdapter.getData();
                        setOnKeyRvHeight();
                    }
                }, e -> LogKit.e("系统移除拨打监听异常： %s", e)));
    }

    private void removeOrder() {
        // Only one timer runs at a time; a second call while one is active does nothing.
        if (mDisposableOrder != null) {
            return;
        }
        // checks the oldest pending call once a second
        mDisposableOrder = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Each tick looks only at the oldest offer, so at most one offer expires per
                    // second. Example: offers that arrive at 0 s and 5 s are removed at about 30 s
                    // and 35 s.
                    OneKeyVoiceMsgBean bean = mOneKeyVoiceMsgDatas.get(0);
                    if (bean != null) {
                        long localTime = bean.getData().getLocalTime();
                        long duration = TimeUtils.getCurTimeMills() - localTime;
                        // 超时未接 30 秒， 移除面板
                        if (duration >= 30 * 1000) {
                            LogKit.business("超时未接听，移除一键拨打信息: %s", JsonUtils.toJson(bean));
                            onKeyCallNewAdapter.remove(bean);
                            mOneKeyVoiceMsgDatas = onKeyCallNewAdapter.getData();
                            setOnKeyRvHeight();
                            // Redraws the first three rows and hides the list once no offers are
                            // left.
                            runOnUiThread(() -> {
                                onKeyCallNewAdapter.notifyItemRangeChanged(0, 3);
                                if (mOneKeyVoiceMsgDatas.size() <= 0) {
                                    if(mRecyclerCall != null)
                                        mRecyclerCall.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    }

                    // Stops and clears the timer when the list empties, so the next incoming offer
                    // starts a fresh one.
                    if (mOneKeyVoiceMsgDatas.size() <= 0) {
                        if (mDisposableOrder != null && !mDisposableOrder.isDisposed()) {
                            mDisposableOrder.dispose();
                            mDisposableOrder = null;
                        }
                    }
                }, throwable -> runOnUiThread(() -> {
                    LogKit.test("mDisposableOrder throwable: " + throwable);
                    if (mDisposableOrder != null && !mDisposableOrder.isDisposed()) {
                        mDisposableOrder.dispose();
                    }
                    mDisposableOrder = null;
                    if (mOneKeyVoiceMsgDatas.size() <= 0) {
                        onKeyCallNewAdapter.setList(mOneKeyVoiceMsgDatas);
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In combination-API mode the whole configuration is fetched again on every resume, and
        // its callback also runs gotoJushPage.
        if (AppConfigKits.INSTANCE.isUseCombinationApi()) {
            mPresenter.queryConfigure("1");
        }
        LogKit.i("onResume-------------------------------------");
        // Shows a pending dialog flagged while another screen was on top; the flag is cleared so
        // it is shown once.
        if (MMKVUtils.getBoolean("FEMALE_DIALOG_BACK", false) && AppManager.getInstance().currentActivity() instanceof MainActivity) {
            FemaleBackDialog femaleBackDialog = FemaleBackDialog.newInstance();
            femaleBackDialog.show(getSupportFragmentManager(), "FemaleBackDialog");
            MMKVUtils.saveBoolean("FEMALE_DIALOG_BACK", false);
        }
        // In the isFemale branch, offer subscriptions are made once. On return, any pending offers
        // are shown again and their expiry timer is restarted.
        if (AppUtils.isFemale()) {
            if (mRxManageForSnatch == null) {
                registerRxManager();
            }
            if (mOneKeyVoiceMsgDatas.size() > 0) {
                mRecyclerCall.setVisibility(View.VISIBLE);
                onKeyCallNewAdapter.notifyItemRangeChanged(0, 3);
                if (mDisposableOrder == null)
                    removeOrder();
            }

        }
        
        // Shown on every resume in the isFemale branch until EXTRA_USER_VER is "1". The default
        // "2" counts as not yet verified.
        if (AppUtils.isFemale() && !TextUtils.equals(MMKVUtils.getString("EXTRA_USER_VER", "2"), "1")) {
            WomanUserIFirstInfoDialog womanUserIFirstInfoDialog = WomanUserIFirstInfoDialog.newInstance();
            womanUserIFirstInfoDialog.setOnClickListener(v -> {
                // 友盟 进入女用户
                AppUtils.umengEventObject(MainActivity.this, "even_authentication");
                PictureVerActivity.start(MainActivity.this);
            });
            womanUserIFirstInfoDialog.show(getSupportFragmentManager(), "femaleDialog");
        }

        // 没有设置过青少年模式等同于没有设置密码
        if (!TextUtils.isEmpty(MMKVUtils.getString("EXTRA_YOUTH_PSW"))) {
            // A saved youth password sends the user to the youth-mode screen and finishes this
            // activity.
            OpenOrCloseYouthActivity.start(mActivity, false);
            finish();
        }
    }
}
