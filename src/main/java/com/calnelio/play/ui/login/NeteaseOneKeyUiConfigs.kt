/*
 * Runs a one-key phone-number login on top of a single shared QuickLogin instance. preAuth
 * prefetches the number. getUnifyUiConfig builds the authorization page's styling plus a custom
 * footer offering WeChat or QQ login. openAuth starts authorization and routes the token result to
 * caller callbacks. Inside getUnifyUiConfig, one local privacy flag is shared by the SDK checkbox
 * listener and both footer buttons, so they agree on whether the agreement was accepted. Token
 * success, token error, cancel and every footer action that leaves the page call quitActivity on
 * that same instance.
 */
package com.calnelio.play.ui.login

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ktx.hide
import app.ktx.setSafeClickListener
import app.ktx.show
import app.util.ToastKit
import com.calnelio.play.AppContext
import com.calnelio.play.Constants
import com.calnelio.play.R
import com.calnelio.play.common.utils.AppConfigKits
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.databinding.CustomOtherLoginBinding
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.LoginListener
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.snail.antifake.jni.EmulatorDetectUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.Tencent

/**
 * The login type constants are passed back through doThirdLogin so the caller can tell WeChat (1)
 * from QQ (2).
 */
object NeteaseOneKeyUiConfigs {

    /**
     * 登录方式-微信
     */
    private const val LOGIN_TYPE_WE_CHAT = 1

    /**
     * 登录方式-qq
     */
    private const val LOGIN_TYPE_QQ = 2

    @JvmStatic
    val quickLogin: QuickLogin by lazy {
        QuickLogin.getInstance(AppContext._context.applicationContext,
            "YOUR_YIDUN_BUSINESS_ID")
    }

    /**
     * Only switches off debug mode, but touching quickLogin here also forces the lazy instance to
     * be created.
     */
    @JvmStatic
    fun initQuickLogin(){
        quickLogin.setDebugMode(false)
    }

