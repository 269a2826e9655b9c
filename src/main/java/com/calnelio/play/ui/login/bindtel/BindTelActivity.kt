/*
 * Binds a phone number: one button sends a verification code, and the other sends the number and
 * code. Both calls run in lifecycleScope through LoginViewModel's suspend methods and read the
 * ApiResponse directly. After a successful bind, the bindTel flag is stored and the main screen
 * replaces this one.
 */
package com.calnelio.play.ui.login.bindtel

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.ToastKit
import com.calnelio.play.AppContext
import com.calnelio.play.R
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.ui.login.LoginViewModel
import kotlinx.coroutines.launch

/**
 * 绑定手机号: 发送验证码, 验证通过后绑定并进入首页
 */
class BindTelActivity : AppCompatActivity() {
    /**
     * Scoped to this activity, so it is separate from any LoginViewModel on the login screen.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        val etTel = findViewById<EditText>(R.id.et_tel)
        val etCode = findViewById<EditText>(R.id.et_code)
        findViewById<android.view.View>(R.id.btn_send_code).setOnClickListener {
            val tel = etTel.text.toString()
            // Only the send-code path checks the number locally; commit passes what is typed and
            // relies on the server's answer.
            if (!AppContext.getInstance().isMobileNum(tel)) {
                ToastKit.show("请检查手机号是否正确")
                return@setOnClickListener
            }
            // lifecycleScope cancels the call if the activity is destroyed, so the toast never
            // outlives the screen.
            lifecycleScope.launch {
                val response = viewModel.sendVerifySms(tel, "3")
                // Falls back to a fixed text when the server gives no errorMsg.
                ToastKit.show(if (response.isSuccess) "验证码已发送" else response.errorMsg ?: "发送失败")
            }
        }
        findViewById<android.view.View>(R.id.btn_commit).setOnClickListener {
            lifecycleScope.launch {
                val response = viewModel.bindTel(etTel.text.toString(), etCode.text.toString())
                if (response.isSuccess) {
                    // The flag is saved before leaving so later screens see the phone as bound.
                    MMKVUtils.saveString("bindTel", "1")
                    // The main screen is named by a class-name string, so renaming it compiles but
                    // fails only when this line runs.
                    startActivity(Intent().setClassName(this@BindTelActivity, "com.calnelio.play.main.MainActivity"))
                    // Finishing removes this screen so Back from the main screen does not return
                    // here.
                    finish()
                } else {
                    ToastKit.show(response.errorMsg ?: "绑定失败")
                }
            }
        }
    }
}
