/*
 * Wraps three asynchronous NetEase IM SDK requests: fetching user profiles, loading recent
 * conversations and updating profile fields. Each result goes to an onResult callback as a code, a
 * list or message, and an optional throwable. Success is reported as 200, SDK failures pass the
 * SDK's own code through, and exceptions become 1000. The two queries issue their request inside a
 * coroutine launched in the caller's scope, while the update calls the SDK directly.
 */
package com.calnelio.play.ui.login

import com.calnelio.play.common.utils.LogKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object NIMClientKits {

    @JvmStatic
    fun fetchUserInfo(
        viewModelScope: CoroutineScope,
        contactIds: List<String>,
        onResult: ((resultCode: Int, contacts: List<NimUserInfo>, throwable: Throwable?) -> Unit) = { _, _, _ -> }
    ) {
        // The coroutine only issues the request; the result arrives later through the SDK
        // callback, outside this coroutine.
        viewModelScope.launch {

            NIMClient.getService(UserService::class.java).fetchUserInfo(contactIds)
                .setCallback(object :RequestCallback<List<NimUserInfo>>{
                    override fun onSuccess(userInfos: List<NimUserInfo>?) {
                        // A null list from the SDK is replaced by an empty one, so onResult never
                        // receives null contacts.
                        onResult.invoke(200, userInfos ?: arrayListOf(), null)
                    }

                    override fun onFailed(resultCode: Int) {
                        onResult.invoke(resultCode, arrayListOf(), null)
                        LogKit.Forest.e("queryRecentContacts resultCode: $resultCode")
                    }

                    override fun onException(throwable: Throwable?) {
                        // Code 1000 separates an exception from SDK failure codes; unlike
                        // onFailed, nothing is logged here.
                        onResult.invoke(1000, arrayListOf(), throwable)
                    }
                })
        }
    }

    /**
     * 查询最近会话，最多 [limit] 条
     */
    @JvmStatic
    fun queryRecentContacts(
        viewModelScope: CoroutineScope,
        onResult: ((resultCode: Int, contacts: List<RecentContact>, throwable: Throwable?) -> Unit) = { _, _, _ -> },
        limit: Int = 100
    ) {
        viewModelScope.launch {
            // The limit goes straight to the SDK and caps how many conversations come back, 100 by
            // default.
            NIMClient.getService(MsgService::class.java).queryRecentContacts(limit)
                .setCallback(object :RequestCallback<List<RecentContact>> {
                    override fun onSuccess(param: List<RecentContact>?) {
                        // When the SDK returns null, the logged size is null, yet the callback
                        // still gets an empty list.
                        LogKit.Forest.i("queryRecentContacts size:%s", param?.size)
                        onResult.invoke(200, param ?: arrayListOf(), null)
                    }

                    override fun onFailed(resultCode: Int) {
                        onResult.invoke(resultCode, arrayListOf(), null)
                        LogKit.Forest.e("queryRecentContacts resultCode: $resultCode")
                    }

                    override fun onException(throwable: Throwable?) {
                        onResult.invoke(1000, arrayListOf(), throwable)
                    }
                })
        }

    }

    /**
     * Needs no coroutine scope, unlike the queries; the outcome is reported only through onResult.
     */
    @JvmStatic
    fun updateUserInfo(
        fields: Map<UserInfoFieldEnum, Any>,
        onResult: ((code: Int, msg: Any?, throwable: Throwable?) -> Unit) = { _, _, _ -> }
    ) {
        NIMClient.getService(UserService::class.java).updateUserInfo(fields)
            .setCallback(object : RequestCallback<Void>{
                override fun onSuccess(result: Void?) {
                    onResult.invoke(200, "更新成功", null)
                    LogKit.Forest.i("更新成功")
                }

                override fun onFailed(code: Int) {
                    // Failure and exception share the same fixed message, so only the code and
                    // throwable tell them apart.
                    onResult.invoke(code, "更新失败", null)
                    LogKit.Forest.e("更新失败$code")
                }

                override fun onException(throwable: Throwable) {
                    onResult.invoke(1000, "更新失败", throwable)
                    LogKit.Forest.e("更新失败${throwable.message}")
                }
            })
    }
}
