package com.calnelio.play.ui.msg.noreply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * The recent contacts of the no-reply screen, handed out a page at a time once their users' info
 * is fetched.
 */
class NoReplyViewModel : ViewModel() {
    private val _recentContactsLiveData = MutableLiveData<List<RecentContact>?>()
    val recentContactsLiveData: LiveData<List<RecentContact>?> = _recentContactsLiveData
    private val _loadWithUserInfoLiveData = MutableLiveData<List<RecentContact>>()
    val loadWithUserInfoLiveData: LiveData<List<RecentContact>> = _loadWithUserInfoLiveData

    var currentPage = 1
    var totalPage = 0

    /**
     * 1: a page of the no-reply list; 2: contacts that changed while the screen is open.
     */
    private var loadDataMode = 1

    fun getPageSize() = 10

    fun getLoadDataMode() = loadDataMode

    fun queryRecentContacts() {
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    _recentContactsLiveData.value = result
                }
            })
    }

    /**
     * Mode 1 takes page currentPage of list, mode 2 the whole list, and delivers it after the NIM
     * user info of its accounts is fetched.
     */
    fun getUserInfoList(mode: Int, list: List<RecentContact>) {
        loadDataMode = mode
        val page = if (mode == 1) list.drop((currentPage - 1) * getPageSize()).take(getPageSize()) else list.toList()
        NIMClient.getService(UserService::class.java).fetchUserInfo(page.map { it.contactId })
            .setCallback(object : RequestCallbackWrapper<List<NimUserInfo>>() {
                override fun onResult(code: Int, result: List<NimUserInfo>?, exception: Throwable?) {
                    _loadWithUserInfoLiveData.value = page
                }
            })
    }
}
