/*
 * Builds and launches the phone-number one-key login flows and the WeChat and QQ third-party
 * logins. createJVerifyUIConfig assembles a JVerify auth page with extra views: a logo, a
 * switch-phone link, a divider and WeChat/QQ buttons. Those buttons close the auth page, upload
 * behavior events and hand the chosen login type back through loginCallback.
 * jVerificationLoginAuth applies that config, starts loginAuth, reports checkbox changes through
 * privacyBlock and reports success through doAuthSuccess. oneKeyLoginAuth follows the same pattern
 * through NeteaseOneKeyUiConfigs.quickLogin in a fixed order: set UI config, preAuth, then
 * openAuth. qqLogin and weChatLogin start the SDK authorizations, and verifyEnable gates one-key
 * login on the operator type.
 */
package com.calnelio.play.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity

import com.calnelio.play.AppContext
import app.ktx.throttleClick

import app.util.showResToast
import app.util.showTipToast
import app.util.showToast

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean

import com.calnelio.play.Constants
import com.calnelio.play.R
import com.calnelio.play.common.JErrorMsg
import com.calnelio.play.common.umeng_event.UmengEvent
import com.calnelio.play.common.utils.AppConfigKits
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.QLoginUtil
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import org.json.JSONObject

object ThirdPartLoginKits {
    /**
     * 微信
     */
    const val LOGIN_TYPE_WE_CHAT = 1

    /**
     * qq
     */
    const val LOGIN_TYPE_QQ = 2

    /**
     * 极光一键登录UI
     */
    @SuppressLint("SetTextI18n")
    @JvmStatic
    fun createJVerifyUIConfig(
        activity: ComponentActivity,
        privacyState: Boolean,
        wechatApi: IWXAPI? = null,
        tencent: Tencent? = null,
        loginCallback: ((type: Int, privacyState: Boolean) -> Unit)? = null
    ): JVerifyUIConfig {
        val builder: JVerifyUIConfig.Builder = JVerifyUIConfig.Builder()

        val switchLoginLP = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        switchLoginLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // The top margin is half the screen height in pixels, taken from the app context, while dp
        // sizes below use Resources.getSystem() density; e.g. a 2400 px tall screen gives a 1200
        // px margin.
        switchLoginLP.setMargins(
            0,
            (AppContext.context().resources.displayMetrics.heightPixels * 0.5).toInt(),
            0,
            0
        )
        val tvLoginOtherPhone = TextView(activity)
        tvLoginOtherPhone.text = "切换手机号登录"
        tvLoginOtherPhone.textSize = 15f
        // The id must be set before llThirdLoginLp adds its BELOW rule, because that rule reads
        // tvLoginOtherPhone.id.
        tvLoginOtherPhone.id = R.id.tv_login_other_phone
        tvLoginOtherPhone.setTextColor(Color.parseColor("#F95865"))
        tvLoginOtherPhone.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.icon_right_arrow,
            0
        )
        tvLoginOtherPhone.layoutParams = switchLoginLP
        // dp-to-px conversion truncates; e.g. density 3.0 gives 15 px between the text and the
        // arrow icon.
        tvLoginOtherPhone.compoundDrawablePadding =
            (Resources.getSystem().displayMetrics.density * 5f).toInt()
        tvLoginOtherPhone.gravity = Gravity.CENTER


        //logo控件布局
        val logoLP = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        logoLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        logoLP.setMargins(0, (Resources.getSystem().displayMetrics.density * 50f).toInt(), 0, 0)
        // The logo is 90.2 dp by 90 dp; at density 2.75 that is 248 px by 247 px after toInt
        // truncation. The minimum sizes below repeat 90 dp.
        logoLP.width = (Resources.getSystem().displayMetrics.density * 90.2f).toInt()
        logoLP.height = (Resources.getSystem().displayMetrics.density * 90f).toInt()
        val imgLogo = ImageView(activity)
        imgLogo.setImageResource(R.drawable.logo_cm)
        imgLogo.layoutParams = logoLP
        imgLogo.minimumWidth = (Resources.getSystem().displayMetrics.density * 90f).toInt()
        imgLogo.minimumHeight = (Resources.getSystem().displayMetrics.density * 90f).toInt()


