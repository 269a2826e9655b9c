/*
 * Presents a full-screen payment sheet where the user picks WeChat or Alipay and confirms an
 * amount. It has two sets of hooks: the onPay and onClose lambdas, set by show, and the
 * OnPayListener and OnCancelListener interfaces, added fluently for a popup passed to showPop.
 * onCreate binds the layout and then calls initData, which reads payAmount once to set the button
 * label. The radio group keeps payType and the check icons in step.
 */
package com.calnelio.play.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.calnelio.play.R
import com.calnelio.play.common.utils.ContextChecker
import com.calnelio.play.databinding.PopPayBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Defaults to "0", which the button label shows if nothing sets the amount before creation.
 */
class PopPay(context: Context, var payAmount: String = "0") : FullScreenPopupView(context) {
    /**
     * Starts as the WeChat constant and changes only inside the radio group listener, so a user
     * who never changes the selection pays with WeChat.
     */
    private var payType: String = PAY_TYPE_TO_WECHAT
    private var binding: PopPayBinding? = null
    private var onPayListener: OnPayListener? = null
    private var onCancelListener: OnCancelListener? = null

    /**
     * Receives (payType, payAmount), where payType is one of the two constants below.
     */
    var onPay: ((String, String) -> Unit)? = null
    var onClose: (() -> Unit)? = null

    companion object {
        const val PAY_TYPE_TO_WECHAT = "pay_type_to_wechat"
        const val PAY_TYPE_TO_ALI = "pay_way_to_ali"

        @JvmStatic
        fun show(
            context: Context,
            payAmount: String,
            onPay: ((String, String) -> Unit)? = null,
            onClose: (() -> Unit)? = null
        ) {
            // Nothing is shown when ContextChecker.check rejects the context.
            if (!ContextChecker.check(context)) return
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .asCustom(
                            PopPay(context).apply {
                                this.onPay = onPay
                                this.onClose = onClose
                                this.payAmount = payAmount
                            }
                    )
                    .show()
        }

        @JvmStatic
        fun showPop(context: Context?, pop: PopPay?) {
            // Shows without animation and closes on back or outside touch, for a popup built with
            // the add*Listener methods.
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(pop)
                    .show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Depends on onCreate having bound the layout just before this call.
        binding!!.apply {
            tvPay.text = "确定支付${payAmount}元"
            // A root tap schedules onClose to run after the dismiss finishes and notifies the
            // cancel listener right away. onClose is invoked only from here, not on other
            // dismissals.
            clRoot.setOnClickListener {
                dismissWith {
                    onClose?.invoke()
                }
                onCancelListener?.cancel()
                dismiss()
            }
            // A pay tap queues the onPay lambda for after dismissal. If an OnPayListener is set,
            // it is called at once with the same type and amount.
            tvPay.setOnClickListener {
                dismissWith {
                    onPay?.invoke(payType, payAmount)
                }
                onPayListener?.apply {
                    pay(payType, payAmount)
                    dismiss()
                }
            }
            // Each choice sets payType and swaps the right-hand icons, so exactly one option shows
            // the checked mark.
            radioGroupPay.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rtn_wechat -> {
                        payType = PAY_TYPE_TO_WECHAT
                        rtnWechat.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.icon_wechat_pay,
                                0,
                                R.mipmap.icon_checked_big,
                                0
                        )
                        rtnAli.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.icon_ali_pay,
                                0,
                                R.mipmap.icon_uncheck_big,
                                0
                        )
                    }
                    R.id.rtn_ali -> {
                        payType = PAY_TYPE_TO_ALI
                        rtnWechat.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.icon_wechat_pay,
                                0,
                                R.mipmap.icon_uncheck_big,
                                0
                        )
                        rtnAli.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.icon_ali_pay,
                                0,
                                R.mipmap.icon_checked_big,
                                0
                        )
                    }
                }
            }
        }
    }

    /**
     * Fluent setter that returns this so it can be chained before showPop.
     */
    fun addOnCancelListener(listener: OnCancelListener?): PopPay {
        this.onCancelListener = listener
        return this
    }

    fun addPayListener(listener: OnPayListener?): PopPay {
        this.onPayListener = listener
        return this
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        initData()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pay
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnPayListener {
        fun pay(payType: String, payAmount: String)
    }

    fun interface OnCancelListener {
        fun cancel()
    }
}
