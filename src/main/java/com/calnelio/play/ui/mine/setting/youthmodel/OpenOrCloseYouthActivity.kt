/*
 * Status screen for youth mode, where the isOpen extra decides what the button offers. When true,
 * the button leads to OpenYouthActivity; when false, to CloseYouthActivity. OpenYouthActivity
 * starts it with false after saving a password, and CloseYouthActivity starts it with true after
 * clearing one. With false, the back key and the navigation button do nothing, and the icon is
 * tinted with color 0.
 */
package com.calnelio.play.ui.mine.setting.youthmodel

import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import com.calnelio.play.R
import com.calnelio.play.common.base.AbsBaseActivity
import com.calnelio.play.databinding.ActivityOpenCloseYouthBinding
import com.calnelio.play.main.MainActivity

class OpenOrCloseYouthActivity : AbsBaseActivity<ActivityOpenCloseYouthBinding>(R.layout.activity_open_close_youth) {
    var isOpen = false

    companion object {
        @JvmStatic
        fun start(context: Context, isOpen: Boolean) {
            val intent = Intent(context, OpenOrCloseYouthActivity::class.java)
            intent.putExtra("isOpen", isOpen)
            context.startActivity(intent)
        }
    }

    override fun initBinding() {
        binding.tvOpen.setOnClickListener {
            if (isOpen) {
                OpenYouthActivity.start(this)
            } else {
                CloseYouthActivity.start(this)
            }
        }
    }

    override fun initView() {
        // Read in initView before any click can use it; a missing extra counts as false, the
        // locked state.
        isOpen = intent.getBooleanExtra("isOpen", false)
        if (isOpen) {
            binding.tvHeadTip.text = "青少年模式未开启"
            binding.tvOpen.text = "开启青少年模式"
        } else {
            binding.tvHeadTip.text = "青少年模式已开启"
            binding.tvOpen.text = "关闭青少年模式"
            binding.toolbar.setNavigationIconTint(0)
        }
    }

    override fun initData() {
        binding.toolbar.setNavigationOnClickListener {
            if (isOpen) {
                // Only when isOpen is true does navigation leave, and it starts MainActivity
                // instead of going back.
                MainActivity.start(this)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                // Consumes the back press while isOpen is false, so the only way out is the close
                // flow.
                if (!isOpen) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