        // 添加控件
        val llThirdLoginLp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The divider row carries both CENTER_IN_PARENT and BELOW the switch-phone link, and its
        // vertical place is then pushed by the top margin set next.
        llThirdLoginLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        llThirdLoginLp.addRule(RelativeLayout.BELOW, tvLoginOtherPhone.id)
        // Sides are inset by 38 dp and the top sits at 60% of screen height; e.g. 2400 px gives
        // 1440 px, below the switch-phone link at 50%.
        llThirdLoginLp.setMargins(
            (Resources.getSystem().displayMetrics.density * 38f).toInt(),
            (AppContext.context().resources.displayMetrics.heightPixels * 0.6).toInt(),
            (Resources.getSystem().displayMetrics.density * 38f).toInt(), 0
        )
        val viewRectangleLineLeft = View(activity)
        viewRectangleLineLeft.setBackgroundColor(Color.parseColor("#ebebeb"))
        viewRectangleLineLeft.id = R.id.view_line_left
        // Width 0 with weight 1 on both side lines makes them split the row width left over after
        // the centered label equally, each 1 px tall.
        val viewRectangleLineLeftLp =
            LinearLayout.LayoutParams(0, 1)
        viewRectangleLineLeftLp.weight = 1f
        viewRectangleLineLeftLp.gravity = Gravity.CENTER
        val llRectangleLine = LinearLayout(activity)
        llRectangleLine.id = R.id.ll_other_login_way
        llRectangleLine.orientation = LinearLayout.HORIZONTAL
        llRectangleLine.addView(viewRectangleLineLeft, viewRectangleLineLeftLp)
        val tvOtherLoginWay = TextView(activity)
        tvOtherLoginWay.id = R.id.tv_other_login_way
        tvOtherLoginWay.text = "其他登录方式"
        tvOtherLoginWay.setTextColor(Color.parseColor("#333333"))
        tvOtherLoginWay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        val tvOtherLoginWayLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tvOtherLoginWayLp.gravity = Gravity.CENTER
        tvOtherLoginWayLp.setMargins(
            (Resources.getSystem().displayMetrics.density * 18f).toInt(), 0,
            (Resources.getSystem().displayMetrics.density * 18f).toInt(), 0)
        llRectangleLine.addView(tvOtherLoginWay, tvOtherLoginWayLp)
        val viewRectangleLineRight = View(activity)
        viewRectangleLineRight.setBackgroundColor(Color.parseColor("#ebebeb"))
        viewRectangleLineRight.id = R.id.view_line_right
        val viewRectangleLineRightLp =
            LinearLayout.LayoutParams(0, 1)
        viewRectangleLineRightLp.weight = 1f
        viewRectangleLineRightLp.gravity = Gravity.CENTER
        llRectangleLine.addView(viewRectangleLineRight, viewRectangleLineRightLp)
        llRectangleLine.layoutParams = llThirdLoginLp
        val lpThirdBtn = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        lpThirdBtn.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // The button row sits at 67% of screen height (2400 px gives 1608 px), below the divider
        // at 60%.
        lpThirdBtn.setMargins(
            0, (AppContext.context().resources.displayMetrics.heightPixels * 0.67).toInt(), 0, 0
        )


