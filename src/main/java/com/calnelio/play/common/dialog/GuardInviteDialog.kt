/*
 * Offers to accept or refuse a guard invitation for the account argument. Accept places a guard
 * order through ChargeModel and toasts success, while refuse sends a refusal. A failure of either
 * request is shown as a toast by one shared error handler.
 */
package com.calnelio.play.common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.util.ToastKit
import com.calnelio.component.base.widget.dialog.BaseDialogFragment
import com.calnelio.play.http.ConsumerError
import com.calnelio.play.http.HttpExceptionHandle
import com.calnelio.play.ui.msg.im.detail.ChargeModel
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * A woman invited the user to become her guard: he accepts (the guard order is placed) or
 * refuses (she is told).
 */
class GuardInviteDialog : BaseDialogFragment() {
    /**
     * Falls back to an empty string when there are no arguments or no account, so the requests
     * still go out, with an empty id.
     */
    private val account: String get() = arguments?.getString("account") ?: ""

    /**
     * Left empty, because the alert's content is built in onCreateDialog.
     */
    override fun build(bundle: Bundle?) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = ChargeModel()
        // One error handler object serves both the accept request and the refuse request.
        val onError = object : ConsumerError() {
            override fun onError(throwable: HttpExceptionHandle.ResponseThrowable) {
                ToastKit.show(throwable.msg)
            }
        }
        return AlertDialog.Builder(requireContext())
            .setMessage("对方邀请你成为TA的守护")
            .setPositiveButton("去守护") { _, _ ->
                model.userGuardOrder(account, "").subscribe({ ToastKit.show("守护成功") }, onError)
            }
            .setNegativeButton("拒绝") { _, _ ->
                model.userGuardRefuse(account, "").subscribe({ }, onError)
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(account: String, message: IMMessage?, from: String): GuardInviteDialog {
            return GuardInviteDialog().apply {
                arguments = Bundle().apply { putString("account", account) }
            }
        }
    }
}
