/*
 * Runs the phone-number login screen: SMS-code login, one-tap number login, and WeChat and QQ
 * login, all gated on a privacy-agreement checkbox whose state is kept in MMKV under
 * "PrivateAgreement" ("1" when accepted, "" otherwise). Taps go from setListener to clickCheck,
 * which validates input, calls activeDevice to report device identifiers, and then calls a
 * LoginViewModel login method. Successful results arrive through loginState in initBinding and go
 * to getLogin, which stores the user data, starts the NIM login and opens the next screen. The
 * WeChat code comes back as a WXERespEvent, and the QQ result comes back through onActivityResult.
 * isAgreement shows a consent popup and, once the user agrees, replays the pending action by
 * clickType.
 */
package com.calnelio.play.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.calnelio.arch.app.base.AppManager
import com.calnelio.play.AppContext
import com.calnelio.play.BuildConfig
import com.calnelio.play.Constants
import com.calnelio.play.R
import com.calnelio.play.common.WXERespEvent
import com.calnelio.play.common.base.AbsBaseActivity
import com.calnelio.play.common.bean.PermissionsBean
import com.calnelio.play.common.bean.UserInfoBean
import com.calnelio.play.common.bean.WxRespBean
import com.calnelio.play.common.dialog.UIDialog
import com.calnelio.play.common.umeng_event.UmengEvent
import com.calnelio.play.common.utils.AppConfigKits
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.ClickUtils
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.MiitHelper
import com.calnelio.play.common.utils.QiYuUtils
import com.calnelio.play.common.utils.SecretBase64
import com.calnelio.play.common.utils.SecretUtil
import com.calnelio.play.common.widget.DialogUtils
import com.calnelio.play.databinding.ActivityLoginTelCodeBinding
import com.calnelio.play.databinding.DialogTipCommonBinding
import com.calnelio.play.http.NetInfoProvider
import com.calnelio.play.main.MainActivity
import com.calnelio.play.pop.PopTipAgreement
import com.calnelio.play.ui.login.perfectinfo.PerfectInformationActivity
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.huawei.hms.push.HmsMessaging
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.permissionx.guolindev.PermissionX
import com.snail.antifake.jni.EmulatorDetectUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import screen.ScreenUtils
import event.AppEventBus
import app.ktx.clickAllWithDebounce
import app.ktx.clickWithDebounce
import app.ktx.dismissLoadingDialog
import app.ktx.hide
import app.ktx.isMobile
import app.ktx.show
import im.NimLoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import span.LinkClickMovementMethod
import app.util.JsonUtils
import app.ktx.launchWithLoadingAndCollect
import app.util.ToastKit
import app.util.applyStatusBarStyle

/*
*  手机号登录
* */
class LoginTelCodeActivity : AbsBaseActivity<ActivityLoginTelCodeBinding>(R.layout.activity_login_tel_code) {
    private val viewModel: LoginViewModel by viewModels()
    private val trackerViewModel: TrackerViewModel by viewModels()
    /**
     * Holds the top popup that explains the phone-state permission, set by requestPhoneState and
     * dismissed in requestPhoneStateResult once the permission result arrives.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * True when the agreement has been accepted; rewritten from MMKV in onResume and telVerify,
     * from checkbox taps, and from the one-tap auth page's privacy callback.
     */
    private var privacyState = false
    /**
     * Its parity decides what the next checkbox tap does: even checks the box, odd unchecks it.
     * onResume sets it to 1 when the box is shown checked, so the next tap sees 1 % 2 = 1,
     * unchecks the box and moves the count to 2.
     */
    private var checkClickCount = 0

    /**
     * Uptime of the last back-key press that showed the exit toast; a second press less than 3000
     * ms later exits the app.
     */
    private var mBackPressedTime: Long = 0
    /**
     * Raw MMKV "PrivateAgreement" value; showPrivateAgreement compares it with "1", and onResume
     * only tests it for emptiness.
     */
    private var agreement = ""
    /**
     * Stays true until the end of the first onResume, where it feeds the approval-status branch of
     * the checkbox decision.
     */
    private var isFirstIn = true
    private var isPostWx = false

    /**
     * When the refresh broadcast arrives, registers the app id again with the WeChat API; it does
     * nothing while api is null.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            api?.apply {
                registerApp(Constants.WEI_CHAT_ID)
            }
        }
    }

    /**
     * QQ登录回调
     */
    private var loginListener: IUiListener? = null
    /**
     * Created in initView only when AppConfigKits.isSupportQQ() is true; otherwise it stays null.
     */
    private var mTencent: Tencent? = null
    /**
     * Created in initView only when AppConfigKits.isShowWechat() is true; otherwise it stays null.
     */
    private var api: IWXAPI? = null
    /**
     * Filled asynchronously by the MiitHelper callbacks and "" until one of them runs; several
     * methods read a local oaid from MMKV LOCAL_OAID instead of this field.
     */
    private var oaid = ""
    /**
     * Device id, replaced by AppUtils.getUniqueDeviceId when the device id is empty.
     */
    private var imei = ""
    private var androidId = ""

