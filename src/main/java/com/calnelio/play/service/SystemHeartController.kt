package com.calnelio.play.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.text.TextUtils
import com.calnelio.arch.app.base.AppManager
import com.calnelio.play.AppContext
import com.calnelio.play.common.utils.AppConfigKits
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.NotificationsUtils
import com.calnelio.play.http.request.UserConfigRequest
import com.calnelio.play.main.MainActivity
import com.calnelio.play.main.MainModel
import com.calnelio.play.ui.home.onekey.OneKeyVoiceActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo

/**
 * The background pulses the main screen schedules, as JobScheduler jobs under the ids the settings'
 * logout cancels (female 1001; male 1002, 1004, 1005; the heart 16551001). A job already scheduled is
 * not scheduled twice, and a job that finds no signed-in user does nothing.
 * - heart: signs the IM session in again with the stored account when it dropped;
 * - online (female, every 15 / 30 minutes): the users newly online go to the online-push list, with a
 *   notice when online notices are on;
 * - msg (male, every 15 minutes): a pushed user's greeting is put into her chat;
 * - video push / system video invite (male, once): a matched user's call (the invite uses a video card).
 */
class SystemHeartController private constructor(private val context: Context) {

    companion object {
        const val JOB_ONLINE = 1001
        const val JOB_MSG = 1002
        const val JOB_VIDEO_PUSH = 1004
        const val JOB_VIDEO_INVITE = 1005
        const val JOB_HEART = 16551001
        private const val MINUTE = 60_000L

        private var instance: SystemHeartController? = null

        /** The controller of this application (a new application gets a new one). */
        fun get(context: Context): SystemHeartController = synchronized(this) {
            instance?.takeIf { it.context === context.applicationContext }
                ?: SystemHeartController(context.applicationContext).also { instance = it }
        }
    }

    private fun schedule(id: Int, periodMs: Long) {
        val scheduler = context.getSystemService(JobScheduler::class.java)
        if (scheduler.getPendingJob(id) != null) return
        val job = JobInfo.Builder(id, ComponentName(context, SystemHeartService::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        if (periodMs > 0) job.setPeriodic(periodMs) else job.setOverrideDeadline(0)
        scheduler.schedule(job.build())
    }

    fun startJobHeartService() = schedule(JOB_HEART, 15 * MINUTE)

    fun startJobServiceV2(repeat: Boolean) = schedule(JOB_ONLINE, if (repeat) 15 * MINUTE else 0)

    fun startJobService5MV2(repeat: Boolean) = schedule(JOB_ONLINE, if (repeat) 30 * MINUTE else 0)

    fun startJobMsgServiceV2() = schedule(JOB_MSG, 15 * MINUTE)

    fun startJobVideoPushService() = schedule(JOB_VIDEO_PUSH, 0)

    fun startJobSystemVideoInviteService() = schedule(JOB_VIDEO_INVITE, 0)

    /** Runs the pulse with this job id. */
    fun run(id: Int) {
        if (!AppContext.getInstance().isLogin) return
        when (id) {
            JOB_HEART -> heart()
            JOB_ONLINE -> onlineUsers()
            JOB_MSG -> greeting()
            JOB_VIDEO_PUSH -> matchCall("1")
            JOB_VIDEO_INVITE -> matchCall("2")
        }
    }

    private fun heart() {
        val account = MMKVUtils.getUserAccount()
        val token = MMKVUtils.getUserToken()
        if (NIMClient.getStatus() != StatusCode.LOGINED && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            NIMClient.getService(AuthService::class.java).login(LoginInfo(account, token))
        }
    }

    private fun greeting() {
        if (AppUtils.isFemale() || AppConfigKits.isApprovalStatus()) return
        MainModel().pushWomanUserNew("1").subscribe({ bean ->
            val data = bean.user?.firstOrNull() ?: return@subscribe
            val geet = data.geet ?: return@subscribe
            if (!TextUtils.isEmpty(data.img)) NotificationsUtils().sendImg(data.img, data.user.userId, geet.content)
            else if (data.audio != null) NotificationsUtils().sendAudio(data.audio, data.user.userId, geet.content)
        }, { LogKit.e(it) })
    }

    private fun matchCall(type: String) {
        if (AppUtils.isFemale()) return
        val activity = AppManager.getInstance().currentActivity() ?: return
        UserConfigRequest.getInstance().heartbeatMatch(type).subscribe({ bean ->
            OneKeyVoiceActivity.start(activity, bean, type)
        }, { LogKit.e(it) })
    }

    private fun onlineUsers() {
        MainModel().onlineUserListInitNew("3", "all").subscribe({ MainActivity.keepOnlineUsers(it) }, { LogKit.e(it) })
    }
}

/** Runs SystemHeartController's job when JobScheduler starts it. */
class SystemHeartService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        SystemHeartController.get(this).run(params.jobId)
        return false
    }

    override fun onStopJob(params: JobParameters) = false
}
