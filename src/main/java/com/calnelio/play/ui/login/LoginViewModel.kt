/*
 * Runs the login-screen requests. The four login routes (SMS code, two one-key flavours and
 * third-party) each build their field map and go through login, which posts the outcome to
 * loginState. Sending a code and binding a phone are suspend calls whose ApiResponse goes straight
 * back to the caller. Device activation is sent and its result ignored.
 */
package com.calnelio.play.ui.login

import com.calnelio.component.base.BaseViewModel
import com.calnelio.net.entity.ApiResponse
import com.calnelio.play.common.bean.UserInfoBean
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.http.repository.apiCall
import com.calnelio.play.http.repository.options
import livedata.StateLiveData

/**
 * 登录: 短信验证码、手机号登录、一键登录、第三方登录、设备激活; 登录结果发到 loginState
 */
class LoginViewModel : BaseViewModel() {

    /**
     * One state for every login route, so an observer cannot tell which route produced a result.
     */
    val loginState = StateLiveData<UserInfoBean>()

    /** 是否已同意隐私协议 */
    fun checkProtocol(): Boolean = "1" == MMKVUtils.getString("PrivateAgreement", "")

    /**
     * Returns the response instead of posting it, so callers such as BindTelActivity must check
     * isSuccess themselves.
     */
    suspend fun sendVerifySms(tel: String, type: String): ApiResponse<Any?> =
        apiCall { sendVerifySms(options("tel" to tel, "type" to type)) }

    /**
     * Each login route differs only in the service method and its fields; the device ids ride
     * along on every route.
     */
    fun smsLogin(tel: String, areaCode: String, code: String, imei: String, oaid: String, androidId: String) =
        login { smsLogin(options("tel" to tel, "areaCode" to areaCode, "code" to code, "imei" to imei, "oaid" to oaid, "androidId" to androidId)) }

    fun yiDunOneKeyLogin(token: String, accessToken: String, areaCode: String, imei: String, oaid: String, androidId: String) =
        login { yiDunOneKeyLogin(options("token" to token, "accessToken" to accessToken, "areaCode" to areaCode, "imei" to imei, "oaid" to oaid, "androidId" to androidId)) }

    fun oneKeyLogin(opToken: String, areaCode: String, imei: String, oaid: String, androidId: String) =
        login { oneKeyLogin(options("opToken" to opToken, "areaCode" to areaCode, "imei" to imei, "oaid" to oaid, "androidId" to androidId)) }

    fun apiThirdLogin(token: String, openId: String, type: String, imei: String, oaid: String, androidId: String) =
        login { apiThirdLogin(options("token" to token, "openId" to openId, "type" to type, "imei" to imei, "oaid" to oaid, "androidId" to androidId)) }

    /**
     * Suspend like sendVerifySms: the caller decides what success leads to.
     */
    suspend fun bindTel(tel: String, code: String): ApiResponse<Any?> =
        apiCall { bindTel(options("tel" to tel, "code" to code)) }

    /** 设备激活上报, 结果不影响登录 */
    fun activate(imei: String, oaid: String, androidId: String) {
        // The empty handler drops the response, so activation can neither block nor fail a login.
        launchNetScope({ apiCall { activate(options("imei" to imei, "oaid" to oaid, "androidId" to androidId)) } }, {})
    }

    /**
     * request runs with ApiService as receiver and returns the raw Observable. apiCall turns it
     * into an ApiResponse inside launchNetScope, and the handler then posts it to loginState.
     */
    private fun login(request: com.calnelio.play.http.ApiService.() -> io.reactivex.rxjava3.core.Observable<ApiResponse<UserInfoBean>>) {
        launchNetScope({ apiCall(request) }, { loginState.postResponse(it) })
    }
}
