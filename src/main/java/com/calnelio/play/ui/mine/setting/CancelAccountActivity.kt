/*
 * Lets the user ask for account cancellation only after ticking an agreement checkbox. A local
 * isCheck flag follows the box, and the cancel button reads it to either call
 * CancelAccountViewModel.cancelAccount or show a toast. The activity observes the view model's
 * cancelAccountLiveData. On success it shows a PopConfirm popup whose action logs out, finishes
 * all activities and exits the app.
 */
package com.calnelio.play.ui.mine.setting

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.calnelio.arch.app.base.AppManager
import com.calnelio.play.AppContext
import com.calnelio.play.R
import com.calnelio.play.common.base.ArchToolbarActivity
import com.calnelio.play.databinding.ActivityCancelAccountBinding
import com.calnelio.play.pop.PopConfirm
import app.ktx.throttleClick
import app.util.ToastKit

class CancelAccountActivity :
    ArchToolbarActivity<ActivityCancelAccountBinding>(R.layout.activity_cancel_account) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CancelAccountActivity::class.java))
        }
    }

    /**
     * Starts false, so the cancel button refuses to send the request until the box has been ticked
     * at least once.
     */
    private var isCheck = false

    private val viewModel: CancelAccountViewModel by viewModels()

    override fun pageTitle(): CharSequence = getString(R.string.cancel_account)

    override fun initBinding() {
        viewModel.cancelAccountLiveData.observeState(this) {
            onSuccess {
                PopConfirm.show(
                    this@CancelAccountActivity,
                    "已提交注销申请",
                    "",
                    "退出APP",
                    false,
                    {
                        // Logout runs before the activities are closed and the exit is requested,
                        // because this activity is still passed to exitApp as its context.
                        AppContext.getInstance().outLogin()
                        AppManager.getInstance().finishAllActivities()
                        AppManager.getInstance().exitApp(this@CancelAccountActivity)
                    }
                )
            }
        }
        // Keeps isCheck equal to the checkbox state on every change so the two never differ.
        binding.cbAgreement.setOnCheckedChangeListener { _, checked -> isCheck = checked }
        binding.cbAgreement.throttleClick(300) {
            isCheck = binding.cbAgreement.isChecked
        }
        binding.tvAccountCancel.throttleClick(300) {
            // A ticked box sends the request. Otherwise nothing goes to the server, and the toast
            // asks the user to accept the agreement first.
            if (isCheck) {
                viewModel.cancelAccount()
            } else {
                ToastKit.show("您还未同意协议，请勾选协议后继续操作")
            }
        }
    }
}
