/*
 * Shows a settings screen as a RecyclerView of SettingItem rows, first built from locally stored
 * switch values and then rebuilt when the view model delivers the user's privacy data. Each row
 * carries an integer type code: plain rows route taps to other screens or actions, and switch rows
 * send the new status through the view model and update the item once the request succeeds. The
 * screen also holds logout with job cancellation, links to the agreement pages, an app update
 * check behind a storage permission request, and a hidden search entry opened by tapping a spacer
 * five times within three seconds. The adapter is created in initView, the listeners are wired in
 * initBinding, and the privacy list is requested in initData.
 */
package com.calnelio.play.ui.mine.setting

import android.Manifest
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ktx.clickDebounce
import app.ktx.launchAndCollect
import app.util.JsonUtils
import app.util.ToastKit
import com.calnelio.arch.app.base.AppManager
import com.calnelio.play.AppContext
import com.calnelio.play.BuildConfig
import com.calnelio.play.Constants
import com.calnelio.play.R
import com.calnelio.play.common.base.AbsBaseActivity
import com.calnelio.play.common.bean.AppVersionsBean
import com.calnelio.play.common.bean.UserPrivacyBean
import com.calnelio.play.common.dialog.UpdateVersionDialog
import com.calnelio.play.common.dialog.UpdateVersionLoadingDialog
import com.calnelio.play.common.params.RequestParams
import com.calnelio.play.common.utils.AppConfigKits
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.NotificationsUtils
import com.calnelio.play.common.utils.QiYuUtils
import com.calnelio.play.common.utils.SwitchHelper
import com.calnelio.play.common.widget.DialogUtils
import com.calnelio.play.databinding.ActivitySettingBinding
import com.calnelio.play.pop.PopConfirm
import com.calnelio.play.ui.home.HomeFragment
import com.calnelio.play.ui.login.LoginTelCodeActivity
import com.calnelio.play.ui.mine.SettingItem
import com.calnelio.play.ui.mine.charge.MaleChargeSettingActivity
import com.calnelio.play.ui.mine.income.IncomeActivity
import com.calnelio.play.ui.mine.setting.blacklist.BlackListActivity
import com.calnelio.play.ui.mine.setting.privacy.PrivacyActivity
import com.calnelio.play.ui.mine.setting.search.SearchUserActivity
import com.calnelio.play.ui.mine.setting.youthmodel.OpenOrCloseYouthActivity
import com.calnelio.play.ui.mine.web.WebViewActivity
import com.calnelio.play.ui.msg.im.detail.min.MinFloatServer
import com.permissionx.guolindev.PermissionX

/**
 * The adapter is lateinit and is assigned only in initView, so initView has to run before
 * initBinding reaches settingAdapterNew, or the property access throws.
 */
class SettingActivity : AbsBaseActivity<ActivitySettingBinding>(R.layout.activity_setting) {

    private val viewModel: SettingViewModel by viewModels()
    lateinit var settingAdapterNew: SettingAdapterNew
    val settingList = mutableListOf<SettingItem>()
    /**
     * Set after a camera or audio permission denial; it ends up holding the result for the last
     * denied permission only, and it tells the tip dialog whether the system will still show its
     * own prompt.
     */
    private var isNoAsk = false

