/*
 * Android Dialog that never registers cancel, dismiss or show listeners directly: each override
 * passes the caller's listener, null included, through FixWeakDialogProxy.proxy and hands the
 * result to the base Dialog.
 */
package com.calnelio.play.common.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

/**
 * 监听器经 FixWeakDialogProxy 代理后再设置
 */
class FixWeakDialog : Dialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int)
            : super(context, themeResId)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, cancelListener)


    /**
     * Each call wraps the listener again, so a later set replaces the previously wrapped one.
     */
    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        super.setOnCancelListener(FixWeakDialogProxy.proxy(listener))
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(FixWeakDialogProxy.proxy(listener))
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(FixWeakDialogProxy.proxy(listener))
    }
}
