/*
 * Loads the privacy switches and the app versions into two StateLiveData objects through
 * launchNetScope. A switch change goes to the server through userAnonymitySetup, a suspend call
 * the caller awaits. After the server accepts, updateUserAnonymity flips the row and, for types 4
 * to 8, stores the new state in MMKV.
 */
package com.calnelio.play.ui.mine.setting

import com.calnelio.component.base.BaseViewModel
import com.calnelio.net.entity.ApiResponse
import com.calnelio.play.Constants
import com.calnelio.play.common.bean.AppVersionsBean
import com.calnelio.play.common.bean.UserPrivacyBean
import com.calnelio.play.common.utils.AppConfigKits
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.http.repository.UserConfigRepository
import com.calnelio.play.ui.mine.SettingItem
import livedata.StateLiveData

class SettingViewModel : BaseViewModel() {

    /**
     * The repository is created on first use.
     */
    private val repository by lazy { UserConfigRepository() }

    val userPrivacyLiveData = StateLiveData<UserPrivacyBean>()
    val appVersionsLiveData = StateLiveData<AppVersionsBean>()

    fun userPrivacyList() {
        launchNetScope({ repository.userPrivacyList() }, { userPrivacyLiveData.update(it) })
    }

    fun appVersions() {
        launchNetScope({ repository.appVersions() }, { appVersionsLiveData.update(it) })
    }

    /**
     * Returns the raw response instead of posting it to a LiveData, so the caller awaits it in a
     * coroutine and checks it there.
     */
    suspend fun userAnonymitySetup(type: String, openStatus: String): ApiResponse<Any> =
        repository.userAnonymitySetup(type, openStatus)

    /**
     * The server took the switch change: the row flips and its MMKV key, the one getItemData reads
     * before the privacy list arrives, keeps the new state.
     */
    fun updateUserAnonymity(item: SettingItem) {
        // The flip happens before the key lookup, so a type outside 4 to 8 still flips the row;
        // nothing is stored for it.
        item.isChecked = !item.isChecked
        val key = when (item.type) {
            4 -> Constants.NEW_MSG_BANNER_SWITCH
            5 -> Constants.RECEIVE_VOICE
            6 -> Constants.RECEIVE_VIDEO
            7 -> Constants.ONLINE_NOTICE
            8 -> Constants.ONLINE_NOTICE_TIPS
            else -> return
        }
        // For example, type 5 switched on stores getSwitchStatus(true) under RECEIVE_VOICE.
        MMKVUtils.saveString(key, AppConfigKits.getSwitchStatus(item.isChecked))
    }
}