    override fun initBinding() {
        binding.spaceV.setOnClickListener {
            continuousClick(5, 3000)
        }
        // Each successful privacy response replaces the whole list rather than patching it, so
        // switch states, and rows gated on stored values, come from the fresh data. The same
        // response is then persisted through SwitchHelper.
        viewModel.userPrivacyLiveData.observeState(this) {
            onSuccess {
                settingList.clear()
                settingList.addAll(getItemData(it))
                settingAdapterNew.setList(settingList)
                SwitchHelper.saveSwitchStatus(it)
            }
        }

        viewModel.appVersionsLiveData.observeState(this) {
            onSuccess {
                appVersions(it)
            }
        }

        // Positions outside the adapter's data, such as a stale index after a list refresh, are
        // ignored before getItem is called. Type codes not listed below, including the switch rows
        // 4 to 8 and 14, do nothing here.
        settingAdapterNew.setOnItemChildClickListener { adapter, view, position ->
            if (position < 0 || position >= settingAdapterNew.data.size) {
                return@setOnItemChildClickListener
            }
            val settingItem = settingAdapterNew.getItem(position)
            LogKit.i("setOnItemChildClickListener: ${JsonUtils.toJson(settingItem)}")
            when (settingItem.type) {
                1 -> {
                    AppUtils.umengEventObject(this, "even_blacklist")
                    BlackListActivity.start(this)
                }
                2 -> {
                    PrivacyActivity.start(this)
                }
                3 -> {
                    // 我的美颜

                    DialogUtils.getInstance().permissionsPreListDialog(this, false, true, true, true) {
                        requestPermisstion()
                    }

                }
                15 -> {
                    MaleChargeSettingActivity.start(this)

                }
                17 -> {
                    // The flag passed is true when no youth password string is stored, including
                    // when the key is missing or empty.
                    OpenOrCloseYouthActivity.start(this, TextUtils.isEmpty(MMKVUtils.getString("EXTRA_YOUTH_PSW")))
                }
                9 -> {
                    AppUtils.umengEventObject(this, "even_inform_jurisdiction")
                    // 通知权限
                    PermissionsActivity.start(this)
                }
                10 -> {
                    AppUtils.umengEventObject(this, "even_check_update")
                    //检查更新
                    viewModel.appVersions()
                }
                11 -> {
                    AppUtils.umengEventObject(this, "even_service_telation")
                    //在线客服
                    QiYuUtils.gotoQiYuPage(this, MMKVUtils.getString("EXTRA_CUSTOMER_SERVICE_USER_ID", ""))
                }
                12 -> {
                    // 账号与安全
                    AccountAndSafetyActivity.start(this)
                }
                13 -> {
                    // 我的收益
                    IncomeActivity.start(this)
                }
            }
        }

        // Maps each switch row's type code to a request type. Row 14 only saves the sound setting
        // locally and gets no server call. Any other code maps to an empty string and returns
        // early. For example, turning off row 7 logs its close event and then calls
        // userAnonymitySetup with the online-notice type and the status that AppConfigKits
        // produces for false.
        settingAdapterNew.setOnCheckedChangeListener(object : SettingAdapterNew.OnCheckedChangeListener {
            override fun onCheckedChange(settingItem: SettingItem, isChecked: Boolean, position: Int) {
                LogKit.i("onCheckedChange: ${JsonUtils.toJson(settingItem)},isChecked:${isChecked}")
                val type = when (settingItem.type) {
                    4 -> {
                        if (isChecked.not()) {
                            AppUtils.umengEventObject(this@SettingActivity, "even_new_messages_inform_close")
                        }
                        RequestParams.UserAnonymitySetup.NEW_MESSAGE.type()
                    }
                    5 -> RequestParams.UserAnonymitySetup.RECEIVE_VOICE.type()
                    6 -> RequestParams.UserAnonymitySetup.RECEIVE_VIDEO.type()
                    7 -> {
                        if (isChecked.not()) {
                            AppUtils.umengEventObject(this@SettingActivity, "even_online_notice_close")
                        }
                        RequestParams.UserAnonymitySetup.ONLINE_NOTICE.type()
                    }
                    8 -> {
                        if (isChecked.not()) {
                            AppUtils.umengEventObject(this@SettingActivity, "even_online_notice_warning_tone_close")
                        }
                        RequestParams.UserAnonymitySetup.ONLINE_NOTICE_TIPS.type()
                    }
                    14 -> {
                        //新消息提示音
                        SwitchHelper.saveNewMsgTipsSound(AppConfigKits.getSwitchStatus(isChecked))
                        RequestParams.UserAnonymitySetup.NEW_MSG_TIPS_SOUND.type()
                    }
                    else -> ""
                }
                if (type.isEmpty()) return
                if (settingItem.type != 14) {
                    userAnonymitySetup(type, AppConfigKits.getSwitchStatus(isChecked), settingItem)
                }
            }
        })

        doOnClick()

    }

