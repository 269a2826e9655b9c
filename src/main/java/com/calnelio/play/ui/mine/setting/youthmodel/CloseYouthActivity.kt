/*
 * Screen for leaving youth mode with the password saved under EXTRA_YOUTH_PSW. Both fields must
 * first match each other, then the stored value. On success it reopens OpenOrCloseYouthActivity
 * with isOpen true, empties the stored password and finishes. The forget link opens the QiYu page
 * for the stored customer service user id.
 */
package com.calnelio.play.ui.mine.setting.youthmodel

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.text.TextUtils

import app.util.showToast

import com.calnelio.play.R
import com.calnelio.play.common.base.AbsBaseActivity
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.QiYuUtils
import com.calnelio.play.databinding.ActivityCloseYouthBinding

class CloseYouthActivity: AbsBaseActivity<ActivityCloseYouthBinding>(R.layout.activity_close_youth) {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CloseYouthActivity::class.java))
        }
    }

    override fun initBinding() {
        binding.tvClose.setOnClickListener {
            // Compares the two entries first; a mismatch clears only the confirm field and never
            // consults the stored password.
            if (TextUtils.equals(binding.etPsw.text.toString(), binding.etConfirmPsw.text.toString())) {
                if (TextUtils.equals(binding.etPsw.text.toString(), MMKVUtils.getString("EXTRA_YOUTH_PSW"))) {
                    // The wrapper adds FLAG_ACTIVITY_CLEAR_TOP to the launch. An
                    // OpenOrCloseYouthActivity already in the task then comes forward, and the
                    // activities above it are removed.
                    OpenOrCloseYouthActivity.start(object : ContextWrapper(this) {
                        override fun startActivity(intent: Intent) {
                            super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        }
                    }, true)
                    // Cleared only after a correct match, so a wrong entry leaves the stored
                    // password in place.
                    MMKVUtils.saveString("EXTRA_YOUTH_PSW", "")
                    finish()
                } else {
                    // Both fields are emptied here, unlike the mismatch branch, so the user
                    // retypes the whole pair.
                    binding.etPsw.setText("")
                    binding.etConfirmPsw.setText("")
                    showToast(this, "密码错误,请重新输入")
                }
            } else {
                binding.etConfirmPsw.setText("")
                showToast(this, "两次密码不一致")
            }
        }

        binding.tvForgetPsw.setOnClickListener {
            QiYuUtils.gotoQiYuPage(this,
                MMKVUtils.getString(
                    "EXTRA_CUSTOMER_SERVICE_USER_ID", ""))
        }
    }

    override fun initData() {

    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