        // 第三方登录按钮
        val llWechatLogin = LinearLayout(activity)
        llWechatLogin.orientation = LinearLayout.HORIZONTAL
        //微信登录添加自定义view
        val tvWechatLogin = TextView(activity)
        tvWechatLogin.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.mipmap.ic_login_wechat,
            0,
            0
        )
        tvWechatLogin.setText("微信登录")
        tvWechatLogin.setTextColor(Color.parseColor("#333333"))
        tvWechatLogin.compoundDrawablePadding =
            (Resources.getSystem().displayMetrics.density * 6f).toInt()
        tvWechatLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

        // The handler first dismisses the JVerify auth page and uploads a click event, before it
        // checks whether WeChat is usable, so the page is closed even when no login follows.
        tvWechatLogin.throttleClick(300) {
            JVerificationInterface.dismissLoginAuthActivity()
            AppUtils.uploadBehaviorV2(
                "用户登录页",
                "", "用户登录页按钮点击", "微信登录",
                null,
                AppUtils.getDeviceId(activity),
                Build.MANUFACTURER + "_" + Build.MODEL
            )
            // With no IWXAPI the handler stops silently after closing the page; loginCallback is
            // not called.
            if (wechatApi == null) return@throttleClick
            // If WeChat is not installed, the user gets a toast and a "无微信" event, and
            // loginCallback is not called.
            if (!wechatApi.isWXAppInstalled) {
                "请先安装微信客户端".showToast()

                AppUtils.uploadBehaviorV2(
                    "用户登录页",
                    "", "浏览QQ登录页", "无微信",
                    null,
                    AppUtils.getDeviceId(activity),
                    Build.MANUFACTURER + "_" + Build.MODEL
                )
                return@throttleClick
            }

            AppUtils.uploadBehaviorV2(
                "用户登录页",
                "", "浏览QQ登录页", "有微信",
                null,
                AppUtils.getDeviceId(activity),
                Build.MANUFACTURER + "_" + Build.MODEL
            )
            // privacyState here is the value captured when the config was built, not the checkbox
            // state at click time.
            loginCallback?.invoke(
                LOGIN_TYPE_WE_CHAT,
                privacyState
            )

        }

        val lpQQLogin = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The 45 dp left margin is the gap between the WeChat and QQ buttons inside the horizontal
        // row.
        lpQQLogin.setMargins((Resources.getSystem().displayMetrics.density * 45f).toInt(), 0, 0, 0)
        val tvQQLogin = TextView(activity)
        tvQQLogin.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.mipmap.ic_recharge_type_qq,
            0,
            0
        )
        tvQQLogin.compoundDrawablePadding =
            (Resources.getSystem().displayMetrics.density * 6f).toInt()
        tvQQLogin.setText("QQ登录")
        tvQQLogin.setTextColor(Color.parseColor("#333333"))
        tvQQLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        tvQQLogin.layoutParams = lpQQLogin
        tvQQLogin.throttleClick(300) {
            JVerificationInterface.dismissLoginAuthActivity()
            AppUtils.uploadBehaviorV2(
                "用户登录页",
                "", "用户登录页按钮点击", "QQ登录",
                null,
                AppUtils.getDeviceId(activity),
                Build.MANUFACTURER + "_" + Build.MODEL
            )
            // This mirrors the WeChat path: a null Tencent or a missing QQ app ends the click
            // without calling loginCallback.
            if (tencent == null) return@throttleClick
            if (!tencent.isQQInstalled(activity)) {
                "请先安装QQ客户端".showToast()

                AppUtils.uploadBehaviorV2(
                    "用户登录页",
                    "", "浏览QQ登录页", "无QQ",
                    null,
                    AppUtils.getDeviceId(activity),
                    Build.MANUFACTURER + "_" + Build.MODEL
                )
                return@throttleClick
            }
            AppUtils.uploadBehaviorV2(
                "用户登录页",
                "", "浏览QQ登录页", "有QQ",
                null,
                AppUtils.getDeviceId(activity),
                Build.MANUFACTURER + "_" + Build.MODEL
            )
            // Any existing QQ session is logged out before the caller is told to start QQ login.
            tencent.logout(activity)
            loginCallback?.invoke(LOGIN_TYPE_QQ, privacyState)
        }


        llWechatLogin.addView(tvWechatLogin)
        llWechatLogin.addView(tvQQLogin)
        llWechatLogin.layoutParams = lpThirdBtn
        // GONE removes a hidden button from the wrap_content row, and the row is centered
        // horizontally, so a single remaining button stays centered.
        tvWechatLogin.visibility =
            if (AppConfigKits.isShowWechat()) View.VISIBLE else View.GONE
        tvQQLogin.visibility =
            if (AppConfigKits.isSupportQQ()) View.VISIBLE else View.GONE
        // When neither login is enabled, the divider is INVISIBLE rather than GONE, so it keeps
        // its space but shows nothing.
        llRectangleLine.visibility =
            if (AppConfigKits.isShowWechat() || AppConfigKits.isSupportQQ()) View.VISIBLE else View.INVISIBLE




        builder.setAuthBGImgPath("bg_base")
        builder.setStatusBarTransparent(true)
        builder.setStatusBarDarkMode(true)
        // 导航栏
        builder.setNavColor(Color.WHITE)
        builder.setNavText("")
        builder.setNavTextColor(Color.parseColor("#333333"))
        builder.setNavTextSize(16)
        builder.setNavReturnImgPath("umcsdk_return_bg")
        builder.setNavTransparent(true)
        builder.setNavReturnBtnHidden(true)
        //logo
        builder.setLogoHidden(true)
        builder.setLogoImgPath("logo_cm")
        builder.setLogoOffsetY(50)
        //手机号码
        builder.setNumberColor(Color.parseColor("#454545"))
        builder.setNumberSize(23)
        builder.setNumberColor(Color.parseColor("#454545"))
        builder.setNumFieldOffsetY(150)
        // 设置授权描述语的位置和样式
        builder.setSloganOffsetY(190)
        builder.setSloganTextColor(Color.parseColor("#999999"))
        builder.setSloganTextSize(12)
        //登录按钮
        builder.setLogBtnText("本机号码一键登录")
        builder.setLogBtnHeight(46)
        builder.setLogBtnTextColor(Color.WHITE)
        builder.setLogBtnImgPath("selector_onekey_login_btn_bg_v2")
        builder.setLogBtnOffsetY(230)
        //勾选框
        builder.setPrivacyCheckboxSize(15)
        builder.setPrivacyCheckboxInCenter(false)
        //隐私条款1
        val protocolList: MutableList<PrivacyBean> = ArrayList<PrivacyBean>()
        // Two agreement entries are listed in order, service agreement then privacy policy, each
        // with its URL taken from Constants.H5Url.
        val bean1 =
            PrivacyBean(
                "《用户服务协议》",
                Constants.H5Url.ServiceAgreement.url(),
                "和"
            )
        val bean2 = PrivacyBean(
            "《隐私协议》",
            Constants.H5Url.PrivacyPolicy.url(),
            "、"
        )
        protocolList.add(bean1)
        protocolList.add(bean2)
        builder.setPrivacyWithBookTitleMark(true)
        //隐私条款2
        builder.setPrivacyNameAndUrlBeanList(protocolList)
        builder.setPrivacyStatusBarHidden(true)
        builder.setPrivacyCheckboxHidden(false)
        // The checkbox starts in the state the caller passed. Later toggles are reported through
        // the AuthPageEventListener in jVerificationLoginAuth, not here.
        builder.setPrivacyState(privacyState)
        //隐私条款3
        builder.setPrivacyOffsetX(10)
        builder.setPrivacyOffsetY(20)
        builder.setPrivacyTextSize(11)
        builder.setPrivacyStatusBarDarkMode(true)
        builder.setAppPrivacyColor(Color.parseColor("#B3B8BF"), Color.parseColor("#0085d0"))
        builder.setCheckedImgPath("ic_login_ca_selector")
        builder.setUncheckedImgPath("ic_login_ca_normal")
        builder.enableHintToast(
            true,
            Toast.makeText(activity.applicationContext, "请先勾选服务协议", Toast.LENGTH_SHORT)
        )
        //添加其他按钮
        builder.addCustomView(imgLogo, false) { _, _ -> }

        // Only the switch-phone link does work in its callback: it reports the switch-phone Umeng
        // event. The logo and divider callbacks are empty.
        builder.addCustomView(tvLoginOtherPhone, true) { context, _ ->
            AppUtils.umengEventObject(context, UmengEvent.EVEN_SWITCH_PHONE_LOGIN)

        }

        //其他登录方式
        builder.addCustomView(llRectangleLine, false) { _, _ -> }
        // The row's own callback is empty; the WeChat and QQ TextViews inside it handle their
        // clicks through their throttleClick handlers.
        builder.addCustomView(llWechatLogin, true) { _, _ -> }

        // 返回 JVerifyUIConfig 对象
        return builder.build()
    }

    //调起极光一键登录
    @JvmStatic
    fun jVerificationLoginAuth(
        activity: ComponentActivity,
        uiConfig: JVerifyUIConfig,
        privacyBlock: (privacyState: Boolean) -> Unit,
        doAuthSuccess: (code: Int, content: String, operator: String?) -> Unit
    ) {
        // The auth page is set to finish automatically, with a timeout of 15000 ms.
        val loginSettings = LoginSettings()
        //设置超时时间为15秒
        loginSettings.setAutoFinish(true)
        loginSettings.timeout = 15000

        // Only page events 6 and 7 are forwarded, as privacyBlock(true) and privacyBlock(false).
        // All other event codes are just logged.
        loginSettings.setAuthPageEventListener(object : AuthPageEventListener() {
            override fun onEvent(code: Int, msg: String) {
                LogKit.Forest.i("loginAuth LoginSettings.setAuthPageEventListener: [code] = $code,[msg] = $msg")
                // 7：隐私协议取消勾选
                if (code == 7) {
                    privacyBlock(false)

                }
                // 6：隐私协议勾选
                if (code == 6) {
                    privacyBlock(true)
                }
            }
        })
        //设置授权页面的样式
        JVerificationInterface.setCustomUIWithConfig(uiConfig)
        //进入授权页面
        JVerificationInterface.loginAuth(activity, loginSettings) { code, content, operator ->
            LogKit.Forest.i("loginAuth code=${code} ,operator=${operator}")
            // The code-to-message text from JErrorMsg is logged for every result, including
            // success.
            LogKit.Forest.test("loginAuth onResult: %s", JErrorMsg.getJErrorMsg(code))

            // The quick-login page Umeng event is sent once per loginAuth result, whatever the
            // code.
            AppUtils.umengEventObject(activity, UmengEvent.EVEN_QUICK_LOGIN_PAGE)

            // Only code 6000 reaches doAuthSuccess, with code, content and operator passed through
            // unchanged. Every other code goes to the failure branch and doAuthSuccess is not
            // called.
            when (code) {

                6000 -> {//loginAuth 成功
                    doAuthSuccess(code, content, operator)
                }

                else -> {

                    // Only codes 2003, 2005, 5000 and 6004 get a JErrorMsg text. Any other failure
                    // code maps to an empty string, so no toast is shown; e.g. 5000 shows a tip
                    // and 1234 shows nothing.
                    val toastMsg = when (code) {
                        2003, 2005, 5000, 6004 -> JErrorMsg.getJErrorMsg(code)

                        else -> ""
                    }

                    if (toastMsg.isNotEmpty()) {
                        toastMsg.showTipToast()
                    }

                    // Every non-6000 result uploads the "切换手机号" behavior event, whether or not a
                    // toast was shown.
                    AppUtils.uploadBehaviorV2(
                        "用户登录页",
                        "", "用户登录页按钮点击", "切换手机号",
                        null,
                        AppUtils.getDeviceId(activity),
                        Build.MANUFACTURER + "_" + Build.MODEL
                    )

                }
            }
        }
    }

    /**
     * QQ登录 weChat直接调用 weChatApi.sendReq(req)
     */
    @JvmStatic
    fun qqLogin(
        activity: ComponentActivity,
        mTencent: Tencent?,
        onListenerReady: ((listener: IUiListener) -> Unit)? = null,
        loginComplete: ((QQ: UserInfo, data: Any) -> Unit)? = null,
        loginError: ((e: UiError) -> Unit)? = null,
        loginCancel: (() -> Unit)? = null
    ) {
        // The even_qq_login event is sent on each call, before any SDK work.
        AppUtils.umengEventObject(
            activity,
            "even_qq_login"
        )
        // The listener is built before login starts. It runs two steps, authorization and then a
        // user-info fetch, and it is also given to the caller afterwards.
        val listener: IUiListener = object : DefaultUiListener() {
            private var mInfo: UserInfo? = null

            override fun onComplete(response: Any?) {
                // A null or empty response only shows the failure toast. None of loginComplete,
                // loginError or loginCancel is invoked in that case.
                if (null == response) {
                    R.string.qq_auth_failed.showResToast()
                    return
                }
                val jsonResponse: JSONObject = response as JSONObject
                if (jsonResponse.length() == 0) {
                    R.string.qq_auth_failed.showResToast()
                    return
                }
                R.string.qq_auth_success.showResToast()
                // getString throws if openid, access_token or expires_in is missing. The catch
                // then only prints the trace, so no callback fires and doComplete is skipped.
                try {
                    val openID = jsonResponse.getString("openid")
                    val accessToken = jsonResponse.getString("access_token")
                    val expires = jsonResponse.getString("expires_in")
                    // Storing openid and the token with its expiry on mTencent makes qqToken carry
                    // these credentials for the UserInfo request in doComplete.
                    mTencent?.openId = openID
                    mTencent?.setAccessToken(accessToken, expires)
                    doComplete(jsonResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The user-info request is issued first and the progress dialog is shown right after.
            // The completion and error callbacks dismiss that dialog.
            fun doComplete(values: JSONObject) {
                mInfo = UserInfo(activity, mTencent?.qqToken)
                mInfo?.getUserInfo(object : DefaultUiListener() {
                    override fun onComplete(response: Any) {
                        // loginComplete receives a newly built UserInfo on the same qqToken, plus
                        // the raw user-info response.
                        loginComplete?.invoke(UserInfo(activity, mTencent?.qqToken), response)
                        QLoginUtil.dismissDialog()
                    }

                    override fun onError(e: UiError) {
                        loginError?.invoke(e)
                        QLoginUtil.dismissDialog()
                    }

                    // Cancelling the user-info step calls loginCancel and shows a toast.
                    override fun onCancel() {
                        loginCancel?.invoke()
                        QLoginUtil.toastMessage(activity, "onCancel")
                    }
                })
                QLoginUtil.showProgressDialog(activity, null, null)
            }

            // An authorization error is passed to loginError, its errorDetail is shown as a toast,
            // and the progress dialog is dismissed.
            override fun onError(e: UiError) {
                loginError?.invoke(e)
                e.errorDetail.showToast()
                QLoginUtil.dismissDialog()
            }

            override fun onCancel() {
                loginCancel?.invoke()
                R.string.qq_auth_cancel.showResToast()
                QLoginUtil.dismissDialog()
            }
        }

        // Logging out first makes each call start a fresh authorization with scope "all". A null
        // mTencent makes both calls no-ops.
        mTencent?.logout(activity)
        mTencent?.login(activity, "all", listener)

        // The listener is handed over only after login was called, and it is handed over even when
        // mTencent is null.
        onListenerReady?.invoke(listener)
    }

    @JvmStatic
    fun verifyEnable(context: Context): Boolean {
        // This reads the same shared quickLogin instance that oneKeyLoginAuth configures.
        val mAuthHelper = NeteaseOneKeyUiConfigs.quickLogin
        // 1、2、3 为支持一键登录的运营商类型
        return when (mAuthHelper.getOperatorType(context)) {
            1 -> true
            2 -> true
            3 -> true
            else -> false
        }
    }

    /*
     * 微信登录
     */
    @JvmStatic
    fun weChatLogin(weChatApi: IWXAPI?) {
        // A null IWXAPI makes this a no-op, with no error or toast.
        if (weChatApi != null) {
            val req = SendAuth.Req()
            // snsapi_userinfo requests user-info authorization. The fixed state string is sent
            // with the request and echoed in WeChat's response.
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            weChatApi.sendReq(req)
        }
    }


    fun oneKeyLoginAuth(
        activity: ComponentActivity,
        privacyState: Boolean,
        wechatApi: IWXAPI? = null,
        tencent: Tencent? = null,
        loginCallback: ((type: Int, privacyState: Boolean) -> Unit)? = null,
        privacyBlock: (isSelect: Boolean) -> Unit,
        doAuthSuccess: (
            isSuccess: Boolean,
            token: String?,
            operator: String?,
            code: Int?,
            content: String?,
            operatorType: String?
        ) -> Unit
    ) {
        // The UI config gets the same wechatApi, tencent and loginCallback wiring that the JVerify
        // page receives in createJVerifyUIConfig.
        val unifyUiConfig =
            NeteaseOneKeyUiConfigs.getUnifyUiConfig(activity, privacyState, wechatApi, tencent,loginCallback)
        // The config must be set on quickLogin before preAuth and openAuth, or the auth page would
        // not use this UI.
        NeteaseOneKeyUiConfigs.quickLogin.setUnifyUiConfig(unifyUiConfig)

        // openAuth runs only inside preAuth's callback, so the auth page opens only after preAuth
        // reports back. A result from openAuth calls doAuthSuccess with true, the token and the
        // operator, leaving code, content and operatorType null.
        NeteaseOneKeyUiConfigs.preAuth { _: String, _: String ->
            NeteaseOneKeyUiConfigs.openAuth(activity) { token: String?, operator: String? ->
                doAuthSuccess(true, token, operator, null, null, null)

            }
        }

    }
}
