/*
 * Shows the signed-in user's own profile page and keeps its media playing. onStart asks
 * MineUserInfoViewModel to load the current user. initBinding sends each successful result to
 * setOtherUserInfoCase. That method fills the header, the photo banner, the embedded InfoFragment,
 * the voice clip and the video preview. One reusable MediaPlayer plays the voice clip, and an Rx
 * timer sized to the clip's duration resets the play icons when playback ends. A TXVodPlayer loops
 * the profile video muted. The lifecycle callbacks pause it, resume it and finally release all
 * three resources in onDestroy.
 */
package com.calnelio.play.ui.mine.info

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.ktx.clickWithDelay
import app.ktx.clicksWithDelay
import app.ktx.gone
import app.ktx.visible
import app.util.addStatusBarHeightToPaddingTop
import app.util.applyStatusBarStyle
import com.calnelio.play.AppContext
import com.calnelio.play.R
import com.calnelio.play.common.base.AbsBaseActivity
import com.calnelio.play.common.bean.OtherUserInfoBean
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.popup.RespWindowItem
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.StringUtils
import com.calnelio.play.common.widget.AppBarStateChangeListener
import com.calnelio.play.databinding.ActivityMineUserInfoBinding
import com.calnelio.play.ui.home.userinfo.img.ImageListShowActivity
import com.calnelio.play.ui.home.userinfo.info.InfoFragment
import com.calnelio.play.ui.mine.audio.MineAudioActivity
import com.calnelio.play.ui.mine.editinfo.EditInfoActivity
import com.calnelio.play.ui.mine.info.bean.UserInfoData
import com.calnelio.play.ui.mine.setting.wxnumber.MyWxNumberActivity
import com.calnelio.play.ui.mine.videomusic.VideoMusicActivity
import com.calnelio.play.ui.player.VideoPlayerActivity
import com.google.android.material.appbar.AppBarLayout
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.io.IOException
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Many sections are shown only when AppUtils.isFemale() is true. For those users, empty sections
 * become entry points to the screens where the content is added.
 */
class MineUserInfoActivity: AbsBaseActivity<ActivityMineUserInfoBinding>(R.layout.activity_mine_user_info) {

    /**
     * Created and attached in initView. setOtherUserInfoCase checks isInitialized before pushing
     * data into it.
     */
    private lateinit var mInfoFragment: InfoFragment
    /**
     * The most recent successful load. The video click handlers read it, so a tap does nothing
     * until the first load arrives.
     */
    private var otherUserInfo: OtherUserInfoBean? = null
    private val viewModel: MineUserInfoViewModel by viewModels()

    /**
     * Built from a string array with each item's type equal to its array index.
     */
    private val mRespWindowItems = ArrayList<RespWindowItem>()

