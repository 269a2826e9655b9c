package im

import android.content.Context
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo

/**
 * 云信登录: 登录成功后保存账号/令牌, 冷启动时用保存的账号自动登录
 */
class NimLoginManager private constructor() {

    companion object {
        const val KEY_ACCOUNT = "NIM_ACCOUNT"
        const val KEY_TOKEN = "NIM_TOKEN"
        private val instance by lazy { NimLoginManager() }

        @JvmStatic
        fun getInstance() = instance
    }

    fun login(context: Context, account: String, token: String, onLogin: () -> Unit) {
        NIMClient.getService(AuthService::class.java).login(LoginInfo(account, token))
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(result: LoginInfo?) {
                    MMKVUtils.saveString(KEY_ACCOUNT, account)
                    MMKVUtils.saveString(KEY_TOKEN, token)
                    onLogin()
                }

                override fun onFailed(code: Int) {
                    LogKit.Forest.e("云信登录失败 $code")
                    onLogin()
                }

                override fun onException(exception: Throwable?) {
                    LogKit.Forest.e("云信登录异常 ${exception?.message}")
                    onLogin()
                }
            })
    }

    /** 用保存的账号登录; 没有保存的账号时什么都不做 */
    fun autoLogin(context: Context) {
        val account = MMKVUtils.getString(KEY_ACCOUNT, "")
        val token = MMKVUtils.getString(KEY_TOKEN, "")
        if (!account.isNullOrEmpty() && !token.isNullOrEmpty()) login(context, account, token) {}
    }
}