    /**
     * 配置自定义样式
     * @param activity
     * @param iwxapi 微信的接口
     * @param tencent  qq open sdk的接口
     * @param privacyChecked 隐私选中
     */
    fun getUnifyUiConfig(activity: Context,
                         privacyChecked: Boolean,
                         iwxapi: IWXAPI? = null,
                         tencent: Tencent? = null,
                         doThirdLogin: ((type:Int,privacyChecked: Boolean) ->Unit) ?= null): UnifyUiConfig {
        // Mutable copy captured by both footer click listeners and by the checkbox event listener
        // below; it is the only place the current checkbox state is tracked after the config is
        // built.
        var privacyState = privacyChecked
        // Inflated without a parent, so the layout params are set here before the SDK attaches the
        // view through addCustomView.
        val binding =  CustomOtherLoginBinding.inflate(LayoutInflater.from(activity))
        val mRelativeParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        // 70 dp is converted to pixels with the system density, so density 3.0 gives a 210 px
        // bottom margin; with the two rules below, the footer sits centred and 70 dp above the
        // bottom edge.
        mRelativeParams.setMargins(0, 0, 0, (70 * Resources.getSystem().displayMetrics.density).toInt())
        mRelativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        mRelativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.root.layoutParams = mRelativeParams
        binding.tvWechatLogin.visibility = if (AppConfigKits.isShowWechat()) View.VISIBLE else View.GONE
        binding.tvQqLogin.visibility = if (AppConfigKits.isSupportQQ()) View.VISIBLE else View.GONE
        // When both buttons are hidden the row becomes INVISIBLE rather than GONE, so it still
        // takes up its space.
        binding.llOtherLoginWay.visibility = if (AppConfigKits.isShowWechat() || AppConfigKits.isSupportQQ()) View.VISIBLE else View.INVISIBLE
        // The tip icon is shown only while the agreement is unchecked and is toggled later by the
        // checkbox event listener.
        binding.ivTip.visibility = if(privacyChecked) View.INVISIBLE else View.VISIBLE
        // Closes the authorization page without starting any other login; unlike the two buttons
        // below, it has no click debounce.
        binding.tvChangeLogin.setOnClickListener {
            quickLogin.quitActivity()
        }
        // Clicks are debounced by 300. The privacy flag is checked first, and the analytics event
        // is uploaded before iwxapi is checked, so a click is recorded even when no API was
        // passed.
        binding.tvWechatLogin.setSafeClickListener(300) {
            if (!privacyState){
                ToastKit.showShort("请先勾选服务协议")
                return@setSafeClickListener
            }
            AppUtils.uploadBehaviorV2("用户登录页",
                "",
                "用户登录页按钮点击",
                "微信登录", null, AppUtils.getDeviceId(activity), "${Build.MANUFACTURER}_${Build.MODEL}")
            // A null API ends the click silently, without a toast.
            val api = iwxapi ?: return@setSafeClickListener
            //是否安装微信
            val isWeChat = api.isWXAppInstalled
            if (!isWeChat) {
                ToastKit.showLong("请先安装微信客户端")
                AppUtils.uploadBehaviorV2("用户登录页",
                    "",
                    "浏览QQ登录页",
                    "无微信", null, AppUtils.getDeviceId(activity), "${Build.MANUFACTURER}_${Build.MODEL}")
                return@setSafeClickListener
            }else{
                AppUtils.uploadBehaviorV2("用户登录页",
                    "",
                    "浏览QQ登录页",
                    "有微信", null, AppUtils.getDeviceId(activity), "${Build.MANUFACTURER}_${Build.MODEL}")
            }
            // The page is closed before the handoff so the third-party login runs without the
            // authorization screen on top. privacyState is always true at this point because the
            // guard above passed.
            quickLogin.quitActivity()
            doThirdLogin?.invoke(LOGIN_TYPE_WE_CHAT,privacyState)
        }

        // Follows the same sequence as the WeChat button: privacy guard, analytics, null check,
        // install check, then handoff.
        binding.tvQqLogin.setSafeClickListener(300) {
            if (!privacyState) {
                ToastKit.showShort("请先勾选服务协议")
                return@setSafeClickListener
            }
            AppUtils.uploadBehaviorV2("用户登录页",
                "",
                "用户登录页按钮点击",
                "QQ登录", null, AppUtils.getDeviceId(activity), "${Build.MANUFACTURER}_${Build.MODEL}")
            val api = tencent ?: return@setSafeClickListener
            val isQQInstall = api.isQQInstalled(activity)
            if (!isQQInstall) {
                ToastKit.showLong("请先安装QQ客户端")
                AppUtils.uploadBehaviorV2("用户登录页",
                    "",
                    "浏览QQ登录页",
                    "无QQ", null, AppUtils.getDeviceId(activity), "${Build.MANUFACTURER}_${Build.MODEL}")
                return@setSafeClickListener
            }else{
                AppUtils.uploadBehaviorV2("用户登录页",
                    "",
                    "浏览QQ登录页",
                    "有QQ", null, AppUtils.getDeviceId(activity), "${Build.MANUFACTURER}_${Build.MODEL}")
            }
            // Logs out any previous QQ session before the page is closed and the new QQ login is
            // requested.
            tencent.logout(activity)
            quickLogin.quitActivity()
            doThirdLogin?.invoke(LOGIN_TYPE_QQ,privacyState)
        }
        // setPrivacyState seeds the SDK checkbox from the same flag as privacyState, so both start
        // out in agreement. build(activity) returns the finished config, which is also the
        // method's result.
        val uiConfig = UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff"))
            .setStatusBarDarkColor(true)
            //Logo图标
            .setLogoIconName("ico_logo")
            .setLogoWidth(200)
            .setLogoHeight(70)
            .setLogoTopYOffset(90)
            .setLogoIconDrawable(ContextCompat.getDrawable(activity, R.drawable.logo_cm))
            .setLoginBtnTextColor(R.color.white)
            .setBackgroundImage("bg_base")
            .setMaskNumberColor(Color.BLACK)
            .setMaskNumberSize(25)
            .setMaskNumberTypeface(Typeface.SERIF)
            .setMaskNumberTopYOffset(190)
            .setSloganSize(13)
            .setSloganColor(Color.parseColor("#9A9A9A"))
            .setSloganTopYOffset(240)
            //登录按钮
            .setLoginBtnText("本机号码一键登录")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("login_demo_auth_bt")
            .setLoginBtnBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.selector_login_btn_bg_v2))
            .setLoginBtnWidth(240)
            .setLoginBtnHeight(45)
            .setLoginBtnTextSize(15)
            .setLoginBtnTopYOffset(280)
            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolText("《用户服务协议》").setProtocolLink(Constants.H5Url.ServiceAgreement.url())
            .setPrivacyTextEnd("").setPrivacyTextColor(Color.parseColor("#B3B8BF"))
            .setPrivacyProtocolColor(Color.parseColor("#0085d0")).setPrivacySize(13)
            .setPrivacyBottomYOffset(24)
            .setPrivacyMarginLeft(20)
            .setPrivacyState(privacyState)
            .setPrivacyMarginRight(20)
            .setPrivacyTextMarginLeft(8)
            .setCheckBoxGravity(Gravity.TOP)
            .setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER)
            .setPrivacyCheckBoxWidth(15)
            .setPrivacyCheckBoxHeight(15)
            .setHidePrivacySmh(false)
            .setPrivacyDialogAuto(true)
            .setCheckedImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_login_ca_selector))
            .setUnCheckedImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_login_ca_normal))
            .setCheckedImageName("login_demo_check_cus")
            .setUnCheckedImageName("login_demo_uncheck_cus")
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            .addCustomView(binding.root, "relative",  0, null)
            .setClickEventListener { eventType, checkState ->
                if (eventType == 2 || eventType == 4) {
                    // Only events 2 and 4 are handled. A checkState of 0 shows the tip and clears
                    // the flag, and 1 hides the tip and sets it. Any other value leaves both
                    // unchanged, so the footer buttons keep their last known state.
                    when (checkState) {
                        0 -> {
                            binding.ivTip.show()
                            privacyState = false
                        }
                        1 -> {
                            binding.ivTip.hide()
                            privacyState = true
                        }
                    }
                }
            }
            .setLoginListener(object : LoginListener() {
                // When tvPrivacy is present, the privacy text is shaken by animating translationX
                // through 0, 40, -40 and back to 0 over 300 ms; the method returns false whether
                // or not the text view is present.
                override fun onDisagreePrivacy(tvPrivacy: TextView?, ivCheckView: Button?): Boolean {
                    if (tvPrivacy != null) {
                        val tvPrivacyAnimator = ObjectAnimator.ofFloat(tvPrivacy, "translationX", 0f, 40f, -40f
                            , 0f)
                        tvPrivacyAnimator.setDuration(300)
                        tvPrivacyAnimator.start()
                    }
                    return false
                }
            }).build(activity)

        // The caller is expected to hand this config to the SDK; nothing in this method applies
        // it.
        return uiConfig
    }

    /**
     * 一键登录的授权
     */
    fun openAuth(context: Context,
                 onGetTokenError: ((String?,String?)-> Unit) ? = null,
                 onCancelGetToken: (()-> Unit) ? = null,
                 onGetTokenSuccess: ((String?,String?)-> Unit)) {
        // onePass starts authorization, and exactly one of the three overrides below reports the
        // outcome.
        quickLogin.onePass(object : QuickLoginTokenListener() {
            override fun onGetTokenSuccess(result: String?, token: String?) {
                // On success the page is closed first, then the event is logged and reported, and
                // only then is the caller called back.
                quickLogin.quitActivity()
                LogKit.Forest.d("SelectorActivity", "易盾token获取成功")
                // The emulator check only labels the analytics event and never blocks the login.
                val brand = if (EmulatorDetectUtil.isEmulator(context)){
                    "模拟器"
                }else{
                    "非模拟器"
                }
                AppUtils.uploadBehaviorV2("用户登录页",
                    "",
                    "用户登录页按钮点击",
                    "本机号码一键登录",
                    brand, AppUtils.getDeviceId(context), "${Build.MANUFACTURER}_${Build.MODEL}")
                AppUtils.umengEventObject(context,"even_quick_login")
                // result and token are forwarded unchanged, with the caller's callback running
                // last.
                onGetTokenSuccess(result, token)
            }

            override fun onGetTokenError(msg: String?, errorMsg: String?) {
                // Unlike the success path, the caller's callback runs before the page is closed
                // and before errorMsg is shown as a toast.
                onGetTokenError?.invoke(msg,errorMsg)
                quickLogin.quitActivity()
                ToastKit.showShort(errorMsg)
                LogKit.Forest.e("易盾", "易盾token" + msg + "错误信息" + errorMsg)
            }

            override fun onCancelGetToken() {
                // The caller is notified before the page closes, the same order as on the error
                // path.
                onCancelGetToken?.invoke()
                quickLogin.quitActivity()
                LogKit.Forest.d("易盾", "用户取消登录/包括物理返回")
            }
        })
    }

    /**
     * 预取号
     */
    fun preAuth(onGetMobileNumberError: ((String, String) -> Unit)?  = null,
                onGetMobileNumberSuccess: ((String,String) -> Unit)?  = null) {
        // Prefetches the number without opening any page; both callbacks are optional, so with
        // neither given the outcome is only logged.
        quickLogin.prefetchMobileNumber(object: QuickLoginPreMobileListener() {
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                // The full mobile number is written to the log at error level on success.
                LogKit.Forest.e("预取号成功-----${mobileNumber}")
                onGetMobileNumberSuccess?.invoke(YDToken, mobileNumber)
            }

            // The caller receives YDToken together with the failure message.
            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                LogKit.Forest.e("预取号失败---token--${msg}-----${msg}")
                onGetMobileNumberError?.invoke(YDToken,msg)
            }
        })
    }
}