    /**
     * Created once with the activity and reused for every playback, with reset before each new
     * data source. onDestroy sets it to null, so every later use checks for null first.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    /**
     * The end-of-clip timer for the current playback. It is disposed when playback is stopped by
     * hand and again in onDestroy.
     */
    private var mDisposable: Disposable? = null
    /**
     * 音频路径
     * */
    private var audioUrl: String = ""
    /**
     * Replaced by a new instance on every startPlayVod call, after the old one has been stopped.
     */
    private var vodPlayer: TXVodPlayer? = null
    /**
     * 用户头像地址
     * */
    private var userHeadImg: String = ""
    override fun beforeSetContentView() {
        super.beforeSetContentView()
    }
    /**
     * Only success results are handled. Other states leave the page showing whatever it last
     * displayed.
     */
    override fun initBinding() {
        viewModel.otherUserInfoState.observeState(this) {
            onSuccess { setOtherUserInfoCase(it) }
        }
    }
    private fun initBanner(list: ArrayList<String>) {
        // The first image in list is always the avatar, followed by the user's photos.
        // Auto-looping is turned off only when that single avatar is the whole list. Tapping an
        // image opens the full-screen viewer at that index.
        binding.ivUserImage.setAdapter(object : BannerImageAdapter<String>(list) {
                    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                        GlideImageLoader.load(this@MineUserInfoActivity, data, holder.imageView)
                    }
                })
                .addBannerLifecycleObserver(this)
                .setOnBannerListener { data, pos -> ImageListShowActivity.start(this, list, pos) }
                .setIndicator(CircleIndicator(this))
                .isAutoLoop(list.size != 1)
    }

    /**
     * Builds the static parts of the page once. User data arrives later through
     * setOtherUserInfoCase.
     */
    override fun initView() {
        // The header starts expanded over the banner, so light status-bar icons are used; the
        // AppBar listener flips this on collapse. It needs the content view, so not before it is set.
        applyStatusBarStyle(darkFont = false)

        AppUtils.umengEventObject(this, "even_my_home_page")

        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_white)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The collapse listener below changes the icon of menu item 0, so this menu must hold at
        // least one item.
        binding.toolbar.inflateMenu(R.menu.menu_edit)
        binding.toolbar.addStatusBarHeightToPaddingTop()

        binding.tvUserName.paint.isFakeBoldText = true
        binding.tvCity.gone()

        // Added under a fixed tag with commit. That commit is asynchronous, but
        // setOtherUserInfoCase only needs the instance field, not the attached view.
        mInfoFragment = InfoFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_user_info, mInfoFragment, "user_info_tag")
            .commit()

        // For example, an array of three names produces items with types 0, 1 and 2.
        val respWindowItemArray = resources.getStringArray(R.array.array_user_info_menu)
        val respWindowItem = listOf(*respWindowItemArray)

        for (i in respWindowItem.indices) {
            val item = RespWindowItem()
            item.name = respWindowItem[i]
            item.type = i
            mRespWindowItems.add(item)
        }

        // Every menu item opens the profile editor. Returning false reports the click as not
        // consumed.
        binding.toolbar.setOnMenuItemClickListener {
            EditInfoActivity.start(this)
            false
        }

        // Keeps text, icons and the status bar readable against the current background: white over
        // the expanded banner, black once collapsed. Intermediate states change nothing.
        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> {
                        //展开状态

                        this@MineUserInfoActivity.applyStatusBarStyle(darkFont = false)

                        binding.tvTitle.setTextColor(Color.WHITE)
                        binding.tvCity.setTextColor(Color.WHITE)
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_white)

                        binding.toolbar.menu.getItem(0).setIcon(R.mipmap.ic_mine_user_info_edit)

                    }
                    State.COLLAPSED -> {
                        //折叠状态
                        this@MineUserInfoActivity.applyStatusBarStyle(darkFont = true)

                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back)
                        binding.tvTitle.setTextColor(Color.BLACK)
                        binding.tvCity.setTextColor(Color.BLACK)
                        binding.toolbar.menu.getItem(0).setIcon(R.mipmap.ic_mine_edit_info)

                    }
                    else -> {

                    }
                }
            }

        })

        // rounded corners for the video preview
        binding.exoView.outlineProvider = object : ViewOutlineProvider() {
            // The radius is 8 dp converted to pixels; at density 3.0, for example, the corners get
            // a 24 px radius.
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, 8 * view.resources.displayMetrics.density)
            }
        }
        binding.exoView.clipToOutline = true

        // Users for whom isFemale() is false never see the video or voice sections.
        // setOtherUserInfoCase and startPlayVod hide these views again for that case.
        if (!AppUtils.isFemale()) {
            binding.exoView.gone()
            binding.videoBg.gone()
            binding.llAudio.gone()
        }
    }

    /**
     * Releases the voice player, its timer, the banner and the video player, in that order.
     */
    override fun onDestroy() {
        super.onDestroy()

        // MediaPlayer.stop is not valid in every player state. If it throws, the catch still
        // releases the player and clears the field.
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.reset()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            mediaPlayer?.release()
            mediaPlayer = null
        }

        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
            mDisposable = null
        }

        // Stops the banner's auto-loop before destroying it.
        binding.ivUserImage.run {
            stop()
            destroy()
        }

        stopPlayVod()
    }

    /**
     * The video is muted and paused while the page is hidden. onResume restarts it, still muted.
     */
    override fun onPause() {
        super.onPause()
        vodPlayer?.let {
            vodPlayer!!.setMute(true)
            vodPlayer!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        vodPlayer?.let {
            vodPlayer!!.setMute(true)
            vodPlayer!!.resume()
        }
    }

    /**
     * Runs on every return to the page, for example after coming back from the profile editor.
     * Each reload rebuilds the whole page, including a fresh video player.
     */
    override fun onStart() {
        super.onStart()
        val userId = AppContext.getInstance().getCurrentUserId()
        viewModel.otherUserInfoCase(userId)
    }

    /**
     * Turns off the base class's default immersive status bar; initView styles the status bar
     * itself.
     */
    override fun defaultImmerseStatusBar(): Boolean {
        return false
    }

    /**
     * All listeners wait 300 ms between clicks. The voice-row views share one handler, so tapping
     * any part of the row toggles playback.
     */
    override fun setListener() {
        listOf(binding.ivAudioPlayer, binding.ivAudioStatus,
                binding.tvAudioPlayer, binding.ivAudioPlayer, binding.llAudio).clicksWithDelay(300) {
            // A female user with no recording is sent to the recording screen instead of starting
            // playback.
            if (AppUtils.isFemale() && TextUtils.isEmpty(audioUrl)) {
                MineAudioActivity.start(this)
                return@clicksWithDelay
            }
            AppUtils.uploadBehaviorV2("查看自己资料页", "", "点击语音条")
            try {
                if (mediaPlayer != null) {
                    // Toggle behaviour: if audio is playing, stop it, reset the player, restore
                    // the idle icons and cancel the timer. Otherwise start a fresh asynchronous
                    // prepare of the clip.
                    if (mediaPlayer!!.isPlaying) {
                        binding.ivAudioPlayer.setImageResource(R.mipmap.ic_user_info_audio)
                        mediaPlayer?.pause()
                        mediaPlayer?.stop()
                        mediaPlayer?.reset()
                        binding.ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_player)
                        //停止计时
                        if (mDisposable != null && !mDisposable!!.isDisposed) {
                            mDisposable?.dispose()
                            mDisposable = null
                        }

                    } else {
                        // An empty audioUrl means no clip is loaded, so the tap does nothing.
                        if (mediaPlayer != null && (audioUrl.isNotEmpty())) {
                            mediaPlayer?.reset()
                            mediaPlayer?.setDataSource(StringUtils.getAliAudioUrl(audioUrl))
                            mediaPlayer?.prepareAsync()

                            // Playback, the playing icons and the timer start only after the
                            // asynchronous prepare finishes. The null check covers a player that
                            // onDestroy has already released.
                            mediaPlayer?.setOnPreparedListener {
                                if (mediaPlayer == null)
                                    return@setOnPreparedListener
                                mediaPlayer?.start()
                                GlideImageLoader.load(this, R.mipmap.ic_user_info_player, binding.ivAudioPlayer)
                                binding.ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_stop)

                                // One tick is emitted per millisecond, and take stops after as
                                // many ticks as the clip's duration in milliseconds. For example,
                                // a 5000 ms clip completes the stream after about five seconds,
                                // and the completion handler then resets the player and restores
                                // the idle icons.
                                mDisposable = if (mediaPlayer != null) {
                                    val duration = mediaPlayer!!.duration
                                    Observable.interval(0L, 1L, TimeUnit.MILLISECONDS)
                                        .take(duration.toLong())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            //发送一个数据时
                                        }, { t -> //出现异常的回调
                                            try {
                                                mediaPlayer?.reset()
                                                binding.ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_player)
                                                GlideImageLoader.load(this, R.mipmap.ic_user_info_audio, binding.ivAudioPlayer)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }, {
                                            //正常情况下数据发完了的回调
                                            try {
                                                // On completion the player is reset so the next tap
                                                // can load the clip again from the start.
                                                mediaPlayer?.reset()
                                                binding.ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_player)
                                                GlideImageLoader.load(this, R.mipmap.ic_user_info_audio, binding.ivAudioPlayer)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        })
                                } else {
                                    null
                                }
                            }

                        }
                    }
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Opens the screen for the user's WeChat number. The row is visible only under the rule at
        // the end of setOtherUserInfoCase.
        binding.llWx.clickWithDelay(300) {
            MyWxNumberActivity.start(this)
        }
        // If the hint is visible there is no video yet, so the tap opens the screen for adding
        // one. Otherwise it plays the loaded user's video.
        binding.exoView.clickWithDelay(300) {
            if (binding.tvVideoHint.isVisible) {
                VideoMusicActivity.start(this)
                return@clickWithDelay
            }
            otherUserInfo ?: return@clickWithDelay
            VideoPlayerActivity.start(this,
                    otherUserInfo!!.userVideo.videoUrl,
                    false)
        }
        // The background behind the preview uses the same rule as the preview itself.
        binding.videoBg.clickWithDelay(300) {
            if (binding.tvVideoHint.isVisible) {
                VideoMusicActivity.start(this)
                return@clickWithDelay
            }
            otherUserInfo ?: return@clickWithDelay
            VideoPlayerActivity.start(this,
                otherUserInfo!!.userVideo.videoUrl,
                false)
        }
        // A second entry to the profile editor, besides the toolbar menu.
        binding.btnToEdit.clickWithDelay(300) {
            EditInfoActivity.start(this)
        }
    }

    /**
     * Applies one loaded profile to every section of the page. A null result changes nothing. The
     * method runs again on every reload from onStart, so each step sets both the visible and the
     * hidden state of its views.
     */
    private fun setOtherUserInfoCase(otherUserInfo: OtherUserInfoBean?) {
        otherUserInfo ?: return
        this.otherUserInfo = otherUserInfo
        val imgUrlList = ArrayList<String>()
        binding.tvTitle.text = otherUserInfo.otherUserMap.nickname

        userHeadImg = otherUserInfo.otherUserMap.headImg
        //状态
        var rcolor = R.drawable.view_circle_green
        // Status codes: "1" shows the online string with a green dot, "2" shows "离开" with a yellow
        // dot. "3" and any other value keep the "刚刚活跃" text with the green dot.
        var text = "刚刚活跃"
        when (otherUserInfo.otherUserMap.isOnline) {
            "1" -> {
                text = getString(R.string.user_status_online)
            }

            "2" -> {
                rcolor = R.drawable.view_circle_yellow
                text = "离开"
            }

            "3" -> {
            }

        }
        //在线状态
        binding.tvUserStatus.apply {
            setText(text)
            if (rcolor != -1) {
                setCompoundDrawablesWithIntrinsicBounds(rcolor, 0, 0, 0)
            }
        }
        // approve "1" gives the blue verified badge; any other value gives the grey badge.
        otherUserInfo.otherUserMap?.run {
            if (approve == "1") {
                binding.tvUserVer.apply {
                    setBackgroundResource(R.drawable.shape_approve_yes_blue)
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_approve, 0, 0, 0)
                    setTextColor(Color.parseColor("#FFFFFF"))
                }
            } else {
                binding.tvUserVer.apply {
                    setBackgroundResource(R.drawable.shape_approve_no_gray)
                    setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_approve_no, 0, 0, 0)
                    setTextColor(Color.parseColor("#A8A8A8"))
                }
            }
        }

        // Shown only when the greeting image URL is not empty.
        if (TextUtils.isEmpty(otherUserInfo.otherUserMap.greetImgUrl)) {
            binding.ivGreetImg.gone()
        } else {
            binding.ivGreetImg.visible()
            GlideImageLoader.load(this,
                StringUtils.getAliImageUrl(otherUserInfo.otherUserMap.greetImgUrl, ""), binding.ivGreetImg)
        }

        //头像
        imgUrlList.add(StringUtils.getAliImageUrl(otherUserInfo.otherUserMap.headImg, ""))
        //用户照片
        for (i in 0 until otherUserInfo.userImgs.size) {
            // Photos follow the avatar, so banner position 0 is always the avatar.
            imgUrlList.add(StringUtils.getAliImageUrl(otherUserInfo.userImgs[i].imgUrl, ""))
        }

        userHeadImg = otherUserInfo.otherUserMap.headImg
        initBanner(imgUrlList)
        // Names over 10 characters are cut to their first 9 characters plus "...". For example, a
        // 12-character name shows 9 characters and an ellipsis. The title uses the full name.
        if (otherUserInfo.otherUserMap.nickname.length > 10) {
            val substring = (otherUserInfo.otherUserMap.nickname).substring(0, 9)
            binding.tvUserName.text = substring + "..."
        } else {
            binding.tvUserName.text = otherUserInfo.otherUserMap.nickname
        }
        // Stores the nickname on this activity's own intent.
        intent.putExtra("userName", otherUserInfo.otherUserMap.nickname)

        // sex "1" selects the male background and icon. Any other value, including an empty one,
        // selects the other style.
        if (otherUserInfo.otherUserMap.sex == "1") {
            //男
            binding.tvYearOld.setBackgroundResource(R.drawable.shape_year_old_male_msg_bg)
        } else {
            binding.tvYearOld.setBackgroundResource(R.drawable.shape_year_old_msg_bg)
        }

        binding.tvYearOld.setCompoundDrawablesWithIntrinsicBounds(
            if (otherUserInfo.otherUserMap.sex == "1") {
                R.mipmap.ic_chat_room_gender_1
            } else {
                R.mipmap.ic_chat_room_gender_2
            }, 0, 0, 0
        )
        binding.tvYearOld.visible()
        binding.tvYearOld.text = otherUserInfo.otherUserMap.age.toString()

        // The text is set even when the description is empty, so a reload replaces any previous
        // signature.
        if (TextUtils.isEmpty(otherUserInfo.otherUserMap.desc)) {
            binding.tvSignature.gone()
        } else {
            binding.tvSignature.visible()
        }
        binding.tvSignature.text = otherUserInfo.otherUserMap.desc

        // Copies the profile fields into a UserInfoData for the embedded fragment's section.
        if (this::mInfoFragment.isInitialized) {
          val userInfoData = UserInfoData()
            otherUserInfo.otherUserMap?.run {
                userInfoData.nickName = nickname
                userInfoData.identityId = identityId
                userInfoData.incomeLevel = incomeLevel
                userInfoData.costLevel = costLevel
            }
            userInfoData.userDynamicNum = otherUserInfo.userDynamicNum
            userInfoData.userImgNum = userInfoData.userDynamicNum
            userInfoData.actionType = 1
            userInfoData.otherUserMap = otherUserInfo.otherUserMap
            userInfoData.userDynamicList = otherUserInfo.userDynamicList
            userInfoData.userGiftList = otherUserInfo.userGiftList
            userInfoData.userInfoItemList = otherUserInfo.userInfoItemList
            userInfoData.imgList = otherUserInfo.userImgs
           mInfoFragment.setUserData(userInfoData)
        }


        // When the user has a clip, the seconds suffix "s" in its length is swapped for "″", and
        // the clip URL is kept for the click handler.
        if (otherUserInfo.userAudio != null) {
            binding.tvAudioPlayer.text = otherUserInfo.userAudio.audioTime.replace("s", "″")
            audioUrl = otherUserInfo.userAudio.audioUrl
            binding.llAudio.visible()
            binding.ivAudioPlayer.visible()
            // With autoplay "1", the same toggle as the click handler runs. If a clip is already
            // playing when the data arrives, this branch stops it instead of starting it.
            if (otherUserInfo.autoplay == "1") {
                try {
                    if (mediaPlayer != null && mediaPlayer!!.isPlaying){
                        binding.ivAudioPlayer.setImageResource(R.mipmap.ic_user_info_audio)
                        mediaPlayer?.pause()
                        mediaPlayer?.stop()
                        mediaPlayer?.reset()
                        //停止计时
                        if (mDisposable != null && !mDisposable!!.isDisposed) {
                            mDisposable?.dispose()
                            mDisposable = null
                        }
                    }else {
                        // Here the playing icon is loaded before the prepare, not after it as in
                        // the click handler.
                        if (mediaPlayer != null) {
                            if (audioUrl.isNotEmpty()) {
                                GlideImageLoader.load(this, R.mipmap.ic_user_info_player, binding.ivAudioPlayer)
                                mediaPlayer?.reset()
                                mediaPlayer?.setDataSource(StringUtils.getAliAudioUrl(audioUrl))
                                mediaPlayer?.prepareAsync()

                                mediaPlayer?.setOnPreparedListener {

                                    if (mediaPlayer == null)
                                        return@setOnPreparedListener
                                    mediaPlayer?.start()

                                    mDisposable = if (mediaPlayer != null) {
                                        val duration = mediaPlayer!!.duration
                                        Observable.interval(0L, 1L, TimeUnit.MILLISECONDS)
                                            .take(duration.toLong())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe({
                                                //发送一个数据时
                                            }, { t -> //出现异常的回调
                                                try {
                                                    mediaPlayer?.reset()
                                                    binding.ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_player)
                                                    GlideImageLoader.load(this, R.mipmap.ic_user_info_audio, binding.ivAudioPlayer)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }, {
                                                //正常情况下数据发完了的回调
                                                try {
                                                    mediaPlayer?.reset()
                                                    binding.ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_player)
                                                    GlideImageLoader.load(this, R.mipmap.ic_user_info_audio, binding.ivAudioPlayer)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            })
                                    } else {
                                        null
                                    }
                                }
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            // A female user with no clip sees a "我的录音" prompt with no play icon, and audioUrl is
            // cleared so a tap opens the recording screen. Other users do not see the row.
            if (AppUtils.isFemale()) {
                binding.tvAudioPlayer.text = "我的录音"
                binding.llAudio.visible()
                binding.ivAudioPlayer.gone()
                audioUrl = ""
            } else {
               binding.llAudio.gone()
            }
        }

        // Passes the video, possibly null, to startPlayVod, which handles the missing case.
        otherUserInfo.userVideo.run {
            startPlayVod(this)
        }

        // The WeChat row needs both a female user and the switch set to "1".
        binding.llWx.visibility = if (AppUtils.isFemale() && otherUserInfo.userWechatSwitch == "1") View.VISIBLE else View.GONE
    }

    /**
     * Sets up the muted, looping video preview in exoView, or the empty state when there is no
     * video.
     */
    private fun startPlayVod(video: OtherUserInfoBean.UserVideoBean?){
        // With no video, a female user sees the background and the add-video hint. For other users
        // the whole section is hidden.
        if (video == null) {
            if (AppUtils.isFemale()) {
                binding.videoBg.visible()
                binding.exoView.gone()
                binding.tvVideoHint.visible()
            }else {
                binding.exoView.gone()
                binding.videoBg.gone()
                binding.tvVideoHint.gone()
            }
            return
        }
        // A blank URL returns before any views change, so any player that is already running keeps
        // playing.
        var videoUrl = video.videoUrl ?: ""
        if (videoUrl.length == 0) {
            return
        }
        // Stops the previous player before a new one is created, so two players never render into
        // exoView at once.
        stopPlayVod()
        vodPlayer = TXVodPlayer(this)
        val vodPlayConfig = TXVodPlayConfig()
        // Playback is cached under txcache in the app's external files folder. When
        // getExternalFilesDir returns null, no cache path is set.
        getExternalFilesDir(null)?.let {
            vodPlayConfig.setCacheFolderPath("${it.absolutePath}/txcache")
        }
        vodPlayer?.apply {
            enableHardwareDecode(true)
            setLoop(true)
            setRenderRotation(0)
            setRenderMode(1)
            setConfig(vodPlayConfig)
            setAutoPlay(true)
            setMute(true)
            setPlayerView(binding.exoView)
        }
        val newUrl = StringUtils.getAliVideoUrl(videoUrl)
        // Because autoplay is on, starting playback is enough. The preview is then shown and the
        // add-video hint hidden.
        vodPlayer?.startPlay(newUrl)
        binding.tvVideoHint.gone()
        binding.exoView.visible()
        binding.videoBg.visible()
    }

    /**
     * Mutes the player, detaches its listener and stops it. The same player field is reused by
     * onPause and onResume until startPlayVod replaces it.
     */
    private fun stopPlayVod(){
        vodPlayer?.let {
            it.setMute(true)
            it.setVodListener(null)
            it.stopPlay(false)
        }
        binding.exoView.onDestroy()
    }

    /**
     * A null context is ignored. The userId extra holds the current user's id, but onStart reads
     * that id from AppContext directly.
     */
    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context ?: return
            val intent = Intent(context, MineUserInfoActivity::class.java)
            intent.putExtra("userId", AppContext.getInstance().getCurrentUserId())
            context.startActivity(intent)
        }
    }
}
