package com.calnelio.play.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnelio.play.AppContext
import com.calnelio.play.R
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.RestartUtils
import com.calnelio.play.main.MainActivity
import com.calnelio.play.pop.PopTipAgreement
import com.calnelio.play.ui.login.LoginTelCodeActivity
import com.calnelio.play.ui.login.perfectinfo.PerfectInformationActivity

/**
 * 启动页: 隐私协议 → 无登录信息去登录, 资料未完善去完善资料, 否则进首页
 * (已登录用户的请求头和云信登录由 AppContext 启动时恢复)
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 进程被回收后由基类带 -1 重启到此处; 此处标记为正常启动, 基类不再重启
        RestartUtils.getInstance().setAppStatus(RestartUtils.STATUS_NORMAL)
        setContentView(R.layout.activity_splash)
        if ("1" == MMKVUtils.getString("splash_private_agreement", "")) {
            AppContext.SDKInit()
            route()
        } else {
            PopTipAgreement.show(this, "不同意", "同意", {
                MMKVUtils.saveString("PrivateAgreement", "1")
                MMKVUtils.saveString("splash_private_agreement", "1")
                AppContext.SDKInit()
                route()
            }, { finish() })
        }
    }

    private fun route() {
        val token = MMKVUtils.getString("EXTRA_TOKEN", "")
        val userId = MMKVUtils.getString("EXTRA_USER_ID", "")
        if (token.isNullOrEmpty() || userId.isNullOrEmpty()) {
            LoginTelCodeActivity.start(this)
        } else {
            if (MMKVUtils.getBoolean("extra_token", false)) {
                PerfectInformationActivity.start(this, MMKVUtils.getString("EXTRA_REGISTER_GIFT", ""))
            } else {
                val push = intent.getStringExtra("JPUSH_EXAL_KEY") ?: intent.dataString
                if (push == null) MainActivity.start(this) else MainActivity.start(this, push)
            }
        }
        finish()
    }
}
