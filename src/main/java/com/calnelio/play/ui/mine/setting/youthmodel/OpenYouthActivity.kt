/*
 * Screen for turning youth mode on. When both password fields match, it opens
 * OpenOrCloseYouthActivity with isOpen false and stores the password under EXTRA_YOUTH_PSW.
 * CloseYouthActivity later checks that password, and this screen finishes itself.
 */
package com.calnelio.play.ui.mine.setting.youthmodel

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import app.util.showToast

import com.calnelio.play.R
import com.calnelio.play.common.base.AbsBaseActivity
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.databinding.ActivityOpenYouthBinding

class OpenYouthActivity : AbsBaseActivity<ActivityOpenYouthBinding>(R.layout.activity_open_youth) {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, OpenYouthActivity::class.java))
        }
    }

    override fun initBinding() {
        binding.tvOpen.setOnClickListener {
            // Only equality is checked, so any matching pair is accepted, two empty fields
            // included; a mismatch clears just the confirm field.
            if (TextUtils.equals(binding.etPsw.text.toString(), binding.etConfirmPsw.text.toString())) {
                OpenOrCloseYouthActivity.start(this, false)
                MMKVUtils.saveString("EXTRA_YOUTH_PSW", binding.etPsw.text.toString())
                finish()
            } else {
                binding.etConfirmPsw.setText("")
                showToast(this, "两次密码不一致")
            }
        }
    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {

    }

}
