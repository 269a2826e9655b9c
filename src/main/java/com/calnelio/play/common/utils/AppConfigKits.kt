package com.calnelio.play.common.utils

import com.calnelio.play.BuildConfig
import com.calnelio.play.Constants

/**
 * Build flavour and server-driven switches.
 */
object AppConfigKits {

    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.DEBUG

    @JvmStatic
    fun getFlavor(): String = BuildConfig.FLAVOR

    @JvmStatic
    fun isHuaweiFlavor(): Boolean = getFlavor().contains("huawei", true)

    @JvmStatic
    fun isOppoFlavor(): Boolean = getFlavor().contains("oppo", true)

    /** Under store review: the server names this version in "approval_status" (saved from the configuration). */
    @JvmStatic
    fun isApprovalStatus(): Boolean = BuildConfig.VERSION_NAME == MMKVUtils.getString("approval_status", "")

    /** Under review by the server's setting, whatever the flavour (the main screen then hides its unread badge). */
    @JvmStatic
    fun isNotFlavorApprovalStatus(): Boolean = isApprovalStatus()

    /** The app fetches its configuration through the combined request. */
    @JvmStatic
    fun isUseCombinationApi(): Boolean = true

    @JvmStatic
    fun isShowWechat(): Boolean = !isApprovalStatus()

    @JvmStatic
    fun isSupportQQ(): Boolean = !isApprovalStatus()

    @JvmStatic
    fun isShowUnreadMsg(): Boolean = true

    @JvmStatic
    fun isCustomerServiceUser(userId: String?): Boolean =
        !userId.isNullOrEmpty() && userId == MMKVUtils.getString("EXTRA_CUSTOMER_SERVICE_USER_ID", "")

    @JvmStatic
    fun isNimSysMsgContactId(contactId: String?): Boolean = Constants.NIM_SYS_MSG_CONTACT_ID == contactId

    /** Server switch "1" → on. */
    @JvmStatic
    fun setSwitchStatus(status: String?): Boolean = Constants.SWITCH_OPEN == status

    @JvmStatic
    fun getSwitchStatus(on: Boolean): String = if (on) Constants.SWITCH_OPEN else Constants.SWITCH_CLOSE
}
