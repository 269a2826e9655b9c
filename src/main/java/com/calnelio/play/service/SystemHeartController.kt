package com.calnelio.play.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.calnelio.arch.app.base.AppManager
import com.calnelio.play.AppContext
import com.calnelio.play.common.db.DaoProvider
import com.calnelio.play.common.db.entity.OnlinePeopleEntity
import com.calnelio.play.common.utils.AppConfigKits
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.NotificationsUtils
import com.calnelio.play.common.utils.SwitchHelper
import com.calnelio.play.common.utils.TimeUtils
import com.calnelio.play.http.request.UserConfigRequest
import com.calnelio.play.main.MainModel
import com.calnelio.play.ui.home.onekey.OneKeyVoiceActivity
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo

/**
 * The background pulses the main screen schedules. Each job runs on the main looper while a user is
 * signed in; a job already running is not started twice.
 * - heart: every minute, signs the IM session in again with the stored account when it dropped;
 * - V2 / 5M V2 (female): every 3 / 5 minutes, the users newly online go to the online-push list,
 *   with a notice when online notices are on;
 * - msg V2 (male): every 2 minutes, a pushed user's greeting is put into her chat;
 * - video push / system video invite (male): once, a matched user's call (the invite uses a video card).
 */
class SystemHeartController private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: SystemHeartController? = null

        fun get(context: Context): SystemHeartController = instance ?: synchronized(this) {
            instance ?: SystemHeartController(context.applicationContext).also { instance = it }
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val running = HashSet<String>()
    private val model = MainModel()

    private fun schedule(name: String, periodMs: Long, repeat: Boolean, job: () -> Unit) {
        if (!running.add(name)) return
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!AppContext.getInstance().isLogin) {
                    running.remove(name)
                    return
                }
                job()
                if (repeat) handler.postDelayed(this, periodMs) else running.remove(name)
            }
        }, periodMs)
    }

    fun startJobHeartService() = schedule("heart", 60_000L, true) {
        val account = MMKVUtils.getUserAccount()
        val token = MMKVUtils.getUserToken()
        if (NIMClient.getStatus() != StatusCode.LOGINED && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            NIMClient.getService(AuthService::class.java).login(LoginInfo(account, token))
        }
    }

    fun startJobServiceV2(repeat: Boolean) = schedule("online", 180_000L, repeat) { onlineUsers() }

    fun startJobService5MV2(repeat: Boolean) = schedule("online5m", 300_000L, repeat) { onlineUsers() }

    fun startJobMsgServiceV2() = schedule("msg", 120_000L, true) {
        model.pushWomanUserNew("1").subscribe({ bean ->
            val data = bean.user?.firstOrNull() ?: return@subscribe
            val geet = data.geet ?: return@subscribe
            if (AppUtils.isFemale() || AppConfigKits.isApprovalStatus()) return@subscribe
            if (!TextUtils.isEmpty(data.img)) NotificationsUtils().sendImg(data.img, data.user.userId, geet.content)
            else if (data.audio != null) NotificationsUtils().sendAudio(data.audio, data.user.userId, geet.content)
        }, { LogKit.e(it, "") })
    }

    fun startJobVideoPushService() = schedule("videoPush", 1L, false) { matchCall("1") }

    fun startJobSystemVideoInviteService() = schedule("videoInvite", 1L, false) { matchCall("2") }

    private fun matchCall(type: String) {
        if (AppUtils.isFemale()) return
        val activity = AppManager.getInstance().currentActivity() ?: return
        UserConfigRequest.getInstance().heartbeatMatch(type).subscribe({ bean ->
            OneKeyVoiceActivity.start(activity, bean, type)
        }, { LogKit.e(it, "") })
    }

    private fun onlineUsers() {
        model.onlineUserListInitNew("3", "all").subscribe({ bean ->
            if (bean?.userList.isNullOrEmpty()) return@subscribe
            val entity = OnlinePeopleEntity()
            entity.content = Gson().toJson(bean.userList)
            entity.userId = AppContext.getInstance().currentUserId
            entity.read = if (SwitchHelper.isOnlineNotice()) 0 else 1
            entity.requestTime = TimeUtils.getCurTimeMills()
            DaoProvider.getOnlinePeopleDao().insert(entity)
            if (SwitchHelper.isOnlineNotice() && !AppConfigKits.isApprovalStatus()) {
                NotificationsUtils().sendNotification("有新用户上线了...", "")
            }
        }, { LogKit.e(it, "") })
    }
}