    /**
     * The item is updated in the view model only on success. No failure branch is shown here, so
     * the switch the user toggled stays as tapped even if the request fails.
     */
    private fun userAnonymitySetup(type: String, openStatus: String, item: SettingItem) {
        launchAndCollect({
            viewModel.userAnonymitySetup(type, openStatus)
        }) {
            onSuccess {
                LogKit.i("userAnonymitySetup 设置成功: ${JsonUtils.toJson(item)}")
                viewModel.updateUserAnonymity(item)
            }
        }
    }

    override fun initData() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Before this response arrives, the list shown is the one initView built from stored
        // values.
        viewModel.userPrivacyList()
    }

    override fun initView() {
        settingAdapterNew = SettingAdapterNew()
        binding.rvSetting.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SettingActivity)
            adapter = settingAdapterNew
        }
        settingList.clear()
        // Passing null makes every switch fall back to its stored value or to "1".
        settingList.addAll(getItemData(null))
        settingAdapterNew.setList(settingList)
    }

    private fun doOnClick(){
        // Logout is refused while the floating call service is running, so a call is never left
        // behind by the session ending.
        binding.btnOutLogin.clickDebounce(300) {
            if (MinFloatServer.isServiceRunning()) {
                ToastKit.showWarning("当前正在通话中，请挂断通话再重试")
                return@clickDebounce
            }
            AppUtils.umengEventObject(this, "even_log_out")
            // On confirm, the session is cleared and every activity is finished before the login
            // screen starts, so no old screen remains underneath it. Static search state on
            // HomeFragment is reset, and scheduled jobs are cancelled by id.
            PopConfirm.show(this, "确认退出？", getString(R.string.cancel), getString(R.string.enter), onConfirm = {
                AppUtils.umengEventObject(this, "even_log_out_confirm")
                AppContext.getInstance().outLogin()
                AppManager.getInstance().finishAllActivities()
                val bundle = bundleOf()
                startActivity(Intent(this@SettingActivity, LoginTelCodeActivity::class.java).apply {
                    putExtras(bundle)
                })
                HomeFragment.sSearchTag = ""
                HomeFragment.sSearchTagText = ""
                val jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
                if (MMKVUtils.getString("EXTRA_GENDER", "1") == "2") {
                    jobScheduler.cancel(1001)
                } else {
                    jobScheduler.apply {
                        cancel(1002)
                        cancel(1004)
                        cancel(1005)
                    }
                }
                jobScheduler.cancel(16551001)
            })
        }
        binding.tvServiceAgreement.clickDebounce(300) {
            AppUtils.umengEventObject(this, "even_user_agreement")
            WebViewActivity.start(
                this,
                Constants.H5Url.ServiceAgreement.url(),
                "用户服务协议"
            )
        }
        binding.tvPrivacy.clickDebounce(300) {
            AppUtils.umengEventObject(this, "even_privacy_agreement")
            WebViewActivity.start(
                this,
                Constants.H5Url.PrivacyPolicy.url(),
                "用户隐私政策"
            )
        }

    }



    /**
     * Builds rows in display order from the bean, or from stored values when the bean or a field
     * is null, with every switch defaulting to "1". Female users get the online-notice pair (types
     * 7 and 8). Everyone else gets charge setting (15), income (13) and the voice and video call
     * switches (5 and 6). Account safety (12) appears only when the stored int is 1, and online
     * service (11) only when the stored string is exactly "1", so the empty default hides it.
     */
    fun getItemData(userPrivacyBean: UserPrivacyBean?): List<SettingItem> {
        val list = mutableListOf<SettingItem>()
        // 我的黑名单
        list.add(SettingItem(getString(R.string.blacklist), false, false, 1, false, true))
        // 隐私设置
        list.add(SettingItem(getString(R.string.privacy_setting), false, false, 2, false, true))
        if(!AppUtils.isFemale()) {
            // 收费设置
            list.add(SettingItem(getString(R.string.cost_setting), false, false, 15, false, true))
        }
        if(!AppUtils.isFemale()) {
            // 我的收益
            list.add(SettingItem(getString(R.string.mine_income), false, false, 13, false, true))
        }
        // 我的美颜
        list.add(SettingItem(getString(R.string.beauty_setting), false, false, 3, false, true, hasDivider = false))
        // 年青设置
        list.add(SettingItem(getString(R.string.youth_setting), false, false, 17, false, true, hasDivider = true))

        // 新消息提示
        val newMessageStatus = userPrivacyBean?.newMessageStatus ?: MMKVUtils.getString(Constants.NEW_MSG_BANNER_SWITCH, "1")
        list.add(
            SettingItem(
                getString(R.string.new_msg_tips), true, AppConfigKits.setSwitchStatus(newMessageStatus), 4, false, false
            )
        )
        // 上线提醒 女性才有
        if (com.calnelio.play.common.utils.AppUtils.isFemale()) {
            val onlineNoticeStatus = userPrivacyBean?.onlineNoticeStatus ?: MMKVUtils.getString(Constants.ONLINE_NOTICE, "1")
            list.add(
                SettingItem(
                    getString(R.string.online_notification), true, AppConfigKits.setSwitchStatus(onlineNoticeStatus), 7, false, false
                )
            )
            // 上线提醒提示音
            val onlineNoticeTipsStatus = userPrivacyBean?.onlineNoticeTipsStatus ?: MMKVUtils.getString(Constants.ONLINE_NOTICE_TIPS, "1")
            list.add(
                SettingItem(
                    getString(R.string.online_notification_sound), true, AppConfigKits.setSwitchStatus(onlineNoticeTipsStatus), 8, false, false, hasDivider = true
                )
            )
        }
        // 接受我声音来电
        else {
            val receiveVoiceStatus = userPrivacyBean?.receiveVoiceStatus ?: MMKVUtils.getString(Constants.RECEIVE_VOICE, "1")
            list.add(
                SettingItem(
                    getString(R.string.receive_voice_call), true, AppConfigKits.setSwitchStatus(receiveVoiceStatus), 5, false, false
                )
            )
            // 接受我视频来电
            val receiveVideoStatus = userPrivacyBean?.receiveVideoStatus ?: MMKVUtils.getString(Constants.RECEIVE_VIDEO, "1")
            list.add(
                SettingItem(
                    getString(R.string.receive_video_call),
                    true,
                    AppConfigKits.setSwitchStatus(receiveVideoStatus),
                    6,
                    false,
                    false,
                    hasDivider = true
                )
            )
        }

        //账号与安全
        if (MMKVUtils.getInt("account_safety", 0) == 1) {
            list.add(
                SettingItem(
                    getString(R.string.account_safety),
                    false,
                    false,
                    12,
                    false,
                    true
                )
            )
        }
        //在线客服 (the configuration's qiyuService switch)
        if ("1" == MMKVUtils.getString("EXTRA_QIYU_SERVICE", "")) {
            list.add(SettingItem(getString(R.string.online_service), false, false, 11, false, true))
        }
        //通知权限
        list.add(
            SettingItem(
                getString(R.string.notification_authority),
                false,
                false,
                9,
                false,
                true
            )
        )
        //检查更新
        list.add(
            SettingItem(
                getString(R.string.check_updates),
                false,
                false,
                10,
                true,
                true,
                getString(R.string.setting_version_name, BuildConfig.VERSION_NAME)
            )
        )

        return list
    }

    /**
     * 跳转美颜页面
     */
    private fun requestPermisstion() {
        // Camera and audio permissions must all be granted before the beauty screen opens. On any
        // denial, the tip dialog's callback calls this method again, so the user can retry as many
        // times as they like.
        PermissionX.init(this)
            .permissions(Constants.CAMERA_AUDIO_PERMISSIONS.toList())
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    BeautySettingActivity.start(this@SettingActivity)
                } else {
                    for (perm in deniedList) {
                        // The value is overwritten on each pass, so only the last permission in
                        // deniedList decides isNoAsk.
                        isNoAsk = !ActivityCompat.shouldShowRequestPermissionRationale(this@SettingActivity, perm)
                    }
                    showPerDialog()
                }
            }
    }

    private fun showPerDialog() {
        DialogUtils.getInstance().permissionsTipDialog(this, isNoAsk) {
            requestPermisstion()
        }
    }


    fun appVersions(appVersionsBean: AppVersionsBean) {
        // Only versions_code strictly above the installed version code starts the update flow.
        // Anything equal or lower shows the up-to-date toast.
        if (appVersionsBean.appVersions.versions_code > BuildConfig.VERSION_CODE) {
            // Both storage permissions are requested before any update dialog. If either is denied
            // there is no else branch, so nothing is shown and no toast appears.
            val per = PermissionX.init(this)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            per.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // A notification request is made only on API 26 and above, and only when
                    // notifications are currently disabled. The update dialog is shown either way.
                    if (NotificationsUtils.isNotificationEnabled(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        //适配8.0
                    } else {
                        //开启推送
                        NotificationsUtils.requestNotify(this@SettingActivity)
                    }
                    val dialog = UpdateVersionDialog
                        .newInstance(
                            appVersionsBean.appVersions.versionsDetails,
                            appVersionsBean.appVersions.constraint == "1"
                        )
                    dialog.setClick {
                        AppUtils.umengEventObject(this, "even_check_update_confirm")
                        // The loading dialog receives the server-supplied app_url and is shown
                        // only after the user confirms in the update dialog.
                        UpdateVersionLoadingDialog.newInstance(appVersionsBean.appVersions.app_url).show(
                            supportFragmentManager,
                            "UpdateVersionLoadingDialog"
                        )
                    }
                    dialog.show(
                        supportFragmentManager,
                        "UpdateVersionDialog"
                    )
                }
            }
        } else {
            ToastKit.show("已是最新版")
        }
    }

    /**
     * Holds the uptime timestamps of the most recent spacer taps, oldest at index 0. It is nulled
     * after a trigger so that the next tap starts a fresh array of zeros.
     */
    var mHits: LongArray? = LongArray(COUNTS)

    private fun continuousClick(count: Int, duration: Long): Boolean {
        //每次点击时，数组向前移动一位
        if (mHits == null) {
            mHits = LongArray(COUNTS)
        }
        // Shifts every timestamp one slot left, dropping the oldest, before the newest tap is
        // written at the end.
        System.arraycopy(mHits!!, 1, mHits!!, 0, mHits!!.size - 1)
        //为数组最后一位赋值
        mHits!![mHits!!.size - 1] = SystemClock.uptimeMillis()
        // The check fires when the oldest of the five stored taps is newer than now minus
        // duration. With taps at 0, 500, 1000, 1500 and 2000 ms, at 2000 the oldest is 0 > 2000 -
        // 3000, so the search screen opens. Zeros left in a fresh array only pass this check when
        // uptime is under the duration.
        if (mHits!![0] > (SystemClock.uptimeMillis() - duration)) {
            // Resetting here means five new taps are needed to trigger again, rather than every
            // further quick tap reopening the search screen.
            mHits = null
            // The log text uses the companion constants, 3 seconds and 5 clicks, not the arguments
            // passed in.
            LogKit.i("%s秒内连续点击了%s次,进入搜索页面", DURATION / 1000, COUNTS)
            SearchUserActivity.jump(this)
            return true
        }
        return false
    }

    companion object {
        /**
         * This is the length of the tap-history array, so it sets how many taps must land inside
         * the window.
         */
        const val COUNTS = 5
        const val DURATION = 3000L // 5次点击的总时间

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    SettingActivity::class.java,
                )
            )
        }


    }

}
