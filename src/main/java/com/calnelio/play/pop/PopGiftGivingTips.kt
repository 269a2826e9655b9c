/*
 * Shows a gift-giving tip dialog and decides whether that tip should appear. The tip config is
 * JSON stored in MMKV; getGiftGivingTips parses it, and enableTips weighs it against the diamond
 * count and the stored "no more reminders today" timestamp. The dialog uses the config's link and
 * writes that timestamp from its checkbox, which the next enableTips call reads. The keep-giving
 * callback and the config are read only when the user taps, so they can be set any time before
 * then.
 */
package com.calnelio.play.pop

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ktx.formatDate
import app.ktx.getStringById
import app.util.JsonUtils
import com.calnelio.component.base.ktx.isToday
import com.calnelio.component.base.text.LinkStyle
import com.calnelio.component.base.text.buildLinkText
import com.calnelio.component.base.widget.dialog.BaseDialogFragment
import com.calnelio.component.base.widget.dialog.PopDialog
import com.calnelio.play.Constants
import com.calnelio.play.R
import com.calnelio.play.common.bean.GiftGivingTips
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.databinding.PopGiftGivingTipsBinding
import com.calnelio.play.ui.mine.web.WebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import link.LinkTouchMovementMethod

@PopDialog
class PopGiftGivingTips :
    BaseDialogFragment() {



    /**
     * Run by the keep-giving button before the dialog closes; when null, the button only
     * dismisses.
     */
    private var doKeepGiving: (() -> Unit)? = null

    /**
     * Loaded from stored config when the fragment is constructed, so it is null if nothing is
     * stored; setGiftGivingTipsData replaces it.
     */
    private var giftGivingTips: GiftGivingTips? = getGiftGivingTips()

    override fun build(savedInstanceState: Bundle?) {

        buildDialog {
            R.layout.pop_gift_giving_tips
        }
        onView {
            onBindingView<PopGiftGivingTipsBinding>(this) {

                tvContent.movementMethod = LinkTouchMovementMethod.getInstance()

                lifecycleScope.launch(Dispatchers.Main) {

                    // Makes only the link phrase inside the content string tappable; the movement
                    // method set above is what lets the TextView deliver those taps.
                    tvContent.text = tvContent.getStringById(R.string.gift_giving_content).buildLinkText(
                        tvContent.getStringById(R.string.gift_giving_content_link)
                    ) {
                        LinkStyle(color = "#F95865") {
                            // The URL is read at tap time, so a later setGiftGivingTipsData still
                            // takes effect; with no config an empty URL is passed.
                            WebViewActivity.start(requireContext(),giftGivingTips?.link?: "",tvContent.getStringById(R.string.gift_giving_content_link))
                        }
                    }
                }



                tvIGotIt.setOnClickListener {
                    dismissAllowingStateLoss()
                }

                // The callback runs while the dialog is still showing, then the dialog closes.
                tvKeepGiving.setOnClickListener {
                    doKeepGiving?.invoke()
                    dismissAllowingStateLoss()
                }

                cbNoMoreReminders.setOnCheckedChangeListener { _, isChecked ->
                    if(isChecked){
                        // This stores the current time, which hides the tip for the rest of today.
                        // Unchecking clears the stored time.
                        MMKVUtils.saveLong(Constants.NO_MORE_REMINDERS_TODAY,System.currentTimeMillis())
                    }else{
                        MMKVUtils.saveLong(Constants.NO_MORE_REMINDERS_TODAY,0L)
                    }
                }

            }
        }

    }

    fun getDoKeepGiving(): (() -> Unit)? {
        return doKeepGiving
    }

    fun setDoKeepGiving(doKeepGiving: (() -> Unit)?) {
        this.doKeepGiving = doKeepGiving
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setGiftGivingTipsData(data:GiftGivingTips):PopGiftGivingTips{
        giftGivingTips = data
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // 静态方法，用于创建PopGiftGivingTips的实例
        @JvmStatic
        fun newInstance(): PopGiftGivingTips {
            val popGiftGivingTips = PopGiftGivingTips()
            val args = Bundle()
            popGiftGivingTips.arguments = args

            return popGiftGivingTips
        }

        @JvmStatic
        fun enableTips(countDiamond:Int): Boolean{

            // Zero means no opt-out is stored.
            var remindersTime: Long = MMKVUtils.getLong(Constants.NO_MORE_REMINDERS_TODAY,0L)
            val isToday = remindersTime.isToday()
            if (isToday){
                // 是当天的,不作处理
            }else{
                // A timestamp from an earlier day is cleared so the opt-out lasts one day; a value
                // saved yesterday is reset to 0 here, and the tip can show again.
                if(remindersTime != 0L){
                    remindersTime = 0L
                    MMKVUtils.saveLong(Constants.NO_MORE_REMINDERS_TODAY,remindersTime)
                }
            }

            val sendGiftSafeTips = getGiftGivingTips()
            // Example with config diamond 100 and openFlag "1": a count of 150 gives true and 50
            // gives false; any other openFlag gives false. An opt-out saved today gives false
            // whatever the count.
            val enableTips = if(remindersTime == 0L || !isToday){
                // 之前没选过,或者是第二天
                if (sendGiftSafeTips !==null){
                    // 钻石数量
                    if (countDiamond>=sendGiftSafeTips.diamond){
                        // 开关
                        sendGiftSafeTips.openFlag == "1"
                    }else{
                        false
                    }
                }else{

                    false
                }
            }else{
                false
            }

            // Logs the stored time, its formatted date, the decision and the config as JSON.
            LogKit.i(
                """
                >>>>>>>>>>>>>>>
                remindersTime:$remindersTime
                remindersTime DateFormat:${remindersTime.formatDate("yyyy-MM-dd HH:mm:ss")}
                isToday: $isToday  
                enableTips: $enableTips  
                sendGiftSafeTips: ${JsonUtils.toJson(sendGiftSafeTips)}  
                <<<<<<<<<<<<<<<<<<<""".trimMargin()
            )

            return enableTips

        }


        @JvmStatic
        fun getGiftGivingTips():GiftGivingTips? {
            // A null from storage is treated like an empty string, so missing config returns null
            // without attempting a parse.
            val jsonStr = MMKVUtils.getString(Constants.SHOW_GIFT_GIVING_CONFIG, "")?:""
            if (jsonStr.isNotEmpty()){
                return JsonUtils.fromJson(jsonStr, GiftGivingTips::class.java)
            }
            return null
        }

    }

}