    /**
     * Set to true only by the confirm button of the permission dialog, so the dismiss listener can
     * tell a confirm from any other dismissal.
     */
    var isOnClick = false

    /**
     * 发验证码 重发验证码
     * false 为从未点击过，true为点击过至少一次
     */
    var isSendCode = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginTelCodeActivity::class.java))
        }
    }

    /**
     * Only logs the wake-up data; getLogin passes it to OpenInstall.getWakeUp through
     * wakeOpenInstall.
     */
    private var wakeUpAdapter: AppWakeUpAdapter = object : AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData?) {
            LogKit.Forest.i("onWakeUp: %s", appData)
        }
    }

    override fun initView() {
        applyStatusBarStyle(darkFont = true)
        binding.toolbar.apply {
            title=""
            setBackgroundColor(Color.parseColor("#00000000"))
            setNavigationOnClickListener { onBackPressed() }

        }
        // Falls back from the device id to the unique device id and then to "", so imei is never
        // null here.
        imei = AppUtils.getDeviceId(this) ?: AppUtils.getUniqueDeviceId(this) ?: ""
        androidId = AppUtils.getAndroidId(this)
        // The device-usage report is sent at screen start only when an OAID is already cached in
        // MMKV.
        if (!TextUtils.isEmpty(MMKVUtils.getString(Constants.LOCAL_OAID))) {
            trackerViewModel.userDeviceUse(
                imei,
                MMKVUtils.getString(Constants.LOCAL_OAID),
                androidId,
                AppUtils.getLocalUniqueDeviceId(),
                "",
                "",
                "",
                "1", "", "", "", "",
            )
        }
        binding.toolbar.setNavigationIcon(R.mipmap.icon_back_black)
        binding.etTel.setText(MMKVUtils.getString("EXTRA_TEL") ?: "")
        // Debug builds prefill the verification code so the login can be tested without an SMS.
        binding.etCode.setText(if (AppConfigKits.isDebug()) "1111" else "")
        if (AppConfigKits.isShowWechat()) {
            api = WXAPIFactory.createWXAPI(this, Constants.WEI_CHAT_ID, true)
            api?.apply {
                registerApp(Constants.WEI_CHAT_ID)
            }
            // This registration must be matched by the unregisterReceiver in onDestroy, which
            // checks the same isShowWechat flag.
            registerReceiver(broadcastReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
            binding.tvWechatLogin.show()
        } else {
            binding.tvWechatLogin.hide()
        }

        if (AppConfigKits.isSupportQQ()) {
            mTencent = Tencent.createInstance(BuildConfig.QQ_OPENID, this)
            binding.tvQqLogin.show()
        } else {
            binding.tvQqLogin.hide()
        }

        // INVISIBLE rather than GONE keeps the row's space in the layout when neither third-party
        // login is offered.
        binding.llOtherLoginWay.visibility =
            if (AppConfigKits.isShowWechat() || AppConfigKits.isSupportQQ()) View.VISIBLE else View.INVISIBLE

        createAgreementText()
        showPrivateAgreement()
    }

    /**
     * Dispatches on the identity of the tapped view; any other view falls through with no effect.
     * Every branch uploads a behaviour event before it validates anything.
     */
    private fun clickCheck(view: View) {
        val tel = binding.etTel.text.toString()
        val code = binding.etCode.text.toString()
        val login_type = if (EmulatorDetectUtil.isEmulator(this))
            "模拟器"
        else
            "非模拟器"
        // identityCode is "" when no device id is available; the commit branch then switches imei
        // to the unique device id.
        val identityCode = AppUtils.getDeviceId(this) ?: ""
        val identityName = Build.MANUFACTURER + "_" + Build.MODEL
        androidId = AppUtils.getAndroidId(this) ?: ""
        when (view) {
            // Checks run in order: empty number, then AppContext.isMobileNum, then the agreement.
            // clickType 1 makes the popup's agree button resend the SMS itself.
            binding.btnSendCode -> {

                AppUtils.uploadBehaviorV2("用户登录页", "", "用户登录页按钮点击", "发送验证码", null, identityCode, identityName)
                if (tel.isEmpty()) {
                    ToastKit.show("手机号不能为空")
                    return
                }

                if (!AppContext.getInstance().isMobileNum(tel)) {
                    ToastKit.show("请检查手机号是否正确")
                    return
                }

                if (!isAgreement(clickType = 1)) {
                    return
                }
                activeDevice()
                sendVerifySms(tel, "2")
            }
            binding.btnCommit -> {
                AppUtils.uploadBehaviorV2("用户登录页", "", "用户登录页按钮点击", "登录", login_type, identityCode, identityName)
                if (tel.isEmpty()) {
                    ToastKit.show("手机号不能为空")
                    return
                }

                // This branch validates with the isMobile() extension, while the send-code branch
                // uses AppContext.isMobileNum.
                if (!tel.isMobile()) {
                    ToastKit.show("请检查手机号是否正确")
                    return
                }

                if (code.isEmpty()) {
                    ToastKit.show("验证码不能为空")
                    return
                }

                // With the default clickType of -1, agreeing in the popup only checks the box and
                // does not resume this login, so the user has to tap again.
                if (!isAgreement()) {
                    return
                }

                // Shows the loading dialog before the request; on success getLogin dismisses it
                // inside the NIM login callback.
                showLoading()
                AppUtils.umengEventObject(this, "even_phone_login_button")
                imei = identityCode
                if (identityCode.isEmpty()) {
                    imei = AppUtils.getUniqueDeviceId(this) ?: ""
                }
                val oaid = MMKVUtils.getString(Constants.LOCAL_OAID) ?: ""
                activeDevice()
                viewModel.smsLogin(tel, "+86",
                    code,
                    imei, oaid, androidId)
            }
            // A missing WeChat client stops here with a toast. Otherwise the auth request goes out
            // through ThirdPartLoginKits, and the resulting code comes back as a WXERespEvent
            // handled in initBinding.
            binding.tvWechatLogin -> {
                AppUtils.uploadBehaviorV2("用户登录页", "", "用户登录页按钮点击", "微信登录", null, identityCode, identityName)
                if (api != null && !api!!.isWXAppInstalled) {
                    ToastKit.show("请先安装微信客户端")
                    AppUtils.uploadBehaviorV2("用户登录页", "", "浏览QQ登录页", "无微信", null, identityCode, identityName)
                    return
                } else {
                    activeDevice()
                    AppUtils.uploadBehaviorV2("用户登录页", "", "浏览QQ登录页", "有微信", login_type, identityCode, identityName)
                }
                ThirdPartLoginKits.weChatLogin(api!!)
                AppUtils.umengEventObject(this, "even_wechat_login")

            }
            binding.tvQqLogin -> {
                AppUtils.uploadBehaviorV2("用户登录页", "", "用户登录页按钮点击", "QQ登录", null, identityCode, identityName)
                // Checks the box directly and shows no popup here; setListener already routes
                // unchecked taps to isAgreement with actionType 2.
                if (!binding.cbAgreement.isChecked) {
                    ToastKit.show("请先勾选服务协议")
                    return
                }
                if (mTencent != null && !mTencent!!.isQQInstalled(this)) {
                    ToastKit.show("请先安装QQ客户端")
                    AppUtils.uploadBehaviorV2("用户登录页", "", "浏览QQ登录页", "无QQ", null, identityCode, identityName)
                    return
                } else {
                    AppUtils.uploadBehaviorV2("用户登录页", "", "浏览QQ登录页", "有QQ", login_type, identityCode, identityName)
                    activeDevice()
                    qqLogin()
                }
            }
        }
    }

    /**
     * 发送短信验证码
     */
    @SuppressLint("SetTextI18n")
    private fun sendVerifySms(tel: String, type: String) {
        // Picks the resend event name once a previous send has succeeded, and the first-send name
        // before that.
        AppUtils.umengEventObject(this, if (isSendCode) "even_phone_verification_code_resend" else "even_phone_verification_code_send")
        launchWithLoadingAndCollect(
            { viewModel.sendVerifySms(tel, type) },
            { onSuccess { isSendCode = true } })
    }


    /**
     * Sets checkClickCount to 1 when the agreement is stored as "1" so the next tap unchecks the
     * box; the checkbox is only ever shown here, never hidden.
     */
    private fun showPrivateAgreement() {
        agreement = MMKVUtils.getString("PrivateAgreement") ?: ""
        checkClickCount = if ("1" == agreement) 1 else 0
        if ("1" != agreement) {
            binding.cbAgreement.show()
        }
    }

    override fun onPause() {
        // Saves the number only when it is non-empty, so clearing the field keeps the last saved
        // number, and initView restores it on the next visit.
        if (binding.etTel.text.toString().isNotEmpty()) {
            MMKVUtils.saveString("EXTRA_TEL", binding.etTel.text.toString())
        }
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        agreement = MMKVUtils.getString("PrivateAgreement", "")
        privacyState = agreement.isNotEmpty()
        LogKit.Forest.i("勾选隐私协议 agreement： %s ,privacyState: %s", agreement, privacyState)
        LogKit.Forest.i("onResume getFlavor>>> " + AppConfigKits.getFlavor())

        // Outside approval status the view model decides. Under approval status, the Huawei
        // flavour always starts unchecked; otherwise the box is checked exactly when privacyState
        // is true, because the first-entry case also gives 0. Example: approval status, non-Huawei
        // flavour, stored "1" gives flagPrivacy 1.
        val flagPrivacy = if (!AppConfigKits.isApprovalStatus()) {
            if (viewModel.checkProtocol()) 1 else 0
        } else {
            if (AppConfigKits.isHuaweiFlavor()) 0
            else if (isFirstIn && !privacyState) 0 else if (privacyState) 1 else 0
        }
        val pst = if (flagPrivacy == 1) true else false
        binding.cbAgreement.isChecked = pst
        if (pst) {
            binding.ivTip.visibility = View.INVISIBLE
        } else binding.ivTip.visibility = View.VISIBLE
        // Keeps the parity in step with the box: checked gives 1, so the next tap unchecks it;
        // unchecked gives 0, so the next tap checks it.
        checkClickCount = flagPrivacy
        isFirstIn = false
        AppUtils.umengEventObject(this, UmengEvent.EVEN_ENTER_INTO_PHONE_LOGIN)
        LogKit.Forest.i("onResume privacyState>>> $privacyState  agreement = $agreement")
    }

    /**
     * 一键登录
     */
    private fun telVerify() {
        // 需要已授予读取手机状态权限
        if (!PermissionX.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
            // Without the phone-state permission, one-tap login returns silently.
            return
        }
        LogKit.Forest.test("--------telVerify-------")
        privacyState = binding.cbAgreement.isChecked
        // The MMKV value overwrites the checkbox value assigned just above, so only the stored
        // agreement counts from here on.
        privacyState = !TextUtils.isEmpty(MMKVUtils.getString("PrivateAgreement"))

        // Under approval status, the Huawei flavour always passes false and other flavours pass
        // the stored agreement; otherwise viewModel.checkProtocol() decides.
        val state = when {
            AppConfigKits.isApprovalStatus() -> if (AppConfigKits.isHuaweiFlavor()) false else {
                privacyState
            }
            else -> viewModel.checkProtocol()
        }
        ThirdPartLoginKits.oneKeyLoginAuth(
            this,
            state,
            api,
            mTencent,
            { actionType, checked ->
                LogKit.Forest.i(
                    "doThirdLogin actionType： %s ,privacyState: %s",
                    actionType,
                    checked
                )
                // A third-party button tapped on the auth page goes through the consent popup with
                // clickType 2 when unchecked, so agreeing there resumes doThirdLogin with the same
                // actionType.
                if (!checked) {
                    isAgreement(clickType = 2, actionType = actionType)
                } else {
                    doThirdLogin(actionType)
                }
            },
            { privacyBlock ->
                LogKit.Forest.i("loginAuth#privacyBlock = $privacyBlock")
                // Persists the auth page's privacy checkbox to MMKV, so the next onResume shows
                // the same state.
                privacyState = privacyBlock
                val value = if (privacyState) "1" else ""
                MMKVUtils.saveString("PrivateAgreement", value)
            },
            { checked, code, token, operatorType, msg, state ->
                authSuccess(checked, code, token, msg)
            }
        )
        AppUtils.uploadBehaviorV2("用户登录页", "", "浏览手机号登录页", "有手机号", null, AppUtils.getDeviceId(this), Build.MANUFACTURER + "_" + Build.MODEL)
    }

    /**
     * 1 means WeChat and 2 means QQ, the same actionType values that setListener and the auth page
     * pass; any other value does nothing.
     */
    private fun doThirdLogin(type: Int) {
        when (type) {
            1 -> {
                // isPostWx is only set here.
                isPostWx = true
                wxLogin()
            }
            2 -> qqLogin()
        }
    }

    /**
     * Queries OpenInstall for wake-up and install data; both results are only logged.
     */
    private fun wakeOpenInstall(){
        OpenInstall.getWakeUp(intent,wakeUpAdapter)
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(appData: AppData?) {
                LogKit.Forest.i("onInstall: %s", appData)
            }
        })
    }

    /**
     * Receives the one-tap result: checked picks the verify-token login using token and code,
     * otherwise opToken, which telVerify fills with the callback's msg, goes to oneKeyLogin.
     */
    private fun authSuccess(checked: Boolean, code: String?, token: String?, opToken: String?) {
        trackerViewModel.userDeviceUse(
            imei,
            oaid,
            imei,
            AppUtils.getLocalUniqueDeviceId(),
            "",
            "",
            "",
            "", "1", "", "", "")

        val login_type = if (EmulatorDetectUtil.isEmulator(this))
            "模拟器"
        else
            "非模拟器"
        AppUtils.uploadBehaviorV2("用户登录页", "", "用户登录页按钮点击", "本机号码一键登录", login_type,
            AppUtils.getDeviceId(this), Build.MANUFACTURER + "_" + Build.MODEL)
        AppUtils.umengEventObject(this, "even_quick_login")
        // Posts showLoading to the UI thread, so it works on whatever thread the auth callback
        // runs.
        runOnUiThread {
            showLoading()
        }
        imei = AppUtils.getDeviceId(this)
        androidId = AppUtils.getAndroidId(this)
        // As elsewhere, an empty device id falls back to the unique device id.
        if (imei.isEmpty()) {
            imei = AppUtils.getUniqueDeviceId(this)
        }
        val oaid = MMKVUtils.getString(Constants.LOCAL_OAID) ?: ""
        if (checked) {
            viewModel.yiDunOneKeyLogin(token ?: "", code ?: "", "+86",
                imei, oaid, androidId)
        } else {
            viewModel.oneKeyLogin(opToken ?: "", "+86",
                imei, oaid, androidId)
        }
    }

    /**
     * clickCheck also calls activeDevice, so this path sends the activation twice.
     */
    private fun wxLogin() {
        NIMClient.initSDK()
        activeDevice()
        clickCheck(binding.tvWechatLogin)
    }

    private fun qqClickLogin() {
        NIMClient.initSDK()
        activeDevice()
        clickCheck(binding.tvQqLogin)
    }

    /**
     * Expects mTencent to exist, which initView ensures only when QQ is supported. The listener
     * handed back by ThirdPartLoginKits is stored so onActivityResult can deliver the QQ result.
     * On completion, the access token and openId go to apiThirdLogin with type "qq".
     */
    private fun qqLogin() {
        AppUtils.umengEventObject(this, "even_qq_login")
        imei = AppUtils.getDeviceId(this) ?: AppUtils.getUniqueDeviceId(this) ?: ""
        androidId = AppUtils.getAndroidId(this) ?: ""
        val oaid = MMKVUtils.getString(Constants.LOCAL_OAID) ?: ""
        ThirdPartLoginKits.qqLogin(this, mTencent!!, { loginListener = it }, loginComplete = { _, p1 ->
            runOnUiThread {
                showLoading()
            }
            viewModel.apiThirdLogin(
                mTencent!!.qqToken?.accessToken ?: "",
                mTencent!!.qqToken?.openId ?: "",
                "qq",
                imei,
                oaid,
                androidId
            )

        })
    }



    /**
     * 创建协议文本
     */
    private fun createAgreementText() {
        // Makes link spans in the agreement text clickable: the text is copied into a
        // SpannableString on the IO dispatcher and set back on the main thread.
        val et = binding.tvAgreement
        et.movementMethod = LinkClickMovementMethod.getInstance()
        lifecycleScope.launch(Dispatchers.IO) {
            val text = SpannableString(et.text)
            withContext(Dispatchers.Main) {
                et.text = text
            }
        }
    }

    override fun setListener() {
        // Every handler here uses a 300 ms debounce, so repeated taps within that window are
        // ignored.
        binding.btnSendCode.clickWithDebounce(300) {
            clickCheck(binding.btnSendCode)
        }
        binding.btnCommit.clickWithDebounce(300) {
            // The agreement is checked here and again inside clickCheck; when the box is already
            // checked, both checks pass.
            if (!isAgreement()) {
                return@clickWithDebounce
            }
            NIMClient.initSDK()
            activeDevice()
            clickCheck(binding.btnCommit)
        }
        binding.tvWechatLogin.clickWithDebounce(300) {
            if (!binding.cbAgreement.isChecked) {
                isAgreement(clickType = 2, actionType = 1)
            } else {
                clickCheck(binding.tvWechatLogin)
            }
        }
        binding.tvQqLogin.clickWithDebounce(300) {
            if (!binding.cbAgreement.isChecked) {
                isAgreement(clickType = 2, actionType = 2)
            } else {
                clickCheck(binding.tvQqLogin)
            }
        }
        // The row and the checkbox share one toggle driven by checkClickCount. Example: count 0
        // checks the box, saves "1", hides the tip and moves the count to 1; the next tap
        // unchecks, saves "" and moves the count to 2.
        listOf<View>(binding.llAgreement, binding.cbAgreement).clickAllWithDebounce(300) {
            binding.cbAgreement.isChecked = checkClickCount % 2 == 0
            checkClickCount++
            val value = if (binding.cbAgreement.isChecked) "1" else ""
            MMKVUtils.saveString("PrivateAgreement", value)
            privacyState = binding.cbAgreement.isChecked
            LogKit.Forest.i("点击隐私协议CheckBox: %s", binding.cbAgreement.isChecked)
            if (privacyState) {
                binding.ivTip.visibility = View.INVISIBLE
            } else binding.ivTip.visibility = View.VISIBLE
        }
        binding.tvOneKeyLogin.clickWithDebounce(300) {

            // Unchecked goes through the popup with clickType 5, whose agree button then calls
            // requestPhoneState itself.
            if (binding.cbAgreement.isChecked) {
                requestPhoneState()
            } else {
                isAgreement(clickType = 5)
            }

        }
        binding.etTel.setOnFocusChangeListener { _, hasFocus ->
           if (hasFocus){
               AppUtils.umengEventObject(this, "even_phone_login_import")
           }
        }
    }


    /**
     * 检查授权 判断是否勾选隐私协议
     * 1   发送验证码
     * 2   第三方登录
     * 5   本机号码一键登录
     */
    private fun isAgreement(clickType: Int = -1, actionType: Int = -1): Boolean {
        // Returns the checkbox state at once, while the popup answers later. An unchecked call
        // therefore returns false, and the pending action runs from the agree callback instead.
        // Agreeing also marks the splash agreement and runs AppContext.SDKInit, whose exceptions
        // are printed and swallowed.
        if (!binding.cbAgreement.isChecked) {
            PopTipAgreement.show(
                this,
                "取消",
                "同意",
                {
                    binding.cbAgreement.isChecked = true
                    binding.ivTip.visibility = View.INVISIBLE
                    MMKVUtils.saveString("PrivateAgreement", "1")
                    MMKVUtils.saveString("splash_private_agreement", "1")
                    try {
                        AppContext.SDKInit()
                        activeDevice()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Only 1, 2 and 5 resume an action; any other clickType, including the default
                    // -1, just leaves the box checked.
                    when (clickType) {
                        1 -> sendVerifySms(binding.etTel.text.toString(), "2")
                        2 -> doThirdLogin(actionType)
                        5 -> requestPhoneState()
                    }
                }
            )
        }
        return binding.cbAgreement.isChecked
    }


    /**
     * 读取手机状态权限说明弹窗
     */
    private fun requestPermission() {
        PermissionX.isGranted(this, Manifest.permission.READ_PHONE_STATE)
        // Once the user has permanently refused, no explanation dialog is shown.
        if (MMKVUtils.getBoolean("IS_NO_ASK_PHONE_STATE", false)) {
            return
        }
        isOnClick = false
        val dialogBinding = DialogTipCommonBinding.inflate(layoutInflater)
        val dialog = UIDialog.Builder(this).setContentView(dialogBinding.root)
            .setWidth(ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(90f))
            .setGravity(Gravity.CENTER)
            .build()
        dialog.setCanceledOnTouchOutside(false)
        // Dismissal by any means other than the confirm button still leads to the permission
        // request, so both ways out end in requestPhoneState.
        dialog.setOnDismissListener {
            if (!isOnClick) {
                requestPhoneState()
            }
        }
        dialog.show()
        dialogBinding.tvConfirm.clickWithDebounce(300) {
            isOnClick = true
            dialog.dismiss()
            requestPhoneState()
        }
    }

    /**
     * 动态申请手机读取权限
     */
    internal fun requestPhoneState() {
        // The explanation popup appears only when the user has not permanently refused and the
        // permission is not yet granted. The PermissionX request below is made in every case, and
        // its result goes to requestPhoneStateResult.
        if (!MMKVUtils.getBoolean("IS_NO_ASK_PHONE_STATE", false) && !PermissionX.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
            val mPermissionsBean = PermissionsBean()
            mPermissionsBean.name = getString(R.string.require_phone_state_introduce_title)
            mPermissionsBean.info = getString(R.string.require_phone_state_introduce_tip)

            DialogUtils.getInstance().showTopPop(this, mPermissionsBean, binding.clRoot){ popupWindow =
                it}
        }
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_PHONE_STATE)
            .request { allGranted, grantedList, _ ->
                requestPhoneStateResult(allGranted, grantedList)
            }
    }

    /**
     * Runs on every permission result. It first refreshes and stores the device id (falling back
     * to the unique id) and takes androidId from NetInfoProvider.getU().
     */
    private fun requestPhoneStateResult(outCome: Boolean, permissions: List<String>) {
        popupWindow?.dismiss()
        imei = AppUtils.getDeviceId(this) ?: ""
        MMKVUtils.saveString(Constants.LOCAL_DEVICE_ID, imei)
        androidId = NetInfoProvider.getU()
        if (TextUtils.isEmpty(imei)) {
            imei = AppUtils.getUniqueDeviceId(this) ?: ""
            MMKVUtils.saveString(Constants.LOCAL_DEVICE_ID, imei)
        }
        // Any granted entry counts as success. The OAID fetch is asynchronous, so telVerify starts
        // without waiting for the activation it triggers.
        if (!permissions.isNullOrEmpty()) {
            AppUtils.umengEventObject(this, UmengEvent.EVEN_AGREE_PHONE_ACCESS)
            MiitHelper { oaid1 ->
                oaid = oaid1
                LogKit.Forest.i("requestPermission oaid: %s", oaid)

                trackerViewModel.userDeviceUse(
                    imei,
                    oaid,
                    imei,
                    AppUtils.getLocalUniqueDeviceId(),
                    "",
                    "",
                    "1",
                    "", "", "", "", "")
                viewModel.activate(imei, oaid, androidId)
            }.getDeviceIds(this)
            telVerify()

        } else {
            // After a refusal, a false rationale result is taken as the permanent-refusal case,
            // and the stored flag then suppresses later explanation popups.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.READ_PHONE_STATE)){
                MMKVUtils.saveBoolean("IS_NO_ASK_PHONE_STATE", true)
            }
            AppUtils.umengEventObject(this, UmengEvent.EVEN_REFUSE_PHONE_ACCESS)
            // The activation is still sent on refusal, with an empty OAID.
            viewModel.activate(imei, "", androidId)
        }
    }

    // 实时更新UI状态
    override fun initBinding() {
        // Every successful login call, whether SMS, one-tap, QQ or WeChat, ends in getLogin
        // through this observer.
        viewModel.loginState.observeState(this) {
            onSuccess { bean ->
                getLogin(bean)
            }
        }
        AppEventBus.get(WXERespEvent::class.java).observe(this) {

            // Round-trips the event data through JSON to turn it into a WxRespBean; only a
            // non-empty code starts the "wx" third-party login, and the identifiers are read fresh
            // from the app context and MMKV.
            val wxRespBean = JsonUtils.fromJson(JsonUtils.toJson(it.data), WxRespBean::class.java)
            LogKit.Forest.i("wxRespBean：" + JsonUtils.toJson(wxRespBean))
            wxRespBean?.let { respBean ->
                if (!respBean.code.isNullOrEmpty()) {
                    val imei = AppUtils.getDeviceId(AppContext.context()) ?: AppUtils.getUniqueDeviceId(AppContext.context())
                    val androidId = AppUtils.getAndroidId(AppContext.context())
                    val oaid = MMKVUtils.getString(Constants.LOCAL_OAID, "")
                    viewModel.apiThirdLogin(respBean.code ?: "",
                        "",
                        "wx",
                        imei,
                        oaid,
                        androidId)
                }
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent clears any old verification code.
        binding.etCode.setText("")
    }

    override fun onBackPressed() {
        // telVerify runs only when ClickUtils.isFastClick() returns true, and the activity is
        // never finished here; the toolbar's navigation icon also calls this method.
        if (!ClickUtils.isFastClick()) {
            return
        }
        telVerify()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same flag as the registration in initView, so the receiver is unregistered only
        // if it was registered.
        if (AppConfigKits.isShowWechat()) {
            unregisterReceiver(broadcastReceiver)
        }
    }

    override fun defaultImmerseStatusBar(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key. Example: a press at 10000 ms stores the time and shows the toast;
        // a press at 12500 ms (2500 < 3000) destroys the chat room, exits the app and kills the
        // package's background processes; a press at 13500 ms would instead restart the window.
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            val now = SystemClock.uptimeMillis()
            if (now - mBackPressedTime < 3000) {
                ChatRoomManager.getInstance().destroyRoom()
                AppManager.getInstance().exitApp(this)
                val systemService = getSystemService(ACTIVITY_SERVICE)
                val am = systemService as ActivityManager
                am.killBackgroundProcesses(packageName)
            } else {
                mBackPressedTime = now
                ToastKit.showResource(R.string.tip_double_click_exit, 3000)
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only these two request codes are passed to the QQ SDK together with the listener stored
        // in qqLogin; super is called in every case.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Refreshes imei and androidId, then reports the device. With the phone-state permission, the
     * OAID is fetched asynchronously and sent along with the activation; without it, the
     * activation goes out at once with an empty OAID. Most login paths call this, so activations
     * can repeat.
     */
    private fun activeDevice() {
        imei = AppUtils.getDeviceId(this)
        androidId = AppUtils.getAndroidId(this)
        if (imei.isEmpty()) {
            imei = AppUtils.getUniqueDeviceId(this)
        }
        if (PermissionX.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
            MiitHelper { oaid1 ->
                oaid = oaid1
                LogKit.Forest.i("requestPermission oaid: %s", oaid)
                trackerViewModel.userDeviceUse(
                    imei,
                    oaid,
                    imei,
                    AppUtils.getLocalUniqueDeviceId(),
                    "",
                    "",
                    "1",
                    "", "", "", "", "")
                viewModel.activate(imei, oaid, androidId)
            }.getDeviceIds(this)
        } else {
            viewModel.activate(imei, "", androidId)
        }
    }

    /**
     * 登录成功（保存用户信息，网易云信登录）
     */
    internal fun getLogin(bean: UserInfoBean) {
        wakeOpenInstall()
    val hmsInstance = HmsMessaging.getInstance(this)
    // 设置自动初始化开关（打开）
    hmsInstance.setAutoInitEnabled(true);
        // A locked account gets a dialog showing the remark, with lockTime appended when present,
        // and stops before any user data is stored.
        if (bean.lockStatus == "1") {
            val sb = StringBuilder()
            val remark = if (TextUtils.isEmpty(bean.lockTime)) {
                bean.remark
            } else {
                sb.append(bean.remark).append(bean.lockTime).toString()
            }

            DialogUtils.getInstance()
                .showCommonSingleDialog(this, remark)
            return
        }
        if (binding.etCode.text.toString().trim().isNotEmpty()) {
            AppUtils.umengEventObject(this, "even_phone_verification_code_successful")
        }
        // The user id and token go into NetInfoProvider before the MMKV writes, so later requests
        // carry them.
        NetInfoProvider.setUserId(bean.userId)
        NetInfoProvider.setHttpToken(bean.tk)
        LogKit.Forest.e("获取的userId,:  " + bean.userId)
        MMKVUtils.saveString("EXTRA_TOKEN", bean.tk)
        MMKVUtils.saveString("EXTRA_USER_ID", bean.userId)
        MMKVUtils.saveString("EXTRA_IS_DISCOUNT", bean.isDiscount)
        MMKVUtils.saveString("CA_IS_TRUE", "1")
        MMKVUtils.saveString("EXTRA_USER_IDENTITY_ID", bean.identityId)
        MMKVUtils.saveString("EXTRA_LOGIN_PASSWORD", bean.pwd)
        MMKVUtils.saveString("EXTRA_ACTIVITY_MESSAGE", bean.activityTask)
        // Stores the same userInfoKey == "2" condition that decides below whether the user is sent
        // to PerfectInformationActivity.
        MMKVUtils.saveBoolean("extra_token", bean.userInfoKey == "2")
        MMKVUtils.saveString("videoCardNum", bean.videoCardNum)
        MMKVUtils.saveBoolean("isCustomerService", bean.isUserService)
        MMKVUtils.saveString("oneClickGift", bean.oneClickGift)
        MMKVUtils.saveString("EXTRA_HEAD_IMG", bean.headImg)
        MMKVUtils.saveString("EXTRA_USER_NAME", bean.nickName)
        MMKVUtils.saveString("EXTRA_REGISTER_GIFT", bean.registerGift)
        MMKVUtils.saveString("bindTel",bean.isBandPhone)
        // A missing approve value is stored as "2".
        val showApprove = bean.approve ?: "2"
        MMKVUtils.saveString("EXTRA_USER_VER", showApprove)
        MMKVUtils.saveInt("EXTRA_USER_AGE", bean.age)
        MMKVUtils.saveString("EXTRA_USER_INFO", JsonUtils.toJson(bean))
        if (bean.giveDiamond != null) {
            MMKVUtils.saveString("diamond", bean.giveDiamond ?: "0")
        }
        AppUtils.refreshBalance(bean.diamond,"")
        val openInstallInfo = MMKVUtils.getString("openInstallInfo", "") ?: ""
        // When install data is cached and the account is newly registered, the register-gift flag
        // is overwritten with "2".
        if (openInstallInfo.isNotEmpty() && bean.isRegister == "1") {
            MMKVUtils.saveString("EXTRA_REGISTER_GIFT", "2")
        }
        AppContext.getInstance().initLogin()
        try {
            var imPwd: String = bean.imPwd
            // The IM password arrives Base64-encoded and encrypted; it is decoded, decrypted with
            // SecretUtil and read as UTF-8 before the NIM login.
            imPwd = String(SecretUtil.decryptMode(SecretBase64.decode(imPwd)), Charsets.UTF_8)
            LogKit.Forest.e("-----------------开始网易云登录------------------------")

            // Navigation happens only in this callback: it dismisses the loading dialog, pushes
            // the avatar, name and extension fields to the NIM profile, and then opens the next
            // screen.
            NimLoginManager.getInstance().login(AppContext.context(), bean.userId, imPwd) {
                dismissLoadingDialog()
                val extend = mapOf(
                    "headImg" to bean.headImg,
                    "userId" to bean.userId,
                    "isCustomerService" to if (bean.isUserService) "1" else "0"
                )
                val fields = mapOf(
                    UserInfoFieldEnum.EXTEND to extend,
                    UserInfoFieldEnum.AVATAR to bean.headImg,
                    UserInfoFieldEnum.Name to bean.nickName
                )
                NIMClient.getService(UserService::class.java).updateUserInfo(fields)
                    .setCallback(object : RequestCallback<Void> {
                        override fun onSuccess(result: Void?) {
                            LogKit.Forest.i("更新成功")
                        }

                        override fun onFailed(code: Int) {
                            LogKit.Forest.e("更新失败$code")
                        }

                        override fun onException(exception: Throwable) {
                            LogKit.Forest.e("更新失败" + exception.message)
                        }
                    })
                // A userInfoKey of "2" finishes this screen and goes to
                // PerfectInformationActivity. Any other value saves the gender, fills a blank
                // register gift for non-female users, and starts MainActivity with an empty
                // bundle.
                if (bean.userInfoKey == "2") {
                    AppManager.getInstance().finishActivitiesOfClass(LoginTelCodeActivity::class.java)
                    PerfectInformationActivity.start(this, bean.registerGift)
                } else {
                    MMKVUtils.saveString("EXTRA_GENDER", bean.sex)
                    val registerGift = MMKVUtils.getString("EXTRA_REGISTER_GIFT", null)
                    if (!AppUtils.isFemale() && registerGift.isNullOrBlank()) {
                        MMKVUtils.saveString("EXTRA_REGISTER_GIFT", bean.registerGift)
                    }
                    val bundle = bundleOf()
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            // Runs right after the NIM login starts, without waiting for its callback.
            QiYuUtils.setCrmUserInfo()
        } catch (e: Exception) {
            LogKit.Forest.i(e.message)
            e.printStackTrace()
        }
    }


}
