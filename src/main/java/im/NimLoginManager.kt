/*
 * Logs into the IM SDK with an account and token through a lazily built singleton. Success saves
 * the token, while a failure code or an exception is only logged. onLogin runs in all three
 * outcomes, so callers go on whether or not the login worked.
 */
package im

import android.content.Context
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo

/**
 * 云信登录: 登录成功后保存令牌 (账号即用户 id), 冷启动时 AppContext 用它自动登录
 */
class NimLoginManager private constructor() {

    companion object {
        private val INSTANCE by lazy { NimLoginManager() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    fun login(context: Context, account: String, token: String, onLogin: () -> Unit) {
        NIMClient.getService(AuthService::class.java).login(LoginInfo(account, token))
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(result: LoginInfo?) {
                    // Saved before onLogin runs, so code reached through the callback can already
                    // read the new token.
                    MMKVUtils.saveString(MMKVUtils.KEY_IM_TOKEN, token)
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
}
