/*
 * Shows a new-chat-message banner near the top of an activity, built on an XPopup position popup.
 * One of two companion helpers displays it: show builds the popup from a message plus lambda
 * callbacks, and showPop displays an instance the caller built beforehand. When the view is
 * created, onCreate binds the layout and only then calls initData. initData fills in the message
 * line, wires up the tap handlers, and asks the NIM UserService for the sender's avatar and name.
 * Every dismissal ends by running onClose.
 */
package com.calnelio.play.pop

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import screen.ScreenUtils
import com.calnelio.play.R
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.utils.ContextChecker
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.StringUtils
import com.calnelio.play.databinding.PopNewMsgBinding
import com.lxj.xpopup.core.PositionPopupView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class PopNewMsg(context: Activity, var message: IMMessage) : PositionPopupView(context) {
    /**
     * Set through addOptionListener. On a tap it is called before the doOption lambda, and both
     * run only once the dismiss has finished.
     */
    private var optionListener: OptionListener? = null
    /**
     * Stays null until onCreate binds popupImplView. The code that follows reaches it through ?.,
     * so a callback that comes back later never dereferences it directly.
     */
    internal var binding: PopNewMsgBinding? = null
    val activity: Activity = context
    /**
     * Called from onDismiss, so it runs on every close, whether the cause is a tap or anything
     * else.
     */
    var onClose: (() -> Unit)? = null
    var doOption: ((IMMessage) -> Unit)? = null

    companion object {
        @JvmStatic
        fun show(
            context: Activity,
            items: IMMessage,
            doOption: ((IMMessage) -> Unit)? = null,
            onClose: (() -> Unit)? = null
        ) {
            // Returns without building or showing anything when ContextChecker.check rejects the
            // activity.
            if (!ContextChecker.check(context)) return
            val pop = PopNewMsg(context, items)
            pop.doOption = doOption
            pop.onClose = onClose
            // isClickThrough lets touches outside the banner go on to the screen beneath it, and
            // offsetY(100) shifts the banner down by 100.
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .isClickThrough(true)
                    .isCenterHorizontal(true)
                    .offsetY(100)
                    .asCustom(pop)
                    .show()
        }

        /**
         * For a popup prepared ahead of time, for example one given an OptionListener. It is sized
         * at 96% of the screen width, so a 1080-wide screen gives 1036.8, which toInt truncates to
         * 1036.
         */
        @JvmStatic
        fun showPop(context: Activity, pop: PopNewMsg) {
            // popup takes 96% of the screen width
            val width: Double = ScreenUtils.getScreenWidth(context) * 0.96
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .isClickThrough(true).isCenterHorizontal(true)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(false)
                    .hasShadowBg(false)
                    .popupWidth(width.toInt())
                    .enableDrag(true)
                    .offsetY(100)
                    .isDestroyOnDismiss(true)
                    .asCustom(pop)
                    .show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Text messages show their content after the prefix, while audio and image get fixed
        // labels. Any other type, such as a custom message, leaves tvMsg empty.
        val txt = when (message.msgType) {
            MsgTypeEnum.text -> {
                "新消息：${message.content}"
            }
            MsgTypeEnum.audio -> {
                "新消息：发来[语音]"
            }
            MsgTypeEnum.image -> {
                "新消息：发来[图片]"
            }
            else -> {
                ""
            }
        }
        binding?.apply {
            tvMsg.text = txt
            // The reply button and the root view do the same thing: dismiss first, then hand the
            // message to the listener and then to the lambda.
            tvReply.setOnClickListener {
                dismissWith {
                    optionListener?.doOption(message)
                    doOption?.invoke(message)
                }
            }
            clRoot.setOnClickListener {
                dismissWith {
                    optionListener?.doOption(message)
                    doOption?.invoke(message)
                }
            }
        }
        // The launch only starts the request. The result comes back through the SDK callback
        // below, which updates the views whenever it arrives.
        lifecycleScope.launch {
            val accountList = listOf(message.fromAccount)
            NIMClient.getService(UserService::class.java)
                .fetchUserInfo(accountList)
                .setCallback(object : RequestCallback<List<NimUserInfo>> {
                    override fun onSuccess(param: List<NimUserInfo>?) {
                        // A null list becomes empty, so find returns null and both the avatar and
                        // the name are then worked out from null.
                        val fetchInfo = param ?: mutableListOf()

                        // The service returns a list, so the entry is matched on fromAccount and
                        // not taken by position.
                        val findAccountInfo = fetchInfo.find {
                            it.account == message.fromAccount
                        }

                        // The OSS processing suffix is appended to the stored avatar through
                        // StringUtils.getAliImageUrl before the image is loaded into the circular
                        // icon view.
                        val avatar =
                                StringUtils.getAliImageUrl(
                                        findAccountInfo?.avatar,
                                        "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"
                                )
                        GlideImageLoader.loadAdapterCircle(activity, avatar, binding?.ivUserIcon)
                        binding?.tvUsername?.text = findAccountInfo?.name
                    }

                    // on failure the views are still updated, from an empty result
                    override fun onFailed(resultCode: Int) {
                        val fetchInfo = mutableListOf<NimUserInfo>()

                        val findAccountInfo = fetchInfo.find {
                            it.account == message.fromAccount
                        }

                        val avatar =
                                StringUtils.getAliImageUrl(
                                        findAccountInfo?.avatar,
                                        "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"
                                )
                        GlideImageLoader.loadAdapterCircle(activity, avatar, binding?.ivUserIcon)
                        binding?.tvUsername?.text = findAccountInfo?.name
                        LogKit.e("queryRecentContacts resultCode: $resultCode")
                    }

                    // Does the same as onFailed but writes nothing to the log.
                    override fun onException(exception: Throwable?) {
                        val fetchInfo = mutableListOf<NimUserInfo>()

                        val findAccountInfo = fetchInfo.find {
                            it.account == message.fromAccount
                        }

                        val avatar =
                                StringUtils.getAliImageUrl(
                                        findAccountInfo?.avatar,
                                        "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"
                                )
                        GlideImageLoader.loadAdapterCircle(activity, avatar, binding?.ivUserIcon)
                        binding?.tvUsername?.text = findAccountInfo?.name
                    }
                })
        }
    }

    /**
     * Returns this so it can be chained while the popup is built, before the popup is passed to
     * showPop.
     */
    fun addOptionListener(l: OptionListener?): PopNewMsg {
        this.optionListener = l;
        return this;
    }

    interface OptionListener {
        fun doOption(message: IMMessage)
    }

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before initData runs, because every view update there goes
        // through it.
        binding = DataBindingUtil.bind(popupImplView)
        initData()
    }

    override fun onDismiss() {
        super.onDismiss()
        onClose?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_new_msg
    }
}
